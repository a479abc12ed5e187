/*
 * Carries out the launch flow's screen changes for its hosting LaunchFlowActivity. Each action
 * first gets the activity through getActivityRef, which narrows the base reference to
 * LaunchFlowActivity, and does nothing when that gives null. Error dialogs are shown on that
 * activity. A back press empties the fragment container before the presenter shows insurance
 * selection again. Leaving the flow hands off to the app-wide Navigator's login route, and Hilt's
 * activity-retained scope keeps one instance across configuration changes.
 */
package de.torvonia.amg.launchflow

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionFragment
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@dagger.hilt.android.scopes.ActivityRetainedScoped
class AppLaunchFlowNavigator @Inject constructor(
        private val mainNavigator: Navigator,
) : LaunchFlowNavigator() {

    override fun onStart() {
        getActivityRef()?.finish()
    }

    override fun onStop() {
        getActivityRef()?.presenter?.dismissFlow()
    }

    override fun showErrorDialog(message: Message, callbackId: Int, @StringRes buttonText: Int, @StringRes buttonNeutralText: Int?) {
        getActivityRef()?.let {
            AlertDialogFragment.show(it, message = message, callbackId = callbackId, buttonText = buttonText, buttonNeutralText = buttonNeutralText)
        }
    }

    override fun showErrorMessageWithRepeat(message: Message?, duration: Int) {
        getActivityRef()?.let {
            // A null message falls back to the generic internal error text that offers a repeat.
            RepeatDialogFragment.show(it, message = message ?: Message.Id(R.string.internal_error_with_repeat), callbackId = duration)
        }
    }

    override fun onBackPressed() {
        // The container is emptied first, so the presenter starts from a blank container rather
        // than stacking on the screen being left.
        clearFragmentContainer()
        getActivityRef()?.presenter?.showInsuranceSelection()
    }

    // Replaces the current content of the container with an empty fragment
    fun clearFragmentContainer() {
        val fragmentId = R.id.fragment_container
        // The replacement is requested with commitNow, so it is applied before onBackPressed asks
        // the presenter for the next screen.
        getActivityRef()?.supportFragmentManager?.commitTransaction(commitNow = true) {
            replace(fragmentId, Fragment())
        }
    }

    fun navigateToInsuranceSelection() {
        replaceFragment(InsuranceSelectionFragment.newInstance(), animate = true)
    }

    fun showMainScreen() {
        mainNavigator.navigateToLogin()
    }

    override fun getActivityRef(): LaunchFlowActivity? {
        // A safe cast, so a missing activity or one of another type both give null.
        return super.getActivityRef() as? LaunchFlowActivity
    }
}
