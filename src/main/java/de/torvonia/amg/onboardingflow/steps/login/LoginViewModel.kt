package de.torvonia.amg.onboardingflow.steps.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import app.credentials.Username
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.core.android.model.Password
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * View model for the Login view mirroring to the [LoginFragment]
 *
 * @property bundleManager bundle manager used to get the customized values for the app
 * @property biometricState biometric state used to check if device supports biometric
 * @property selectedInsuranceProvider the currently selected insurance to show the insurance name on it
 * @property timeoutHandling service to reset the session's timeout
 * @property maintenanceHandler handler to get the info if the app is on maintenance right now
 */
class LoginViewModel(
    private val bundleManager: InsuranceBundleManager,
    private val biometricState: BiometricAvailabilityChecker,
    selectedInsuranceProvider: ModuleDescriptor,
    private val timeoutHandling: SessionController,
    private val maintenanceHandler: MaintenanceWindowService
) : BaseViewModel() {

    companion object {
        // Number of failed attempts from which on the view is told to show the login error
        private const val MAX_FAILED_ATTEMPTS = 2
        /**
         * Held in the companion, so the count is shared by all instances and survives recreation
         * of the view model. It is reset to 0 only by a successful login.
         */
        private var failedAttempts = 0
    }

    /**
     * Starts with a non-null state, so the ?.copy calls below take effect. On a null value they
     * would do nothing.
     */
    private val viewStateData = MutableLiveData<LoginViewState>(LoginViewState())
    private val loadingData = MutableLiveData(false)

    val events = ViewBroadcaster<LoginView>()
    val loginViewState: LiveData<LoginViewState>
        get() = viewStateData
    val loading: LiveData<Boolean>
        get() = loadingData

    init {
        observeLoadingState()
        // Falls back to a maximum password length of 14 when there is no root config or no
        // configured value.
        viewStateData.value = viewStateData.value?.copy(
            insuranceName = selectedInsuranceProvider.displayName,
            passwordMaxLength = bundleManager.getRootBundle()?.passwordMaxLength ?: 14
        )
    }

    private fun handleError(error: Throwable) {
        if (failedAttempts >= MAX_FAILED_ATTEMPTS) {
            events.dispatch {
                showLoginError()
            }
        }

        // Only AuthException.LoggedOutError is reported as wrong credentials. Every other error
        // maps to the internal error text.
        val errorRes: Message.Id = if (error == AuthException.LoggedOutError) {
            Message.Id(R.string.login_error_credentials_wrong)
        } else {
            Message.Id(R.string.internal_error)
        }
        // Each failure clears the entered password and re-enables the UI.
        viewStateData.value = viewStateData.value?.copy(
            password = Password.empty(),
            uiElementEnabled = true,
            errorMessage = errorRes
        )
        failedAttempts++
    }

    /**
     * Finish the login and switch to MainActivity
     */
    private fun finishLogin() {
        viewStateData.value = viewStateData.value?.copy(uiElementEnabled = true)
        events.dispatch {
            onLoginResult(LoginEvent.ON_SUCCESS)
        }
    }

    /**
     * Observe the network state to show the [Snackbar] in the right visibility
     */
    private fun observeLoadingState() {
        networkStatus.observeNetworkStatus { loading: Boolean ->
            loadingData.value = loading
            // The snackbar is visible only while nothing is loading.
            setSnackbarVisible(!loading)
        }
    }

    /**
     * Submit password to biometric
     * Navigate user to biometric authentication screen
     */
    private fun submitPassword(password: Password) {
        // Resets the session timeout before the biometric prompt. onBiometricResult dismisses it
        // when the result arrives.
        timeoutHandling.reset()
        events.dispatch {
            showBiometricAuthentication(password, UserAuthState.LoggedOut, true)
        }
    }

    /**
     * Handle the biometric result and act corresponded
     */
    fun onBiometricResult(result: BiometricResult?) {
        timeoutHandling.dismiss()
        // A null result or a type not listed here matches no branch, so only the timeout dismissal
        // happens.
        when (result) {
            is Encryption.Success -> {
                finishLogin()
            }
            is Encryption.Error -> {
                viewStateData.value = viewStateData.value?.copy(uiElementEnabled = true)
                val error: Throwable = result.error
                when (error) {
                    is BiometricException.UserMessageError -> {
                        // Retries the biometric setup with the password still held in the view
                        // state.
                        submitPassword(viewStateData.requireValue().password)
                    }
                    is BiometricException.CanceledException -> {
                        // non fatal, just warning
                        showMessage(Message.Id(R.string.biometrics_deactivated_prompt), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }
                    is BiometricException.FallbackException -> {
                        // non fatal, just warning on user side
                        val text: Int = R.string.biometrics_too_many_tries_on_define_or_change
                        // Canceled and fallback errors only show a snackbar. The login is not
                        // finished here.
                        showMessage(Message.Id(text), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }
                    else -> {
                        // The password login has already completed, so any other biometric error
                        // still finishes the login.
                        finishLogin()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Show the imprint text of the bundle configuration, if there is one
     */
    fun onFurtherInformationClicked() {
        // Dispatches only when both the root config and its imprint text are non-null.
        bundleManager.getRootBundle()?.imprint?.let {
            events.dispatch {
                showImprint(it)
            }
        }
    }

    /**
     * Reflect the changes by the user to the view state
     */
    fun onPasswordChanged(password: CharArray) {
        // Reflect the changes by the user to the view state
        viewStateData.value = viewStateData.value?.copy(
            password = Password(password)
        )
    }

    /**
     * Report to the view that the user forgot the password
     */
    fun onPasswordForgotten() {
        events.dispatch {
            onLoginResult(LoginEvent.ON_PASSWORD_FORGOTTEN_CLICKED)
        }
    }

    /**
     * Report to the view that the user clicked register; the login step opens the registration
     */
    fun onRegisterClicked() {
        events.dispatch {
            onLoginResult(LoginEvent.ON_REGISTRATION_CLICKED)
        }
    }

    /**
     * When user clicks on the Login button, call login with handling the UI
     */
    fun onLoginClicked() {
        // report an active maintenance to the view, instead of logging in
        if (maintenanceHandler.hasActiveMaintenance()) {
            events.dispatch {
                onLoginResult(LoginEvent.ON_IN_MAINTENANCE)
            }
            return
        }
        val username = viewStateData.value?.username
        username?.let {
            val password = viewStateData.value?.password
            password?.let {
                // Disables input and clears the previous error while the request runs. Nothing
                // happens unless both username and password are present.
                viewStateData.value = viewStateData.value?.copy(uiElementEnabled = false, errorMessage = null)
                resetViewState()

                // The request runs on the io scheduler and its callbacks run on main, which
                // LiveData.value assignments require. The subscription is added to disposables.
                userAuthService.loginUser(username, it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribeBy(
                        onError = { error: Throwable ->
                            handleError(error)
                        },
                        onComplete = {
                            failedAttempts = 0
                            if (biometricState.isBiometricAvailable()) {
                                // Biometric setup is offered only when the device supports it.
                                // Otherwise the login finishes directly.
                                submitPassword(password)
                            } else {
                                finishLogin()
                            }

                        }
                    )
                    .addTo(disposables)
            }
        }

    }

    /**
     * When the username has been inserted
     */
    fun onUsernameChanged(username: String) {
        viewStateData.value = viewStateData.value?.copy(
            username = Username(username, false)
        )
    }

}
