/*
 * Registers with Hilt a provider of one MailboxListener per activity scope, built as a
 * MailboxNavigator around the current activity.
 */
package app.navigation.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.mailboxui.MailboxListener
import de.torvonia.amg.navigator.MailboxNavigator

@Module
@InstallIn(ActivityComponent::class)
class NavigatorModule {

    /**
     * The cast throws ClassCastException when the injecting activity is not a MailboxActivity.
     */
    @ActivityScoped
    @Provides
    fun provideNavigator(activity: Activity): MailboxListener =
        MailboxNavigator(activity as MailboxActivity)
}
