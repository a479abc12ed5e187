/*
 * Drives PasswordViewModel under Robolectric. Koin is started with the device online, a
 * registration that carries regex rules is built, and each entry change is read back from the view
 * model's state. onPasswordChanged checks the entry against the password rules and
 * onConfirmPasswordChanged compares the repeat, so the assertions follow the order in which the
 * entries are typed. Koin is stopped after each test so that the next test can start it again.
 */
package de.torvonia.amg.registration.flow.password

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.featuresa.Connection
import de.torvonia.amg.featuresa.startScreenDependencies
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository
import de.torvonia.amg.rulesvalidator.CheckedRules
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/**
 * Registering a new account (A6), its password step: the insurer's password rules are checked
 * while typing, and the repeated entry must match.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RegistrationPasswordStepTest {

    /**
     * Two PASSWORT rules and one EMAIL rule, so the test can show that the EMAIL rule never
     * reaches the password rule list.
     */
    private val rules = listOf(
        RegexValidationRule(type = "PASSWORT", regex = "[0-9]", errorText = "needs a digit", negative = true),
        RegexValidationRule(type = "PASSWORT", regex = "\\s", errorText = "no spaces", negative = false),
        RegexValidationRule(type = "EMAIL", regex = "@", errorText = "not a mail address", negative = true),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePasswordRulesAndTheRepeatedEntryDecideWhetherThePasswordCanBeSent() {
        startScreenDependencies(Connection(online = true))
        val registration = RegistrationInsuranceData(
            username = "maxmuster",
            email = "max@example.org",
            insurance = Insurance("101", "Insurer", "01", true, false),
            welreniaNumber = "A123456789",
            regexRuleList = rules,
            useMailForCommunication = true,
        )
        val viewModel = PasswordViewModel(RegistrationPreValidationRepository(), registration)
        // Forces isOnline on the current state, because isPasswordValid needs it to be true.
        viewModel.state.value = viewModel.state.value!!.copy(isOnline = true)

        // "pass word" has no digit and contains a space, so both password rules are expected to
        // fail.
        viewModel.onPasswordChanged(Password("pass word"))
        val broken = viewModel.state.value!!
        // Only the password rules are listed, each with its own result.
        assertEquals(listOf(CheckedRules("needs a digit", false), CheckedRules("no spaces", false)), broken.passwordRuleList)
        assertFalse(broken.rulesIsValid)

        // "password1" has a digit and no space, so the rules pass, while the repeat differs only
        // in its last character.
        viewModel.onPasswordChanged(Password("password1"))
        viewModel.onConfirmPasswordChanged(Password("password2"))
        assertTrue(viewModel.state.value!!.rulesIsValid)
        assertEquals(Message.Id(R.string.registration_passwords_not_identical_info), viewModel.state.value!!.errorMessage)
        assertFalse(viewModel.state.value!!.isPasswordValid())

        // Once the repeat matches, the mismatch message is cleared to null and sending is allowed.
        viewModel.onConfirmPasswordChanged(Password("password1"))
        assertNull(viewModel.state.value!!.errorMessage)
        assertTrue(viewModel.state.value!!.isPasswordValid())
    }
}
