/*
 * Drives the password-forgotten selection screen through one LiveData state object. Initialization
 * resets the state, starts watching the network and reads the QR-code flag from the insurance
 * config. Each edit of the unlock code updates input validity. Submitting sends the code with the
 * module identifier to the repository, then either navigates to a redefine screen or writes an
 * error message into the state. All updates go through consumePostValue on the same state, so the
 * view only needs to observe stateLiveData.
 */
package de.torvonia.amg.feature.passwordforgotten.selection

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.management.password.AdditionalCheckPasswordRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * ViewModel for the password forgotten selection. Handles network in-/availability and
 * validation of the unlock code.
 */
@HiltViewModel
class PasswordForgottenSelectionViewModel @javax.inject.Inject constructor(
        private val passwordForgottenNavigator: PasswordForgottenNavigator,
        private val bundleManager: InsuranceBundleManager,
        private val additionalCheckPasswordRepository: AdditionalCheckPasswordRepository
)
    : BaseViewModel() {

    /**
     * Resolved from Koin on first access instead of through the constructor, and only its
     * identifier is read, when a code is submitted.
     */
    private val commonService: ModuleDescriptor by lazy { KoinJavaComponent.getKoin().get<ModuleDescriptor>() }

    /**
     * Complete state of password forgotten selection, handled by this ViewModel.
     */
    data class PasswordForgottenSelectionState(
            var isQRCodeEnabled: Boolean = false,
            var isOnline: Boolean = false,
            var showProgress: Boolean = false,
            var isInputValid: Boolean = false,
            var errorMessage: Message? = null
    ) {
        override fun toString(): String {
            return "" +
                    "PasswordForgottenSelectionState(" +
                    "isQRCodeEnabled=$isQRCodeEnabled, " +
                    "isOnline=$isOnline, " +
                    "showProgress=$showProgress, " +
                    "isInputValid=$isInputValid, " +
                    "errorMessage=$errorMessage)"
        }
    }

    /**
     * Mutable and visible for tests. Views should read stateLiveData, which returns this same
     * object typed as read-only LiveData.
     */
    @VisibleForTesting
    val state = MutableLiveData(PasswordForgottenSelectionState())

    val stateLiveData: LiveData<PasswordForgottenSelectionState>
        get() = state

    /**
     * Determines if QR-Code scan button is enabled. Data is fetched from bundle.
     */
    private fun isQrCodeEnabled(): Boolean {
        // Falls back to false when the config, its qrCodes block or the flag is null, so without
        // configuration the scan button stays disabled.
        return bundleManager.getInsuranceConfig()?.qrCodes?.passwordForgotten ?: false
    }

    /**
     * Observes in-/availability of network. Updates property on state-object accordingly,
     * controls error snackbar.
     */
    @VisibleForTesting
    fun observeOnline() {
        // The callback runs on each status change: isOnline mirrors availability, and the error
        // snackbar is shown exactly when the network is unavailable.
        networkStatus.observeNetworkStatus { available ->
            state.consumePostValue { isOnline = available }
            setSnackbarVisible(!available)
        }
    }

    /**
     * Hides the loading indicator and navigates back.
     */
    public override fun navigateBack() {
        hideLoading()
        domainService.navigateBack()
    }

    fun onUnlockCodeChanged(unlockCode: String) {
        state.consumePostValue {
            // For example, "12345678" is valid and "1234567" is not. isNotBlank also rejects eight
            // spaces, which the length check alone would accept. Clearing errorMessage on every
            // edit removes a stale server error once the user types again.
            isInputValid = unlockCode.isNotBlank() && unlockCode.length == UNLOCK_CODE_LENGTH
            errorMessage = null
        }
    }

    fun submitUnlockCode(unlockCode: String) {
        // Progress is switched on before the request starts. The doFinally below switches it off
        // after success, error or disposal, so the indicator cannot remain visible.
        state.consumePostValue { showProgress = true }
        resetViewState()

        additionalCheckPasswordRepository.checkAdditionalValidation(
                commonService.identifier,
                unlockCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally {
                    state.consumePostValue { showProgress = false }
                }.subscribeBy(
                        onError = { error ->
                            errorHandler.handleThrowable(error, { message, errorCode ->
                                if (errorCode == "FACH-/GKV/OG25_TAN-042") {
                                    state.consumePostValue {
                                        errorMessage = Message.Id(R.string.password_forgotten_selection_code_error)
                                    }
                                } else {
                                    state.consumePostValue {
                                        errorMessage = message
                                    }
                                }
                            })
                        },
                        onSuccess = { fields ->
                            if (fields.isNoExtraFieldsNeeded) passwordForgottenNavigator.showRedefineCode(activationCode = unlockCode)
                            else passwordForgottenNavigator.showRedefineFields(fields, unlockCode)
                        }
                ).addTo(disposables)
    }

    fun navigateToHelp() {
        passwordForgottenNavigator.showReportResult()
    }

    @VisibleForTesting
    fun refreshQrCodeState() {
        state.consumePostValue {
            isQRCodeEnabled = isQrCodeEnabled()
        }
    }

    override fun onInitialized() {
        // Assigning a fresh default discards state from any earlier initialization before network
        // observation and the QR flag are set up again. Because this uses value directly rather
        // than posting, it must run on the main thread.
        state.value = PasswordForgottenSelectionState()
        observeOnline()
        refreshQrCodeState()
    }

    companion object {
        /**
         * onUnlockCodeChanged requires this exact length, but submitUnlockCode does not check it
         * again.
         */
        private const val UNLOCK_CODE_LENGTH = 8
    }
}
