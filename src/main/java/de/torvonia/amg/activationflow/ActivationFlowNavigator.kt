/*
 * Drives screen changes for the activation flow on top of LaunchFlowNavigator. Every operation
 * looks up the attached ActivationFlowActivity through getActivityRef and does nothing when none
 * is attached, as before its onCreate and after its onDestroy. Step screens replace the activity's
 * fragment container and go on the back stack, while standalone dialogs go through showDialog;
 * both paths first dismiss every open dialog. App-wide moves such as logout, the dashboard, the
 * unlock screen and opening URLs are handed to the injected main Navigator.
 */
package de.torvonia.amg.activationflow

import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.UserAuthState
import de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputErrorFragment
import de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputFragment
import de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeRequestFragment
import de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragment
import de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragment
import de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragment
import de.torvonia.amg.activationflow.deviceactivation.TooManyTriesDialog
import de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment
import de.torvonia.amg.activationflow.useractivation.ActivationCodeInputFragment
import de.torvonia.amg.activationflow.useractivation.AdditionalInputFragment
import de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment
import de.torvonia.amg.activationflow.useractivation.UserActivationCodeSentByLetterFragment
import de.torvonia.amg.activationflow.videoident.VideoIdentStarterFragment
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.hasPhoneStatePermission
import de.torvonia.amg.base.core.extensions.withFadeAnimation
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.launchflow.LaunchFlowNavigator
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.amg.phonepermission.PhonePermissionFragment
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class ActivationFlowNavigator
    @Inject
    constructor(
        private val mainNavigator: Navigator,
        private val environment: AppEnvironmentApi
    ) : LaunchFlowNavigator() {
        companion object {
            /**
             * Every dialog added by showDialog uses this one tag.
             */
            private const val DIALOG_TAG_KEY = "DIALOG_TAG"
        }

        // The session is resolved from Koin on first use rather than through the constructor, and
        // shouldActivate reads it.
        private val userAuth by lazy { KoinJavaComponent.getKoin().get<AuthSession>() }

        // Dismisses every dialog in this manager and in all nested child managers.
        private fun dismissAllDialogs(fragmentManager: FragmentManager) {
            fragmentManager.fragments.forEach {
                (it as? DialogFragment)?.dismiss()
                dismissAllDialogs(it.childFragmentManager)
            }
        }

        private fun isActivityDestroyed(): Boolean = getActivityRef()?.hasPhoneStatePermission() == true

        // The safe cast yields null both when no activity is registered and when the registered
        // one is of another type.
        override fun getActivityRef() = super.getActivityRef() as? ActivationFlowActivity

        override fun onStart() {
            getActivityRef()?.presenter?.onStartSessionAfterLock()
        }

        override fun onStop() {
            getActivityRef()?.hideLoading()
        }

        override fun onBackPressed() {
            // commitNow swaps in an empty Fragment synchronously, so the container is already
            // blank when the loading views appear.
            getActivityRef()?.supportFragmentManager?.commitTransaction(commitNow = true) {
                replace(R.id.fragment_container, Fragment())
            }
            getActivityRef()?.showLoading()
        }

        override fun showErrorDialog(
            message: Message,
            callbackId: Int,
            @StringRes buttonText: Int,
            @StringRes buttonNeutralText: Int?
        ) {
            // When no activity is attached the error is dropped, not queued.
            getActivityRef()?.let {
                AlertDialogFragment.show(it, message = message, callbackId = callbackId, buttonText = buttonText, buttonNeutralText = buttonNeutralText)
            }
        }

        override fun showErrorMessageWithRepeat(
            message: Message?,
            requestCode: Int
        ) {
            // The message is routed to the activity's repeat dialog, where a null message gets the
            // default error text and requestCode becomes the id that the activity's dialog
            // callbacks switch on.
            getActivityRef()?.showErrorDialog(
                message = message,
                requestCode = requestCode
            )
        }

        // Each step screen replaces the container content and goes on the back stack, so back
        // returns to the previous step until the activity's onNewIntent clears the stack.
        fun navigateToDeviceActivation() = replaceFragment(DeviceActivationCodeInputFragment.newInstance(), true)

        fun navigateToDeviceSetup() = replaceFragment(DeviceActivationConfirmationFragment.newInstance(), true)

        fun navigateToDeviceCheck() = replaceFragment(DeviceActivationCodeInputErrorFragment.newInstance(), true)

        fun navigateToDeviceStatus() = replaceFragment(DeviceCodeSentToOgsFragment.createInstance(), true)

        fun navigateToDeviceConfirm() = replaceFragment(DeviceCodeSentViaMailFragment.newInstance(), true)

        fun navigateToDevicePermission() = replaceFragment(DeviceActivationCodeRequestFragment.newInstance(), true)

        fun navigateToPhonePermission() = replaceFragment(PhonePermissionFragment.create(), true)

        fun navigateToSecurityQuestion() = replaceFragment(SecurityQuestionFragment.newInstance(), true)

        fun navigateToDeviceFragment(requestCode: Int) {
            // Shown as a dialog over the current step instead of replacing it, with requestCode
            // used as the dialog's callbackId.
            showDialog(TooManyTriesDialog.newInstance(callbackId = requestCode))
        }

        fun navigateToUserActivation() = replaceFragment(ActivationCodeInputFragment.newInstance(), true)

        fun navigateToUserLogin() = replaceFragment(UserActivationCodeInputErrorFragment.createFragment(), true)

        fun navigateToUserRegistration() = replaceFragment(UserActivationCodeSentByLetterFragment.createFragment(), true)

        fun navigateToVideoIdent() = replaceFragment(VideoIdentStarterFragment.create(), true)

        fun shouldActivate(): Boolean =
            when {
                userAuth.state < UserAuthState.Basic -> false
                !environment.isApi26OrHigher -> false
                environment.isApi29OrHigher -> false
                isActivityDestroyed() -> false
                else -> true
            }

        // Returns null without showing anything when no activity is attached.
        fun notifyAccountLocked() = getActivityRef()?.showAccountLocked()

        fun logout() = mainNavigator.logout()

        // The session starts again on the unlock screen.
        fun startSession() = mainNavigator.navigateToAppUnlockScreen()

        fun showMembershipExpired(message: Message) {
            getActivityRef()?.showMembershipExpired(message)
        }

        // Passes the validation fields and the activation code into the new screen, which goes on
        // the back stack like the other steps.
        fun navigateToAdditionalValidation(
            fields: AdditionalValidationFields,
            activationCode: String
        ) = replaceFragment(
            fragment =
                AdditionalInputFragment.newInstance(
                    fields = fields,
                    activationCode = activationCode
                ),
            addToBackStack = true
        )

        fun openUrl(url: String) {
            mainNavigator.openUrl(url)
        }

        override fun replaceFragment(
            fragment: Fragment,
            addToBackStack: Boolean
        ) {
            getActivityRef()?.supportFragmentManager?.run {
                // Open dialogs are dismissed first, so a dialog from the previous step does not
                // stay over the new screen.
                dismissAllDialogs(this)
            }
            super.replaceFragment(fragment, addToBackStack)
        }

        fun finishFlow() {
            getActivityRef()?.run {
                // Subscriptions are cleared before finish, so presenter work still in flight does
                // not call back into a finishing activity.
                presenter.clearSubscriptions()
                finish()
            }
        }

        fun closeMainFlow() {
            // Only asks the main navigator for the dashboard; unlike finishFlow, this does not
            // finish the activity.
            mainNavigator.navigateToDashboard()
        }

        // Must run on the main thread because commitNow executes the transaction at once. Existing
        // dialogs are dismissed first, then the new one is added without a container under
        // DIALOG_TAG_KEY, with a fade animation.
        @MainThread
        fun showDialog(dialog: DialogFragment) {
            getActivityRef()?.supportFragmentManager?.run {
                dismissAllDialogs(this)
                commitTransaction(commitNow = true) {
                    withFadeAnimation()
                    add(dialog, DIALOG_TAG_KEY)
                }
            }
        }
    }
