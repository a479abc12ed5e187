package de.torvonia.feature.healthcard

import androidx.fragment.app.Fragment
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
        // If no activity is currently tracked, the safe calls skip the whole transaction and
        // nothing is shown.
        currentActivityManager.fragmentActivity?.supportFragmentManager?.commitTransaction {
            withSlideAnimation()
            replace(R.id.fragment_container, targetFragment)
            // The replaced fragment stays on the back stack, so Back returns to it. A null tag is
            // allowed.
            addToBackStack(backstackTag)
        }
    }

    fun navigateToHome() {
        mainNavigator.navigateToInbox()
    }

    fun showHealthCard() {
        showFragment(ChangePasswordViewModel.healthCardFragment())
    }

    fun navigateTo(originId: Int) {
        mainNavigator.navigateToAddressDataChange(originId)
    }
}
