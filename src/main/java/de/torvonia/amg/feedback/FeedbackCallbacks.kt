/*
 * Defines the callbacks for feedback messages, for sending, cancelling and dismissing.
 */
package de.torvonia.amg.feedback

import de.torvonia.common.core.android.Message

interface FeedbackCallbacks {

    fun showErrorMessage(message: Message)
    fun showSuccessMessage(message: Message)
    fun onSent()
    fun onCancelled()
    fun onDismiss()
}
