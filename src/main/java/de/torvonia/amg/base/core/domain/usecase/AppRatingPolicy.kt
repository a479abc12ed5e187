/*
 * Reads stored feedback preferences to decide whether a rating prompt may show, and writes nothing
 * back.
 */
package de.torvonia.amg.base.core.domain.usecase

import de.torvonia.amg.base.core.utils.DateTimeUtils
import app.preferences.AppPreferences

class AppRatingPolicy(
    private val commonPreferences: AppPreferences
) {
    companion object {
        const val MAX_PROMPTS = 3
        const val MAX_DISMISSALS = 3
        const val MAX_DAYS_BETWEEN = 3
    }

    fun shouldShowRatingPrompt(): Boolean =
        commonPreferences.run {
            // Example: enabled, 3 dismissals, 2 successes and no date (-1L) gives true, since 3 <=
            // 3 and 2 >= MAX_PROMPTS - 1.
            isFeedbackEnabled
                    && feedbackLaterCounter <= MAX_DISMISSALS
                    && (
                    (feedbackLastShowDate != -1L && DateTimeUtils.isOlderThanDays(feedbackLastShowDate, MAX_DAYS_BETWEEN))
                            || feedbackSuccessCounter >= MAX_PROMPTS - 1)
        }
}
