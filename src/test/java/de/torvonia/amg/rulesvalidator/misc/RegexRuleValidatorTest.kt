/*
 * Checks RegexRuleValidator's two entry points. validatePassword looks only at PASSWORT rules and
 * validateFields only at rules of the given type, and the tests expect the error texts of the
 * failing rules in the order of the rule list. The fixed rules mix several types, so each test can
 * show that rules of other types are ignored.
 */
package de.torvonia.amg.rulesvalidator.misc

import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.common.core.android.model.Password
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The password and registration input rules: each rule of the field's type whose check fails
 * reports its error text.
 */
class RegexRuleValidatorTest {

    private val rules = listOf(
        RegexValidationRule(type = "PASSWORT", regex = "[0-9]", errorText = "needs a digit", negative = true),
        RegexValidationRule(type = "PASSWORT", regex = "\\s", errorText = "no spaces", negative = false),
        RegexValidationRule(type = "EMAIL", regex = "^[^@]+@[^@]+$", errorText = "not a mail address", negative = true),
        RegexValidationRule(type = "BENUTZERNAME", regex = "^.{6,}$", errorText = "too short", negative = true),
    )

    @Test
    fun passwordRulesReportOnlyTheBrokenPasswordRules() {
        // "pass word" lacks a digit and has a space, so it breaks both rules; adding "1" leaves
        // only the space rule broken.
        assertEquals(listOf("needs a digit", "no spaces"), RegexRuleValidator.validatePassword(Password("pass word"), rules))
        assertEquals(listOf("no spaces"), RegexRuleValidator.validatePassword(Password("pass word1"), rules))
        assertTrue(RegexRuleValidator.validatePassword(Password("password1"), rules).isEmpty())
    }

    @Test
    fun registrationFieldsAreCheckedOnlyAgainstRulesOfTheirType() {
        // "max.example.org" has no @, so the mail pattern fails, and the username and password
        // rules are not applied.
        assertEquals(listOf("not a mail address"), RegexRuleValidator.validateFields("EMAIL", "max.example.org", rules))
        assertTrue(RegexRuleValidator.validateFields("EMAIL", "max@example.org", rules).isEmpty())
        // "max" has three characters, fewer than the six the pattern asks for.
        assertEquals(listOf("too short"), RegexRuleValidator.validateFields("BENUTZERNAME", "max", rules))
        assertTrue(RegexRuleValidator.validateFields("BENUTZERNAME", "maxmuster", rules).isEmpty())
    }

    @Test
    fun anEmptyValueBreaksEveryRuleOfItsType() {
        // Even the rule that only forbids spaces fails for an empty password.
        assertEquals(listOf("needs a digit", "no spaces"), RegexRuleValidator.validatePassword(Password(""), rules))
        assertEquals(listOf("too short"), RegexRuleValidator.validateFields("BENUTZERNAME", "", rules))
    }
}
