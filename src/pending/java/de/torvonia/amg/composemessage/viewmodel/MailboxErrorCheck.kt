/*
 * Invoking an instance returns true and shows validation errors only for a
 * MessageValidator.ValidationException; for any other throwable it returns false and does nothing.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.mailbox.MessageValidator

private class MailboxErrorCheck(
    private val throwable: Throwable,
    private val viewModel: ComposeMessageViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (throwable is MessageValidator.ValidationException) {
            viewModel.showValidationErrorsOf(throwable)
            return true
        }
        return false
    }
}
