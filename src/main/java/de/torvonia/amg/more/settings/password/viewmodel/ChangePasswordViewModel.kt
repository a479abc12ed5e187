/*
 * Runs a change-password screen: form values, field errors and flags live in the `state` LiveData.
 * Modal dialogs go into `loadingState`, and one-off view commands are sent through
 * `viewBroadcaster`. On save, the new password is checked against its repeat, then the old
 * password is checked by logging in again, and only then is the change sent with the region id of
 * the fetched Welrenia record. The change result, or a later biometric result, decides whether the
 * fields are reset, the old password is handed back to the view, or field errors are shown.
 * Network status is collected for the whole life of `viewModelScope` and drives `isOnline` and the
 * snackbar.
 */
package de.torvonia.amg.more.settings.password.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.credentials.Username
import de.torvonia.amg.base.core.domain.usecase.RetryCounter
import de.torvonia.amg.base.core.extensions.centerBold
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException.CanceledException
import de.torvonia.amg.biometric.BiometricException.FallbackException
import de.torvonia.amg.biometric.BiometricException.LockedOutException
import de.torvonia.amg.biometric.BiometricException.UserMessageError
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.RootConfig
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.more.R
import de.torvonia.amg.odatamodel.model.ChangePassword
import de.torvonia.amg.odatamodel.model.StatusMessage.ResultType.ERROR
import de.torvonia.amg.repositories.selfservice.ChangePasswordRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ProgressDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app2.MessageProvider
import timber.log.Timber

/**
 * `changePasswordCounterUseCase` decides when wrong old-password attempts turn into the
 * locked-user dialog, and it is reset after a change request that returns any response.
 */
class ChangePasswordViewModel(
    private val bundleManager: InsuranceBundleManager,
    private val welreniaRepository: WelreniaRepository,
    private val changePasswordRepository: ChangePasswordRepository,
    private val biometricStateManager: BiometricAvailabilityChecker,
    private val dispatchers: DispatcherProvider,
    private val changePasswordCounterUseCase: RetryCounter
) : BaseViewModel() {

    /**
     * View commands are queued as lambdas run against `ChangePasswordView`, such as `resetFields`,
     * `close`, `dismissKeyboard` and `setPasswordField`.
     */
    val viewBroadcaster: ViewBroadcaster<ChangePasswordView> = ViewBroadcaster()

    /**
     * Starts with `showProgress` true; `updatePasswordMaxLength` turns it off during
     * `onInitialized`.
     */
    val state = MutableLiveData(ChangePasswordState(showProgress = true))

    /**
     * Starts dismissed; `observeNetworkStatus` switches it to `LoadingEvent` while offline.
     */
    val snackbarEvents: MutableLiveData<SnackbarEvent> =
        MutableLiveData(SnackbarEvent.DismissEvent)

    /**
     * Network collection is launched first, then the max length is read synchronously from the
     * root bundle.
     */
    override fun onInitialized() {
        observeNetworkStatus()
        updatePasswordMaxLength()
    }

    /**
     * Key deletion runs on the io dispatcher, and `onErrorComplete` turns a failed deletion into
     * completion, so the coroutine does not fail.
     */
    private fun resetBiometric() {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                biometricStateManager.deleteKeys().onErrorComplete().await()
            }
        }
    }

    /**
     * Because of `?.copy`, nothing changes while `state.value` is null; the same holds for every
     * other state update here.
     */
    private fun clearPasswordFields() {
        state.value = state.value?.copy(
            oldPassword = Password.empty(),
            newPassword = Password.empty(),
            newPasswordRepeat = Password.empty(),
            oldPasswordError = null,
            newPasswordError = null,
            newPasswordRepeatError = null
        )
    }

    private fun setLoading(loading: Boolean) {
        state.value = state.value?.copy(uiElementsEnabled = !loading)
    }

    /**
     * `onDismiss` is bound only to the confirm button; closing the dialog just clears
     * `loadingState` without running `onDismiss`.
     */
    private fun showMessageDialog(message: Message, onDismiss: () -> Unit = {}) {
        loadingState.value = CustomDialog(
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = onDismiss,
            message = message,
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Both texts are converted with `toString()`, so the empty fallback from `onInfoClick`
     * produces a dialog with empty title and `axMessage`.
     */
    private fun showPasswordRecommendation(recommendation: RootConfig.PasswordRecommendation) {
        loadingState.value = CustomDialog(
            title = Message.Text(recommendation.text.toString()),
            axMessage = Message.Text(recommendation.axText.toString()),
            icon = R.drawable.img_info,
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = { loadingState.value = null },
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Hiding clears the dialog only if it is still a `ProgressDialog`, so a dialog shown in the
     * meantime, such as an error, is not wiped.
     */
    private fun showProgressDialog(show: Boolean, @StringRes messageId: Int) {
        if (show) {
            loadingState.value = ProgressDialog(Message.Id(messageId))
        } else if (loadingState.value is ProgressDialog) {
            loadingState.value = null
        }
    }

    /**
     * Confirming logs out and closes the screen, because the user is locked after too many wrong
     * old passwords.
     */
    private fun showUserLockedDialog() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.change_password_user_locked),
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = { logoutAndClose() },
            onClose = { loadingState.value = null }
        )
    }

    /**
     * `passwordMaxLength` becomes null when `getRootBundle()` returns null.
     */
    private fun updatePasswordMaxLength() {
        state.value =
            state.value?.copy(
                passwordMaxLength = bundleManager.getRootBundle()?.passwordMaxLength,
                showProgress = false
            )

    }

    private fun clearErrors() {
        state.value = state.value?.copy(
            oldPasswordError = null,
            newPasswordError = null,
            newPasswordRepeatError = null
        )
    }

    /**
     * Returns true when there is an error. Example: new "abc1" and repeat "abc2" differ, so all
     * fields are cleared, the repeat error is set and the UI is re-enabled. `return true` leaves
     * the whole function because `let` is inline.
     */
    private fun validateNewPasswords(): Boolean = clearErrors().let {
        if (state.value?.newPassword != state.value?.newPasswordRepeat) {
            clearPasswordFields()
            state.value = state.value?.copy(
                newPasswordRepeatError = getString(R.string.change_password_error_new_not_identical),
                uiElementsEnabled = true
            )
            return true
        }

        false
    }

    /**
     * A result counts as success when no report has `resultType` ERROR, which includes null or
     * empty `reports`.
     */
    private fun handleChangePasswordResult(result: ChangePassword) {
        clearPasswordFields()
        val errorReports = result.reports?.filter { it?.statusMessage?.resultType == ERROR }
        if (errorReports.isNullOrEmpty()) {
            if (biometricStateManager.isPreferenceEnabled()) {
                restorePassword()
            } else {
                // clear fields if biometric is disabled
                viewBroadcaster.dispatch { resetFields() }
            }
        } else {
            // With two error reports "A" and "B" this gives "• A\n• B". A single report gives its
            // bare message, or "" if that is null.
            val errorString =
                if ((errorReports.size) > 1) errorReports.mapNotNull { it.statusMessage?.message }
                    .joinToString(separator = "\n") { "• $it" } else errorReports.first().statusMessage?.message
                    ?: ""
            // Non-breaking spaces in server messages are replaced with normal spaces.
            state.value =
                state.value?.copy(newPasswordError = errorString.replace("\u00A0", " "))
        }
    }

    /**
     * Hands the password held by `userAuthService` back to the view; nothing is dispatched to the
     * view when that password is null.
     */
    private fun restorePassword() {
        viewBroadcaster.dispatch {
            userAuthService.password?.also { oldPassword ->
                setPasswordField(oldPassword, false)
            }
        }
    }

    /**
     * `LoggedOutError` from the re-login means the old password was wrong. The `isHandled` lambda
     * shows its own feedback and returns true in both branches.
     */
    private fun handleChangePasswordError(e: Throwable) {
        clearPasswordFields()
        errorHandler.handleThrowable(
            throwable = e,
            isHandled = {
                when (e) {
                    // User has entered wrong old password.
                    AuthException.LoggedOutError -> {
                        if (changePasswordCounterUseCase.isLimitReached()) {
                            showUserLockedDialog()
                        } else {
                            state.value = state.value?.copy(
                                oldPasswordError = getString(R.string.change_password_error_old_wrong),
                            )
                        }
                    }
                    // All unknown errors.
                    else -> {
                        showInternalError()
                    }
                }
                true
            })
    }

    /**
     * When offline, only the no-connection dialog is shown. When online, a progress dialog covers
     * the logout; `navigate` runs and the screen closes only after `logoutUser` completes. A
     * failure goes to `errorHandler` and the screen stays open.
     */
    private fun logoutAndNavigate(navigate: () -> Unit) {
        if (networkStatus.isOnline) {
            viewModelScope.launchWithProgress(
                onProgress = { showProgress ->
                    showProgressDialog(
                        show = showProgress,
                        messageId = R.string.logout_progress
                    )
                }
            ) {
                runCatching {
                    withContext(dispatchers.io) {
                        userAuthService.logoutUser().await()
                    }
                    navigate()
                    viewBroadcaster.dispatch { close() }
                }.onFailure {
                    errorHandler.handleThrowable(throwable = it)
                }
            }
        } else {
            showMessageDialog(
                message = Message.Id(
                    R.string.network_no_connection_try_again
                )
            )
        }
    }

    private fun returnToLogin() {
        domainService.navigateToLogin()
    }

    /**
     * Unlike `logoutAndNavigate`, this checks neither the network nor shows progress.
     */
    private fun logoutAndClose() {
        // The logout is started here; the login opens once it has ended, after the screen closed.
        domainService.logout()
        viewBroadcaster.dispatch { close() }
    }

    /**
     * Each emission updates `isOnline` and sets the snackbar: dismissed when online,
     * `LoadingEvent` when offline.
     */
    private fun observeNetworkStatus(): Job =
        viewModelScope.launch {
            networkStatus.observeNetworkState().collect {
                state.value = state.value?.copy(isOnline = it)
                if (it) {
                    snackbarEvents.value = SnackbarEvent.DismissEvent
                } else {
                    snackbarEvents.value = SnackbarEvent.LoadingEvent
                }
            }
        }

    /**
     * `newPassword` is captured on the main thread before launching, because `state` may change
     * while the request runs.
     */
    private fun changePassword(password: Password) {
        val newPassword = requireNotNull(state.value?.newPassword)
        viewModelScope.launch {
            runWithContext(dispatchers.io) {
                val welrenia = welreniaRepository.getWelreniaOrFetch().await()
                // A missing `regionId` is sent as "".
                changePasswordRepository.changePassword(
                    welrenia.regionId ?: "",
                    password,
                    newPassword = requireNotNull(state.value?.newPassword)
                ).await()
            }.onSuccess {
                // The counter is reset for any response, even one carrying error reports, since
                // reaching this point means the old password was accepted.
                setLoading(false)
                changePasswordCounterUseCase.reset()
                // The stored password is updated only when `reports` is non-null and holds no
                // ERROR entry. For null `reports`, `none` yields null, which is not `true`.
                if (it.reports?.none { it?.statusMessage?.resultType == ERROR } == true) {
                    userAuthService.updateDatabasePassword(newPassword)
                }
                handleChangePasswordResult(it)
            }.onFailure {
                setLoading(false)
                clearPasswordFields()
                errorHandler.handleThrowable(throwable = it)
            }
        }
    }

    /**
     * Throws `IllegalArgumentException` when `userAuthService` has no user.
     */
    private fun requireUsername(): Username = requireNotNull(userAuthService.user)

    /**
     * Loads on io and shows the dialog on `mainImmediate`. On failure the error is logged and the
     * dialog still opens, with empty texts.
     */
    fun onInfoClick() {
        viewModelScope.launch {
            runWithContext(dispatchers.io) {
                val recommendationText =
                    bundleManager.loadRootInfo().await()
                withContext(dispatchers.mainImmediate) {
                    showPasswordRecommendation(recommendationText)
                }
            }.onFailure {
                Timber.e(it, "Failed to load password recommendationText")
                showPasswordRecommendation(RootConfig.PasswordRecommendation("", ""))
            }
        }
    }

    /**
     * Every edit clears all three field errors, so stale messages disappear while typing.
     */
    fun onPasswordsChanged(
        oldPassword: Password,
        newPassword: Password,
        newPasswordRepeat: Password
    ) {
        state.value = state.value?.copy(
            oldPassword = oldPassword,
            newPassword = newPassword,
            newPasswordRepeat = newPasswordRepeat,
            oldPasswordError = null,
            newPasswordError = null,
            newPasswordRepeatError = null
        )
    }

    fun showUsernameMessage() {
        viewBroadcaster.dispatch {
            showMessage(requireUsername())
        }
    }

    /**
     * Order matters: the UI is disabled, the new passwords are compared locally, then the old
     * password is confirmed by `loginUser` before `changePassword` is called. A mismatch stops
     * here without any network call.
     */
    fun onSaveClick() {
        val oldPassword = requireNotNull(state.value?.oldPassword)
        setLoading(true)
        val hasNewPasswordInputError = validateNewPasswords()
        if (hasNewPasswordInputError) {
            setLoading(false)
            return
        }
        viewModelScope.launch {
            runWithContext(dispatchers.io) {
                userAuthService.loginUser(
                    login = requireUsername(),
                    password = oldPassword
                ).await()
            }.onSuccess {
                // The same old password that just passed login is sent as the current password of
                // the change.
                changePassword(password = oldPassword)
            }.onFailure {
                setLoading(false)
                handleChangePasswordError(it)
            }
        }
    }

    fun dismissKeyboard() {
        viewBroadcaster.dispatch {
            dismissKeyboard()
        }
    }

    /**
     * Confirming logs out, then navigates to login; `logoutAndNavigate` closes the screen only
     * after a successful logout.
     */
    fun showForgotPasswordDialog(message: Message) {
        loadingState.value = CustomDialog(
            title = Message.Text(getString(R.string.password_forgotten).centerBold()),
            message = message,
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = {
                logoutAndNavigate {
                    returnToLogin()
                }
            },
            onClose = { loadingState.value = null }
        )
    }

    // reset fields and dismiss keyboard
    fun onCancelClick() {
        clearPasswordFields()
        viewBroadcaster.dispatch {
            dismissKeyboard()
        }
    }

    /**
     * A null result, or any type other than `Encryption.Success` and `Encryption.Error`, is
     * ignored.
     */
    fun onBiometricResult(result: BiometricResult?) {
        when (result) {
            is Encryption.Success -> {
                // Reset fields after successful result of biometric prompt.
                viewBroadcaster.dispatch { resetFields() }
            }
            is Encryption.Error -> when (val error = result.error) {
                is UserMessageError -> {
                    // restore old password
                    restorePassword()
                }
                is LockedOutException, is CanceledException -> {
                    // Lockout or cancellation leaves biometrics deactivated. Confirming deletes
                    // the keys so the stored state matches, then resets the fields.
                    showMessageDialog(
                        Message.Id(R.string.biometrics_deactivated_prompt),
                        onDismiss = {
                            resetBiometric()
                            // clear fields
                            viewBroadcaster.dispatch { resetFields() }
                        }
                    )
                }
                is FallbackException -> {
                    // Unlike the lockout case, the keys are kept here; only the fields are reset.
                    showMessageDialog(
                        Message.Id(R.string.biometrics_too_many_tries_on_define_or_change),
                        onDismiss = {
                            // clear fields
                            viewBroadcaster.dispatch { resetFields() }
                        }
                    )
                }
                is MessageProvider -> {
                    // Errors that supply their own message show it as-is; any other error falls
                    // through to the internal-error handler.
                    showMessageDialog(error.userFriendlyMessage)
                }
                else -> {
                    showInternalError()
                }
            }
            else -> Unit
        }
    }
}
