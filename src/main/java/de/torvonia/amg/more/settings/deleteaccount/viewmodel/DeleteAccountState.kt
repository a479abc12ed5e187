/*
 * Immutable snapshot of the delete-account form, from which the submit button's enablement and the
 * error notice to show are derived.
 */
package de.torvonia.amg.more.settings.deleteaccount.viewmodel

import androidx.compose.runtime.Immutable
import ui.message.ErrorNotice

@Immutable
data class DeleteAccountState(
    val isOnline: Boolean = true,
    val showProgress: Boolean = false,
    val confirmChecked: Boolean = false,
    val email: String = "",
    val emailRepeat: String = "",
    val showEmailError: Boolean = false,
    val showEmailRepeatError: Boolean = false
) {
    /**
     * Submit needs connectivity, a checked confirmation, both emails filled and neither error flag
     * set.
     */
    val isSubmitEnabled: Boolean
        get() {
            return isOnline &&
                confirmChecked &&
                email.isNotEmpty() &&
                emailRepeat.isNotEmpty() &&
                !showEmailError &&
                !showEmailRepeatError
        }

    val deleteStep: ErrorNotice
        get() {
            // Checks run in order, so being offline wins over field errors; once every field is
            // valid, UnknownError is returned.
            return when {
                !isOnline -> ErrorNotice.OfflineError
                showEmailError || showEmailRepeatError || email.isEmpty() || emailRepeat.isEmpty() -> ErrorNotice.MissingFieldsError
                else -> ErrorNotice.UnknownError
            }
        }
}
