/*
 * Decides which push reminder to show, if any, and records that it was shown. invoke evaluates the
 * conditions on the io dispatcher through runWithContext, then folds the outcome. A success goes
 * through showReminder, which marks the matching prompt as shown, and a failure is returned as
 * Result.Error instead of being thrown.
 */
package de.torvonia.amg.notification.pushreminder.usecases

import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.runWithContext
import app.ratingprompt.OneTimeRatingPrompt
import app.ratingprompt.PreferenceRatingPrompt

/**
 * Checks whether the user should be reminded to grant the notification permission
 * or to turn the push channel back on.
 */
class CheckForPushReminder(
    private val dispatchers: DispatcherProvider,
    private val pushChannelReminderRepository: PreferenceRatingPrompt,
    private val getPushChannelEnabled: GetPushChannelEnabled,
    private val shouldRequestPermission: ShouldRequestPermission,
    private val pushPermissionReminderRepository: OneTimeRatingPrompt,
) {
    sealed class Result {
        object NoReminder : Result()
        object PermissionReminder : Result()
        object ChannelReminder : Result()
        data class Error(val throwable: Throwable) : Result()
    }

    suspend operator fun invoke() = runWithContext(dispatchers.io) {
        // The two reminder branches never overlap: the permission reminder needs the push channel
        // on, and the channel reminder needs it off.
        when {
            getPushChannelEnabled() &&
                    // Only display while the permission reminder is enabled
                    pushPermissionReminderRepository.isEnabled() &&
                    shouldRequestPermission.shouldRequest() -> Result.PermissionReminder

            // This call uses the default cached=true, so it returns the value stored by the call
            // above instead of loading again.
            !getPushChannelEnabled() &&
                    // Only display when reminder is enabled
                    pushChannelReminderRepository.isEnabled() -> Result.ChannelReminder

            else -> Result.NoReminder
        }
    }.fold(
        onSuccess = { it.also(::showReminder) },
        onFailure = { Result.Error(it) },
    )

    /**
     * Only success values reach this method, so Error never arrives here, and NoReminder records
     * nothing.
     */
    private fun showReminder(reminder: Result) {
        when (reminder) {
            Result.PermissionReminder -> pushPermissionReminderRepository.recordPromptShown()
            Result.ChannelReminder -> pushChannelReminderRepository.recordPromptShown()
            else -> Unit
        }
    }
}
