/*
 * Actions FeedbackDialogFragment carries out: open the feedback screen, notify dismissal, close.
 */
package de.torvonia.amg.feedback.dialog

interface FeedbackDialogNavigator {

    fun openFeedbackScreen()
    fun notifyFeedbackDismissed()

    fun close()
}
