/*
 * Builds the intent a tapped push notification opens: the mailbox deep link for the action
 * "mailbox", otherwise the splash screen, both restricted to this app's package.
 */
package de.torvonia.amg.notification

import android.content.Context
import android.content.Intent
import de.torvonia.amg.splash.SplashActivity
import de.torvonia.common.domain.navigation.DeepLinkIntentFactory
import de.torvonia.common.domain.navigation.AmgNavigationDestination

class PushIntentFactory(
    private val context: Context,
    private val resolveDeepLink: DeepLinkIntentFactory
) {

    private fun createSplashIntent(): Intent {
        return Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops any existing
            // task first.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            setPackage(context.packageName)
        }
    }

    private fun createMailboxIntent(): Intent {
        return resolveDeepLink.createDefaultIntent(AmgNavigationDestination.MailboxDestination).apply {
            setPackage(context.packageName)
        }
    }

    /**
     * A null or unknown action falls back to the splash screen.
     */
    fun createIntentForAction(action: String?): Intent {
        return when (action) {
            "mailbox" -> createMailboxIntent()
            else -> createSplashIntent()
        }
    }
}
