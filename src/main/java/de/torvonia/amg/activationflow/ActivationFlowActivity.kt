/*
 * Hosts the activation flow screen. It wires an injected ActivationPresenter into the MVP screen
 * setup and registers itself with ActivationFlowNavigator from onCreate until onDestroy, so
 * navigator calls reach it only while it exists. Dialog results arrive as integer ids through
 * onRepeat, onCancel, onNeutral and onUnhandledItem and are turned into presenter calls, so the
 * ids given when showing a dialog must match those branches. The presenter drives the visible
 * state back through showLoading, hideLoading and the dialog methods.
 */
package de.torvonia.amg.activationflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.ActivityScreenHolder
import de.torvonia.amg.base.mvp.MvpActivityScreen
import de.torvonia.amg.contact.ContactDialog
import app.activation.binding.ActivityActivationFlowBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.core.android.ext.toActivity
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class ActivationFlowActivity :
    HiltActivationFlowActivity(),
    ActivationPresenter.ActivationView,
    RepeatDialogFragment.Listener {
    companion object {
        const val ACTIVATION_FLAG_A = 4
        const val ACTIVATION_FLAG_B = 2

        /**
         * Launches the flow with FLAG_ACTIVITY_CLEAR_TOP, so when an instance already sits in the
         * task, the activities above it are removed instead of a second flow being stacked on top.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ActivationFlowActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
        }
    }

    @Inject
    lateinit var presenter: ActivationPresenter

    @Inject
    lateinit var activationFlowNavigator: ActivationFlowNavigator

    private val binding by viewBinding(ActivityActivationFlowBinding::bind)

    /**
     * Builds a new screen config on each call. The presenter is read lazily, so the injected field
     * only has to be set once the provider is first used.
     */
    override fun getMenuConfig() =
        MvpActivityScreen(
            layoutId = R.layout.activity_activation_flow,
            presenterProvider = lazy { castPresenter(presenter) },
            bottomMenuState = BottomMenuState.Hidden
        )

    override fun getScreenHolder(): ActivityScreenHolder = getMenuConfig()

    /**
     * Two fixed dialog ids map to different presenter retry calls. Every other id is treated as a
     * dismissal.
     */
    override fun onRepeat(id: Int) =
        when (id) {
            7654222 -> presenter.onRetryAfterCheck()
            5444533 -> presenter.onRetryClicked()
            else -> presenter.onDismissRequested()
        }

    /**
     * Cancelling a dialog whose code is not listed here ends the whole process, so every new
     * cancellable dialog needs its own branch. REQUEST_CODE_CONTACT_SUPPORT is the request code that
     * openContactSupport passes to ContactDialog.
     */
    override fun onCancel(id: Int) {
        when (id) {
            5444533 -> presenter.onUnlockClicked()
            DialogConstants.REQUEST_CODE_CONTACT_SUPPORT -> presenter.onUnlockClickedAgain()
            else -> exitProcess(0)
        }
    }

    /**
     * RESULT_CODE_ACCOUNT_LOCKED is the request code of the account-locked dialog from showAccountLocked. Other codes
     * fall back to the base handling.
     */
    override fun onNeutral(id: Int) {
        when (id) {
            DialogConstants.RESULT_CODE_ACCOUNT_LOCKED -> {
                openContactSupport()
            }
            else -> super<HiltActivationFlowActivity>.onNeutral(id)
        }
    }

    /**
     * RESULT_CODE_ACCOUNT_LOCKED and RESULT_CODE_RETRY both lead to a retry. Unknown codes count as a plain dialog dismissal.
     */
    override fun onUnhandledItem(id: Int) =
        when (id) {
            DialogConstants.RESULT_CODE_ACCOUNT_LOCKED -> presenter.onRetryRequested()
            DialogConstants.RESULT_CODE_RETRY -> presenter.onRetryRequested()
            DialogConstants.RESULT_CODE_ADVANCE_STEP -> presenter.advanceStep()
            DialogConstants.RESULT_CODE_RESTART_ACTIVATION -> presenter.goToStep(ActivationFlowManager.ActivationFlowStep.NOT_STARTED)
            DialogConstants.RESULT_CODE_UNLOCK_APP -> presenter.unlockApp()
            DialogConstants.RESULT_CODE_UNSUPPORTED_APP_VERSION -> presenter.lockApp()
            DialogConstants.RESULT_CODE_LAUNCH_UPDATE_REQUIRED -> presenter.onLaunchRequested()
            else -> presenter.onUnlockClicked()
        }

    /**
     * When no fragment takes the back press, the presenter is asked to log out before the default
     * handling runs.
     */
    override fun onBackPressed() {
        when {
            findBackHandlingFragment() != null -> super.onBackPressed()
            else -> {
                presenter.onLogoutRequested()
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator reference is set before the presenter starts, because the presenter's
        // first decision may already call back through the navigator into this activity.
        activationFlowNavigator.setActivityRef(this)
        presenter.onResumeAfterCheck()
    }

    override fun onDestroy() {
        // The reference is cleared before super.onDestroy, so later navigator calls find no
        // activity and do nothing.
        activationFlowNavigator.clearActivityRef()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry, so
        // the presenter rebuilds the flow from an empty stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        presenter.onResumeAfterCheck()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the activity transition, and onResume does the
        // same.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
        // This runs on every resume, including returns from other activities, not only on first
        // start.
        presenter.onPermissionCheck()
    }

    fun openContactSupport() {
        ContactDialog.show(
            fragmentActivity = this,
            requestCode = DialogConstants.REQUEST_CODE_CONTACT_SUPPORT
        )
    }

    /**
     * Uses request code RESULT_CODE_ACCOUNT_LOCKED: onNeutral opens contact support, onUnhandledItem routes to the presenter.
     */
    fun showAccountLocked() =
        AlertDialogFragment.show(
            this,
            message = Message.Id(R.string.account_is_locked),
            callbackId = DialogConstants.RESULT_CODE_ACCOUNT_LOCKED,
            buttonText = R.string.confirm,
            buttonNeutralText = R.string.contact_support
        )

    override fun showLoading() {
        binding.loadingText.setVisible()
        binding.animationView.setVisible()
        // Announces the status to accessibility services, since the loading views alone give no
        // spoken feedback.
        AccessibilityUtils.announceResource(toActivity(), R.string.checking_status)
    }

    fun showErrorDialog(
        message: Message? = null,
        requestCode: Int
    ) {
        // A null message falls back to the generic internal-error text, and requestCode becomes
        // the dialog's callbackId.
        RepeatDialogFragment.show(
            activity = this,
            message = message ?: Message.Id(R.string.internal_error_with_repeat),
            callbackId = requestCode
        )
    }

    fun showMembershipExpired(message: Message) {
        // Setting the content LiveData replaces any dialog shown this way. onClose writes null to
        // remove it, and each button hands the choice to the presenter.
        getContentLiveData().value =
            CustomDialog(
                message = message,
                primaryButton = Message.Id(R.string.membership_expired_contact_button),
                onPrimaryButtonClick = { presenter.onHelpClicked() },
                secondaryButton = Message.Id(R.string.membership_expired_logout_button),
                onSecondaryButtonClick = { presenter.onLogoutClicked() },
                onClose = {
                    getContentLiveData().value = null
                }
            )
    }

    fun hideLoading() {
        binding.loadingText.hide()
        binding.animationView.hide()
    }

    /**
     * A maintenance result is handled the same way as an unlock click.
     */
    override fun onMaintenanceResult() = presenter.onUnlockClicked()
}
