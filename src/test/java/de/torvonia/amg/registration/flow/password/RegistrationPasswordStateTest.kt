/*
 * Checks RegistrationPasswordState on its own, with no view model. validationResult picks the
 * ErrorNotice the screen shows, and isPasswordValid decides whether sending is allowed, both from
 * the online flag, the rule flag and the two Password entries.
 */
package de.torvonia.amg.registration.flow.password

import de.torvonia.amg.registration.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.message.ErrorNotice

/**
 * The registration password step: what the screen announces for the two entries, and when the
 * password may be sent.
 */
class RegistrationPasswordStateTest {

    /**
     * Online with valid rules unless told otherwise, so each test changes only the inputs it is
     * about.
     */
    private fun state(password: String, repeat: String, online: Boolean = true, rulesValid: Boolean = true) =
        RegistrationPasswordState(
            isOnline = online,
            rulesIsValid = rulesValid,
            password = Password(password),
            passwordRepeat = Password(repeat),
        )

    @Test
    fun twoDifferentEntriesAreReportedAndEqualOnesAreNot() {
        assertEquals(
            ErrorNotice.CustomError(Message.Id(R.string.registration_passwords_not_identical_info)),
            state("Secret-123", "Secret-124").validationResult()
        )
        // Matching entries, while online and with valid rules, give UnknownError rather than a
        // mismatch notice.
        assertEquals(ErrorNotice.UnknownError, state("Secret-123", "Secret-123").validationResult())
    }

    @Test
    fun offlineComesBeforeBrokenRulesAndBrokenRulesBeforeTheEntries() {
        // Offline wins even though the rules are broken and the entries differ.
        assertEquals(ErrorNotice.OfflineError, state("a", "b", online = false, rulesValid = false).validationResult())
        // With broken rules, the notice is expected to carry the state's ruleErrorList in its
        // suffix.
        val rules = state("a", "b", rulesValid = false).apply { validMessage = "not valid"; ruleErrorList = mutableListOf("needs a digit") }
        assertTrue(rules.validationResult().suffix.toString().contains("needs a digit"))
        // An empty repeat with valid rules is reported as missing input, not as a mismatch.
        assertEquals(
            ErrorNotice.CustomError(Message.Id(R.string.accessibility_input_missing)),
            state("Secret-123", "").validationResult()
        )
    }

    @Test
    fun onlyMatchingValidPasswordsWhileOnlineMaySend() {
        assertTrue(state("Secret-123", "Secret-123").isPasswordValid())
        // The comparison is case-sensitive: entries that differ only in the case of their first
        // letter do not match.
        assertFalse(state("Secret-123", "secret-123").isPasswordValid())
        assertFalse(state("", "").isPasswordValid())
        assertFalse(state("Secret-123", "Secret-123", online = false).isPasswordValid())
        assertFalse(state("Secret-123", "Secret-123", rulesValid = false).isPasswordValid())
    }
}
