/*
 * Decides whether a rating prompt may show, using a stored show count and the version code last
 * recorded. Each showing adds one to the count and stores the current version; dismissing sets the
 * count straight to the limit.
 */
package app.ratingprompt

import app.preferences.AppPreferences

/**
 * A rating prompt that is enabled until it has been shown for the current
 * version or [MIN_LAUNCHES] times.
 */
class PreferenceRatingPrompt(
    private val buildConstants: app.bundle.BuildConstants,
    private val commonPreferences: AppPreferences
) : RatingPrompt {

    /**
     * True once the stored version reaches the running versionCode; stored 42 with build 42
     * disables the prompt, while stored 41 keeps it enabled if the count is below three.
     */
    private val isNewVersion: Boolean
        get() =
            commonPreferences.pushReminderShownForVersion >= buildConstants.versionCode

    private val hasEnoughLaunches: Boolean
        get() =
            commonPreferences.pushReminderShownCount >= MIN_LAUNCHES

    override fun recordPromptShown() {
        commonPreferences.pushReminderShownCount = commonPreferences.pushReminderShownCount + 1
        commonPreferences.pushReminderShownForVersion = buildConstants.versionCode
    }

    override fun dismiss() {
        commonPreferences.pushReminderShownCount = MIN_LAUNCHES
    }

    override fun isEnabled(): Boolean =
        !isNewVersion && !hasEnoughLaunches

    fun saveCurrentVersion() {
        commonPreferences.pushReminderShownForVersion = buildConstants.versionCode
    }

    companion object {
        const val MIN_LAUNCHES = 3
    }
}
