/*
 * Contract for a prompt that records its showings and decides its visibility.
 */
package app.ratingprompt

interface RatingPrompt {
    fun recordPromptShown()
    fun dismiss()
    fun isEnabled(): Boolean
}
