/*
 * Drives an unlock screen where the user unlocks with a typed password or with a biometric prompt
 * that decrypts a stored password, and also covers the logout, forgot-password and maintenance
 * branches. Screen state lives in _uiState, which the view reads through uiState, while one-off
 * view commands go through events and dialogs are placed on loadingState. onInitialized must run
 * before any unlock or logout call, because it builds the two lateinit use cases, and Kotlin
 * throws if they are read earlier. Outcomes of biometric prompts come back through
 * handleBiometricResult, which routes each one to unlockWithPassword, the use case or an error
 * handler.
 */
package de.torvonia.amg.unlock

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricPreferences
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Decryption
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.maintenance.MaintenanceWindowService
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
    private val biometricPreferences: BiometricPreferences
) : BaseViewModel() {

    /**
     * Falls back to password entry after a biometric lockout by opening the password field and
     * marking the biometric attempt as canceled, then asks the view to show progress.
     */
    private fun handleBiometricLocked() {
        _uiState.update {
            passwordFieldActivated = true
            isBiometricCanceled = true
        }
        events.dispatch { showProgress() }
    }

    /**
     * The dialog's button marks biometrics as temporarily locked, and closing the dialog clears
     * loadingState so it is dismissed.
     */
    private fun showTooManyTriesDialog() {
        loadingState.value = ErrorDialog(
            message = Message.Id(R.string.biometrics_too_many_tries_on_unlock),
            onButtonClick = { _uiState.update { isBiometricTemporaryLocked = true } },
            onClose = { loadingState.value = null }
        )
    }

    fun resetSession() {
        domainService.navigateToSearch()
        hideLoading()
    }

    @VisibleForTesting
    fun emitDefaultEvent() {
        events.dispatch { showBiometricPromptForDecryption() }
    }

    @VisibleForTesting
    fun handleDecryptionError(result: Decryption.Error) {
        when (val error = result.error) {
            is BiometricException.UserMessageError -> emitDefaultEvent()
            is BiometricException.FallbackException -> showTooManyTriesDialog()
            is BiometricException.LockedOutException -> handleBiometricLocked()
            is MessageProvider -> showMessage(error.userFriendlyMessage)
            else -> showGenericDialog()
        }
    }

    @VisibleForTesting
    fun handleEncryptionError(result: Encryption.Error) {
        when (val error = result.error) {
            is BiometricException.UserMessageError -> {
                events.dispatch { showBiometricPromptForEncryption(false) }
            }

            is BiometricException.CanceledException -> {
                showMessage(Message.Id(R.string.biometrics_deactivated_prompt), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
            }

            is BiometricException.FallbackException -> {
                showMessage(Message.Id(R.string.biometrics_too_many_tries_on_define_or_change), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
            }

            is MessageProvider -> showMessage(error.userFriendlyMessage)
            else -> showGenericDialog()
        }
        // Runs after every branch, so any encryption failure clears the changed-password flag.
        _uiState.update { hasBiometricPasswordChanged = false }
    }

    @VisibleForTesting
    fun observeBiometricEnabled() {
        // The callback runs on each network status report, so each report of "available" while the
        // preference is on shows the biometric prompt again.
        networkStatus.observeNetworkStatus { isAvailable ->
            _uiState.update { isOnline = isAvailable }
            if (biometricState.isPreferenceEnabled() && isAvailable) {
                emitDefaultEvent()
            }
        }
    }

    /**
     * Relies on unlockWithPassword's defaults, which are the password currently in state and
     * fromBiometric false.
     */
    fun runChecksAndUnlock() {
        // The typed password is checked at the gateway; the unlock completes only when it holds.
        unlockWithPassword()
    }

    fun handleBiometricResult(result: BiometricResult) {
        when (result) {
            is Decryption.Success -> {
                // The decrypted password goes through the same path as a typed one, flagged as
                // coming from biometrics.
                unlockWithPassword(result.password, true)
            }

            is Decryption.Canceled -> {
                _uiState.update { passwordFieldActivated = true }
            }

            is Decryption.Error -> {
                handleDecryptionError(result)
                _uiState.update { passwordFieldActivated = true }
            }

            is Encryption.Success -> {
                // If the unlocked flag is still set, the encryption prompt came from
                // unlockWithPassword, so the unlock now proceeds with the typed password.
                // Otherwise only the flag is cleared and the unlock is reported as complete.
                if (biometricState.preferences.isUnlocked) {
                    checksAndUnlockAppUseCase.unlock(_uiState.requireValue().passwordValue, false)
                } else {
                    _uiState.update { hasBiometricPasswordChanged = false }
                    checksAndUnlockAppUseCase.onUnlockCompleted()
                }
            }

            is Encryption.Error -> {
                handleEncryptionError(result)
            }
        }
    }

    fun handleMaintenanceCheck() {
        // Logs out only when no maintenance window is active.
        if (maintenanceService.hasActiveMaintenance()) return
        performLogout()
    }

    fun confirmLogout() {
        // Unlike performLogout, this path ends on the search screen instead of the support screen.
        logoutUseCase.logout {
            resetSession()
        }
    }

    fun performLogout() {
        logoutUseCase.logout {
            domainService.navigateToSupport()
            hideLoading()
        }
    }

    fun checkAndRefresh() {
        // The feedback dialog appears only outside maintenance, but loading is hidden in both
        // cases.
        if (maintenanceService.hasActiveMaintenance().not()) {
            domainService.showFeedbackDialog(false)
        }
        hideLoading()
    }

    override fun onInitialized() {
        // Resets state first, so the use case built below receives the fresh state holder. Both
        // use cases share the same schedulers, error handler and disposables, and the unlock use
        // case also writes to _uiState and events, which the screen observes.
        _uiState.value = UnlockState()

        logoutUseCase = LogoutHandler(
            schedulerProvider = schedulerProvider,
            userAuthService = userAuthService,
            compositeDisposable = disposables,
            errorDelegate = errorHandler,
            progressDialogs = progressDialogs
        )

        checksAndUnlockAppUseCase = ChecksAndUnlockAppUseCase(
            schedulerProvider = schedulerProvider,
            mainNavigatorHandler = domainService,
            userAuthService = userAuthService,
            bundleManager = bundleManager,
            isAppUpdateNecessary = isAppUpdateNecessary,
            biometricState = biometricState,
            state = _uiState,
            viewEvents = events,
            baseViewEvents = viewEvents,
            compositeDisposable = disposables,
            errorDelegate = errorHandler
        )
    }

    fun onResetComplete() {
        domainService.navigateToPrivacy()
        hideLoading()
    }

    fun updatePassword(newPassword: Password) {
        // An empty password leaves any existing inline error in place.
        _uiState.update {
            passwordValue = newPassword
            // a typed password clears the inline error
            if (newPassword.string.isNotEmpty()) {
                inlineErrorMessage = null
            }
        }
    }

    fun showForgotPassword() {
        showForgotPasswordDialog()
    }

    fun loadConfigAndStart() {
        _uiState.update {
            // The limit is overwritten only when the root bundle and its passwordMaxLength are
            // both non-null; otherwise the UnlockState default stays.
            bundleManager.getRootBundle()?.passwordMaxLength?.let {
                passwordMaxLength = it
            }
        }
        events.dispatch { showProgress() }
        // Starting network observation may show the biometric prompt right away.
        observeBiometricEnabled()
    }

    /**
     * The default password is read from state at call time. With isUnlocked set, nothing is
     * unlocked yet: the view is asked to encrypt the password, and the unlock happens later in
     * handleBiometricResult on Encryption.Success.
     */
    fun unlockWithPassword(
        password: Password = _uiState.requireValue().passwordValue,
        fromBiometric: Boolean = false
    ) {
        if (biometricPreferences.isUnlocked) {
            events.dispatch { showBiometricPromptForEncryption(false, password) }
        } else {
            checksAndUnlockAppUseCase.unlock(password, fromBiometric)
        }
    }

    fun setBiometricEnabled(value: Boolean) {
        // Writes only the preference and does not touch the screen state.
        biometricState.preferences.isEnabled = value
    }

    fun showLogoutConfirmation() {
        // The primary button starts the logout; only onClose clears the dialog.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.logout_confirmation_title),
            message = Message.Id(R.string.logout_confirmation_message),
            onPrimaryButtonClick = { performLogout() },
            onClose = { loadingState.value = null }
        )
    }

    private fun showForgotPasswordDialog() {
        // "Yes" logs out and resets to search, while "No" dismisses the dialog.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.password_forgotten),
            message = Message.Id(R.string.forgotten_alert),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = { confirmLogout() },
            secondaryButton = Message.Id(R.string.no),
            onSecondaryButtonClick = { loadingState.value = null },
            onClose = {},
        )
    }

    /**
     * Resolved from Koin on first use, unlike the constructor dependencies, which Hilt injects.
     */
    private val maintenanceService by lazy { getKoin().get<MaintenanceWindowService>() }

    @VisibleForTesting
    lateinit var logoutUseCase: LogoutHandler

    @VisibleForTesting
    lateinit var checksAndUnlockAppUseCase: ChecksAndUnlockAppUseCase
    /**
     * Carries one-off commands to the view, such as showing prompts and progress.
     */
    val events = ViewBroadcaster<UnlockView>()

    /**
     * Starts with a default UnlockState, which onInitialized replaces.
     */
    private val _uiState = MutableLiveData(UnlockState())
    val uiState: LiveData<UnlockState>
        get() = _uiState
}
