/*
 * Holds everything renderState reads: progress, connectivity, remaining characters and e-mail.
 */
package de.torvonia.amg.feedback

data class FeedbackState(
    var showProgress: Boolean = false,
    var isOnline: Boolean = false,
    var remainingCharacters: Int = FeedbackFragment.MAX_FEEDBACK_LENGTH,
    var email: String? = ""
)
