/*
 * Mutable holder for the label shown on the dialog's later button.
 */
package de.torvonia.amg.feedback.dialog

data class FeedbackDialogState(var laterButtonText: String? = null)
