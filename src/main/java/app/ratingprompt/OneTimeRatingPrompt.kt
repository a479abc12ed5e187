/*
 * Keeps the rating prompt enabled until it is first shown or dismissed, both of which set one
 * stored flag to true.
 */
package app.ratingprompt

import app.preferences.AppPreferences

class OneTimeRatingPrompt(
    private val commonPreferences: AppPreferences
) : RatingPrompt {

    override fun recordPromptShown() {
        commonPreferences.isPushPermissionReminderShown = true
    }

    override fun dismiss() {
        recordPromptShown()
    }

    override fun isEnabled(): Boolean =
        !commonPreferences.isPushPermissionReminderShown
}
