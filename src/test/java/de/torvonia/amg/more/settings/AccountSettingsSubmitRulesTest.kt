/*
 * Tests the plain state objects of the delete-account and change-password screens, and the shared
 * UrlValidator, without building any view. Each case copies one fully filled state and changes a
 * single field, so a failed assertion points at that field. deleteStep names the notice to show:
 * offline is reported ahead of field problems, and even a fully valid state yields UnknownError.
 */
package de.torvonia.amg.more.settings

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.base.core.utils.UrlValidator
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountState
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordState
import de.torvonia.common.core.android.model.Password
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ui.message.ErrorNotice

/**
 * The submit rules of two settings screens: deleting the account (with its address check) and changing the
 * password.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AccountSettingsSubmitRulesTest {

    /**
     * Passes every deletion check. isOnline keeps its default, which must allow submitting because
     * this state submits.
     */
    private val filledDeletion = DeleteAccountState(confirmChecked = true, email = "a@b.de", emailRepeat = "a@b.de")

    @Test
    fun deletionNeedsConnectionConfirmationAndBothAddressesWithoutErrors() {
        assertTrue(filledDeletion.isSubmitEnabled)
        // A valid state still maps to UnknownError, so isSubmitEnabled, not deleteStep, tells
        // whether deletion may go ahead.
        assertEquals(ErrorNotice.UnknownError, filledDeletion.deleteStep)

        assertFalse(filledDeletion.copy(confirmChecked = false).isSubmitEnabled)
        // An empty repeat blocks submitting even though the first address is valid.
        assertFalse(filledDeletion.copy(emailRepeat = "").isSubmitEnabled)
        assertEquals(ErrorNotice.MissingFieldsError, filledDeletion.copy(emailRepeat = "").deleteStep)
        // An error flag alone blocks submitting, even with both addresses filled and equal.
        assertFalse(filledDeletion.copy(showEmailRepeatError = true).isSubmitEnabled)
        // The address error flag is reported as missing fields, not as a notice of its own.
        assertEquals(ErrorNotice.MissingFieldsError, filledDeletion.copy(showEmailError = true).deleteStep)
    }

    @Test
    fun theAddressCheckTakesAnEmailAddressAndAWebAddressOnly() {
        // DeleteAccountViewModel.onEmailChanged and the bottom bar's overlay buttons check with it.
        assertTrue(UrlValidator.isValid("max@example.org"))
        // A web address passes as well as an e-mail address, so isValid accepts either form.
        assertTrue(UrlValidator.isValid("https://www.insurer.example/kp"))
        assertFalse(UrlValidator.isValid("not-an-email"))
    }

    @Test
    fun offlineIsReportedBeforeAnyFieldProblem() {
        // Offline, an empty address and an error flag at once, to show which one deleteStep picks.
        val offline = filledDeletion.copy(isOnline = false, email = "", showEmailError = true)
        assertFalse(offline.isSubmitEnabled)
        assertEquals(ErrorNotice.OfflineError, offline.deleteStep)
    }

    @Test
    fun passwordChangeNeedsConnectionEnabledControlsAndThreeFilledFields() {
        val filled = ChangePasswordState(
            oldPassword = Password("old"),
            newPassword = Password("new"),
            newPasswordRepeat = Password("new"),
        )
        assertTrue(filled.canSubmit())
        // Errors and the maximum length do not block it.
        assertTrue(filled.copy(newPasswordRepeatError = "differs", passwordMaxLength = 1).canSubmit())

        // A repeat of one space counts as unfilled, so blank input is treated as empty.
        assertFalse(filled.copy(newPasswordRepeat = Password(" ")).canSubmit())
        assertFalse(filled.copy(isOnline = false).canSubmit())
        // Disabled controls block submitting even when every field is filled and the app is
        // online.
        assertFalse(filled.copy(uiElementsEnabled = false).canSubmit())
    }
}
