/*
 * Registers the push notification and push reminder objects as Koin singletons, handed out as an
 * array of two modules meant to be loaded together. Each get() is resolved by type the first time
 * its singleton is requested, so every constructor dependency must be declared in some loaded
 * module.
 */
package de.torvonia.amg.notification.di

import androidx.core.app.NotificationManagerCompat
import de.torvonia.amg.notification.NotificationChannelManager
import de.torvonia.amg.notification.PushIntentFactory
import de.torvonia.amg.notification.PushNotificationService
import de.torvonia.amg.notification.pushreminder.usecases.ActivatePushChannel
import de.torvonia.amg.notification.pushreminder.usecases.CheckForPushReminder
import de.torvonia.amg.notification.pushreminder.usecases.GetPushChannelEnabled
import de.torvonia.amg.notification.pushreminder.usecases.SetPushReminderEnabled
import de.torvonia.amg.notification.pushreminder.usecases.ShouldRequestPermission
import de.torvonia.common.domain.navigation.DeepLinkIntentFactory
import app.settings.UserPreferenceStore
import push.permission.PushPermissionRejectedUseCase
import app.ratingprompt.OneTimeRatingPrompt
import app.ratingprompt.PreferenceRatingPrompt
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun notificationModules() = arrayOf(
    module {
        single { PushNotificationService(get(), get(), get(), get(), get()) }
        single { NotificationChannelManager(get(), get()) }
        single { PushIntentFactory(get(), get()) }
        // androidContext() only works when the Koin container was started with an Android context,
        // so this line and the next fail on first resolution otherwise.
        single { DeepLinkIntentFactory.createFactory(androidContext().resources) }
        single { NotificationManagerCompat.from(androidContext()) }
    },
    pushReminderModule()
)

/**
 * Private, so this module is only reached through notificationModules.
 */
private fun pushReminderModule() = module {
    single { PreferenceRatingPrompt(get(), get()) }
    single { OneTimeRatingPrompt(get()) }
    single { UserPreferenceStore(get()) }

    single {
        ActivatePushChannel(
            get(),
            get(),
            get()
        )
    }

    single { SetPushReminderEnabled(get(), get()) }

    single { GetPushChannelEnabled(get(), get()) }
    single { ShouldRequestPermission(get()) }

    single {
        CheckForPushReminder(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The empty parentheses change nothing, so this is an ordinary singleton.
    single() { PushPermissionRejectedUseCase(get()) }
}
