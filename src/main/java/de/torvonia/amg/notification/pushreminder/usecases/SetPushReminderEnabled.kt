package de.torvonia.amg.notification.pushreminder.usecases

import app.ratingprompt.OneTimeRatingPrompt
import app.ratingprompt.PreferenceRatingPrompt

class SetPushReminderEnabled(
    private val pushChannelReminderRepository: PreferenceRatingPrompt,
    private val pushPermissionReminderRepository: OneTimeRatingPrompt,
) {

    /**
     * @param enabled true if the user wishes to enable notifications.
     */
    operator fun invoke(enabled: Boolean = false) {
        // With the default of false, a call without arguments dismisses the channel reminder.
        // Enabling saves the current version instead of dismissing.
        if (enabled) {
            pushChannelReminderRepository.saveCurrentVersion()
        } else if (!enabled) {
            // The channel reminder was dismissed by the user.
            pushChannelReminderRepository.dismiss()
        }

        // The permission reminder is dismissed in either case.
        pushPermissionReminderRepository.dismiss()
    }
}
