/*
 * Drives the app-unlock step of onboarding. It unlocks by password or biometrics, handles
 * biometric errors, and offers logout or leaving the flow. UI data lives in one UnlockState
 * LiveData, and view commands go out through the events broadcaster. onInitialized must run first:
 * it builds the unlock and logout helpers that later calls rely on, and hands them this same state
 * and broadcaster so their updates reach the same observers. Dialogs are shown by assigning
 * loadingState, and each dialog's onClose sets it back to null.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Decryption
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.onboardingflow.OnboardingNavigation
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import app2.MessageProvider
import javax.inject.Inject
import org.koin.java.KoinJavaComponent.getKoin

@HiltViewModel
class UnlockViewModel @Inject constructor(
    private val bundleManager: InsuranceBundleManager,
    private val isAppUpdateNecessary: AppVersionChecker,
    private val biometricState: BiometricAvailabilityChecker,
) : BaseViewModel() {

    /**
     * Lateinit, so calling unlockWithPassword, onDialogConfirmed or onBiometricResult before
     * onInitialized throws instead of unlocking.
     */
    @VisibleForTesting
    internal lateinit var checksAndUnlockAppUseCase: UnlockAppViewModel

    @VisibleForTesting
    internal lateinit var logoutUseCase: LogoutUseCase

    val events = ViewBroadcaster<UnlockAppStepView>()

    /**
     * Starts as a default UnlockState, and onInitialized replaces it with a fresh default, so
     * earlier edits are dropped.
     */
    private val mutableState = MutableLiveData(UnlockState())
    val state: LiveData<UnlockState> = mutableState

    private fun closeUnlockFlow() {
        domainService.navigateToSearch()
        events.dispatch { finish() }
    }

    /**
     * Resolved from Koin on first access only, which happens in onBackPressed or
     * onPasswordForgotten, not at construction.
     */
    private val maintenanceState: MaintenanceWindowService by lazy {
        getKoin().get<MaintenanceWindowService>()
    }

    @VisibleForTesting
    fun emitShowPasswordPrompt() {
        events.dispatch { navigateBack() }
    }

    @VisibleForTesting
    fun handleDecryptionError(result: Decryption.Error) {
        // Branch order decides the handling. An error that is one of the BiometricException
        // subtypes listed first gets that branch even if it also implements MessageProvider.
        when (val error = result.error) {
            is BiometricException.UserMessageError -> emitShowPasswordPrompt()
            is BiometricException.FallbackException -> showTooManyTriesDialog()
            is BiometricException.LockedOutException -> showBiometricsDisabled()
            is MessageProvider -> showMessage(error.userFriendlyMessage)
            else -> showGenericDialog()
        }
    }

    @VisibleForTesting
    fun handleEncryptionError(result: Encryption.Error) {
        // Whichever branch runs, hasBiometricPasswordChanged is reset afterwards. Only the
        // canceled and fallback cases pass RESULT_CODE_BIOMETRIC_ERROR with their message.
        when (val error = result.error) {
            is BiometricException.UserMessageError -> events.dispatch { setProgressVisible(false) }
            is BiometricException.CanceledException -> showMessage(
                Message.Id(OnboardingNavigation.OnboardingStrings.biometrics_deactivated_prompt),
                DialogConstants.RESULT_CODE_BIOMETRIC_ERROR,
            )
            is BiometricException.FallbackException -> showMessage(
                Message.Id(OnboardingNavigation.OnboardingStrings.biometrics_too_many_tries_on_define_or_change),
                DialogConstants.RESULT_CODE_BIOMETRIC_ERROR,
            )
            is MessageProvider -> {
                showMessage(error.userFriendlyMessage)
            }
            else -> {
                showGenericDialog()
            }
        }
        mutableState.consumePostValue { hasBiometricPasswordChanged = false }
    }

    private fun showBiometricsDisabled() {
        // Switches to password entry and records the cancel before the view redraws the unlock
        // screen.
        mutableState.consumePostValue {
            passwordFieldActivated = true
            isBiometricCanceled = true
        }

        events.dispatch { showUnlockScreen() }
    }

    private fun showTooManyTriesDialog() {
        // The error dialog's button does not close it. It only marks biometrics as temporarily
        // locked in the state.
        loadingState.value = ErrorDialog(
            message = Message.Id(OnboardingNavigation.OnboardingStrings.biometrics_too_many_tries_on_unlock),
            onButtonClick = { mutableState.consumePostValue { isBiometricTemporaryLocked = true } },
            onClose = { loadingState.value = null },
        )
    }

    private fun showForgotPasswordDialog() {
        loadingState.value = CustomDialog(
            message = Message.Id(OnboardingNavigation.OnboardingStrings.unlock_app_forgotten_alert),
            title = Message.Id(OnboardingNavigation.OnboardingStrings.password_forgotten),
            onPrimaryButtonClick = { logoutConfirmed() },
            primaryButton = Message.Id(OnboardingNavigation.OnboardingStrings.yes),
            secondaryButton = Message.Id(OnboardingNavigation.OnboardingStrings.no),
            onClose = { loadingState.value = null },
        )
    }

    @VisibleForTesting
    fun observeBiometricAvailability() {
        // Runs on every network status update. For example, an update reporting online with the
        // biometric preference enabled stores isOnline = true and then dispatches navigateBack to
        // the view.
        networkStatus.observeNetworkStatus {
            mutableState.consumePostValue { isOnline = it }
            if (biometricState.isPreferenceEnabled() && it) emitShowPasswordPrompt()
        }
    }

    /**
     * The default password is read from the current state when the call is made. requireValue is
     * used because the LiveData is seeded with a value at creation.
     */
    fun unlockWithPassword(password: Password = mutableState.requireValue().passwordValue, fromBiometric: Boolean = false) {
        checksAndUnlockAppUseCase.unlock(password, fromBiometric)
    }

    fun runChecksAndUnlock() {
        // The typed password is checked at the gateway; the unlock finishes only when it holds.
        unlockWithPassword()
    }

    /**
     * The biometric message shown with callback id RESULT_CODE_BIOMETRIC_ERROR was confirmed: the unlock finishes.
     */
    fun onDialogConfirmed() {
        // Finishes through the unlock helper without checking the password again.
        checksAndUnlockAppUseCase.finishUnlock()
    }

    fun showLogoutDialog() {
        loadingState.value = CustomDialog(
            title = Message.Id(OnboardingNavigation.OnboardingStrings.logout_confirmation_title),
            message = Message.Id(OnboardingNavigation.OnboardingStrings.logout_confirmation_message),
            onPrimaryButtonClick = { logoutAndFinish() },
            onClose = { loadingState.value = null },
        )
    }

    fun onBiometricResult(result: BiometricResult) {
        when (result) {
            is Decryption.Success -> {
                // fromBiometric = true tells the unlock helper that the password came from a
                // decrypted biometric secret rather than the text field.
                unlockWithPassword(result.password, fromBiometric = true)
            }
            is Decryption.Error -> {
                // The error is handled first, then password entry is enabled for every decryption
                // error. For a lockout this repeats what showBiometricsDisabled already set.
                handleDecryptionError(result)
                mutableState.consumePostValue { passwordFieldActivated = true }
            }
            is Decryption.Canceled -> mutableState.consumePostValue { passwordFieldActivated = true }
            is Encryption.Success -> {
                // A successful encryption clears the pending-change flag before the unlock is
                // completed.
                mutableState.consumePostValue { hasBiometricPasswordChanged = false }
                checksAndUnlockAppUseCase.finishUnlock()
            }
            is Encryption.Error -> handleEncryptionError(result)
        }
    }

    fun onBackPressed() {
        // While a maintenance window is active, back does nothing. Otherwise it logs out and
        // leaves for support.
        if (!maintenanceState.hasActiveMaintenance()) logoutAndFinish()
    }

    fun logoutConfirmed() {
        // Runs from the forgot-password dialog. Unlike logoutAndFinish, it leads to search instead
        // of support once logout completes.
        logoutUseCase.logout { closeUnlockFlow() }
    }

    fun logoutAndFinish() {
        logoutUseCase.logout {
            domainService.navigateToSupport()
            events.dispatch { finish() }
        }
    }

    fun onPasswordForgotten() {
        // The feedback dialog is skipped during maintenance, but the screen is finished in both
        // cases.
        if (!maintenanceState.hasActiveMaintenance()) {
            domainService.showFeedbackDialog(false)
        }

        events.dispatch { finish() }
    }

    override fun onInitialized() {
        mutableState.value = UnlockState()

        // Both helpers share this model's disposables and error handler, so their work is tied to
        // this model's lifetime.
        logoutUseCase = LogoutUseCase(schedulerProvider, userAuthService, disposables, errorHandler, progressDialogs)

        checksAndUnlockAppUseCase = UnlockAppViewModel(
            schedulerProvider,
            userAuthService,
            bundleManager,
            isAppUpdateNecessary,
            biometricState,
            mutableState,
            events,
            viewEvents,
            disposables,
            errorHandler,
        )
    }

    fun onSkipUnlock() {
        // Skipping unlock does not log out. It only navigates to privacy and closes the screen.
        domainService.navigateToPrivacy()
        events.dispatch { finish() }
    }

    fun onPasswordChanged(newPassword: Password) {
        mutableState.consumePostValue {
            passwordValue = newPassword
            // An empty password keeps any inline error that is showing. Typing at least one
            // character clears it.
            if (newPassword.string.isNotEmpty()) {
                inlineErrorMessage = null
            }
        }
    }

    fun onForgotPasswordClicked() {
        showForgotPasswordDialog()
    }

    fun loadInitialState() {
        mutableState.consumePostValue {
            // The maximum length is updated only when the root bundle and its passwordMaxLength
            // are both present. Otherwise the previous limit stays, and the value is converted
            // with toInt.
            bundleManager.getRootBundle()?.passwordMaxLength?.let { passwordMaxLength = it.toInt() }
        }
        events.dispatch { showUnlockScreen() }
        // Network observation starts after the unlock screen is requested, so an online update can
        // follow it with navigateBack.
        observeBiometricAvailability()
    }
}
