package de.torvonia.amg.feedback.dialog

/**
 * This interface allow the host fragment to react on [FeedbackDialogFragment] dialog states
 */
interface FeedbackDialogListener {

    /**
     * Indicates that feedback has been closed by user via [FeedbackDialogFragment]
     */
    fun onFeedbackDialogDismissed()
}
