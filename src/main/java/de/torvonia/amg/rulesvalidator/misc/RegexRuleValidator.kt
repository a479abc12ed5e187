/*
 * Collects the error texts of the regex rules a field value breaks. validatePassword passes the
 * fixed type "PASSWORT" to validateFields, which checks only rules of that type, one matchesRegex
 * call each.
 */
package de.torvonia.amg.rulesvalidator.misc

import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.common.core.android.model.Password
import java.util.regex.Pattern

object RegexRuleValidator {
    const val PASSWORD_TYPE = "PASSWORT"

    fun matchesRegex(
        scriptRegexPattern: String,
        valueToTest: String,
        containsPattern: Boolean = true
    ): Boolean {
        // An empty value always yields false. Otherwise find() matches anywhere in the value:
        // pattern "\d" on "ab1" gives true with containsPattern true and false with false.
        return valueToTest.isNotEmpty() && (Pattern.compile(scriptRegexPattern)
            .matcher(valueToTest).find() == containsPattern)
    }

    fun validateFields(
        fieldType: String,
        fieldValue: String,
        regexRuleList: List<RegexValidationRule>
    ): List<String> =
        regexRuleList
            .asSequence()
            .filter {
                // The rule's negative flag goes in as containsPattern, so any empty value fails
                // every rule of its type.
                it.type == fieldType && !matchesRegex(
                    it.regex,
                    fieldValue,
                    it.negative
                )
            }
            .map { it.errorText }
            .toList()

    fun validatePassword(
        password: Password,
        regexRuleList: List<RegexValidationRule>
    ) = validateFields(PASSWORD_TYPE, password.string, regexRuleList)
}
