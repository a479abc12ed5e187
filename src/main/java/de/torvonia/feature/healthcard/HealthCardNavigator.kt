/*
 * Moves the user through the health card flow. Fragment steps replace the container's content with
 * a slide animation and a back stack entry, the photo step launches the SDK activity, and home and
 * address changes go to the app-wide navigator. Fragment and SDK steps run only while the tracker
 * holds a current activity; otherwise they silently do nothing.
 */
package de.torvonia.feature.healthcard

import android.content.Intent
import androidx.fragment.app.Fragment
import de.prilavik.sdk.PrilavikActivity
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation

internal class HealthCardNavigator(
    private val currentActivityManager: ActivityTracker,
    private val mainNavigator: Navigator,
) {
    private fun showFragment(
        targetFragment: Fragment,
        backstackTag: String? = null,
    ) {
        currentActivityManager.fragmentActivity?.supportFragmentManager?.commitTransaction {
            withSlideAnimation()
            replace(R.id.fragment_container, targetFragment)
            // With the default null tag the entry is unnamed, so Back simply reverses the replace
            // and restores the previous fragment.
            addToBackStack(backstackTag)
        }
    }

    fun navigateToHome() {
        mainNavigator.navigateToInbox()
    }

    fun showHealthCard() {
        showFragment(HealthCardRequestFragment.create())
    }

    /**
     * Opens the photo step of the web SDK with its configuration and styling.
     */
    fun showPhotoStep(configJson: String, css: String?) {
        currentActivityManager.fragmentActivity?.let { activity ->
            activity.startActivity(
                Intent(activity, PrilavikActivity::class.java)
                    .putExtra("config-json", configJson)
                    .putExtra("css", css)
            )
        }
    }

    fun navigateTo(originId: Int) {
        mainNavigator.navigateToAddressDataChange(originId)
    }
}
