/*
 * Drives the launch flow's screen changes and dialogs for an MvpActivity, which it holds only
 * through a weak reference. setActivityRef must be called before any navigation, because
 * replaceFragment silently does nothing while the reference is empty or cleared. Subclasses supply
 * the lifecycle and back handling and actually show the dialogs. The concrete helpers here only
 * pick the message, button text and callback id, then forward to those abstract methods or to
 * replaceFragment.
 */
package de.torvonia.amg.launchflow

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.base.mvp.MvpActivity
import de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragment
import de.torvonia.common.core.android.Message
import java.lang.ref.WeakReference

abstract class LaunchFlowNavigator {

    /**
     * Starts empty, so navigation calls made before setActivityRef are dropped rather than
     * failing.
     */
    private var activityRef = WeakReference<MvpActivity>(null)

    fun setActivityRef(activity: MvpActivity) {
        this.activityRef = WeakReference(activity)
    }

    protected open fun getActivityRef(): MvpActivity? {
        return activityRef.get()
    }

    fun clearActivityRef() {
        this.activityRef.clear()
    }

    /**
     * Each replacement is pushed on the back stack without a name, so pressing back returns to the
     * previous launch screen.
     */
    protected open fun replaceFragment(fragment: Fragment, animate: Boolean) {
        val activity = getActivityRef() ?: return
        val manager = activity.supportFragmentManager ?: return

        manager.commitTransaction(allowStateLoss = true) {
            if (animate) {
                withSlideAnimation()
            }

            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
        }
    }

    abstract fun onStart()
    abstract fun onStop()
    abstract fun onBackPressed()

    abstract fun showErrorDialog(message: Message, callbackId: Int = -1, @StringRes buttonText: Int = R.string.confirm, @StringRes buttonNeutralText: Int? = null)

    abstract fun showErrorMessageWithRepeat(message: Message? = null, repeatCallbackId: Int = -1)


    /**
     * Always uses the fixed no-connection message; the repeat id is passed through and defaults to
     * -1, like the other dialog helpers.
     */
    fun showNoConnectionDialog(repeatCallbackId: Int = -1) =
        showErrorMessageWithRepeat(
            message = Message.Id(
                R.string.network_no_connection_try_again
            ),
            repeatCallbackId = repeatCallbackId,
        )

    fun showResultScreen(config: ResultScreenFragment.ViewConfig) =
        replaceFragment(
            fragment = ResultScreenFragment.create(config),
            animate = true
        )

    fun showTermsAndConditions(type: String) =
        replaceFragment(
            fragment = TermsAndConditionsFragment.newInstance(type),
            animate = true
        )

    fun showAppUpdateRequiredDialog() = showErrorDialog(
        message = Message.Id(R.string.app_update_required),
        // fixed callback id reported back when the update dialog is confirmed
        callbackId = DialogConstants.RESULT_CODE_LAUNCH_UPDATE_REQUIRED,
        buttonText = R.string.dialog_update,
    )

    /**
     * Unlike the update dialog, the callback id comes from the caller and the confirm button keeps
     * its default text.
     */
    fun showUnsupportedAppVersionDialog(full_logoff_id: Int) = showErrorDialog(
        message = Message.Id(R.string.unsupported_app_version),
        callbackId = full_logoff_id
    )

}
