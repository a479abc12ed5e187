/*
 * Drives a login screen: it holds the form state in a LiveData of LoginData, sends one-off calls
 * to the view through ViewBroadcaster, and runs navigation through the domain service. On
 * initialization it clears the consent lists, loads password and insurance settings from the
 * bundle manager and starts listening for timeout events. Submitting locks the form and calls the
 * auth service, and its result is handled on the main scheduler. Success either offers biometric
 * enrollment or goes straight to resetSession, and the biometric result then comes back through
 * onBiometricResult. Failed attempts are counted in a companion field that all instances share.
 */
package de.torvonia.amg.login.login

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import app.credentials.Username
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.login.R
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent.getKoin
import timber.log.Timber

/**
 * Login View Model which talks to the user auth service and the [LoginView].
 */
@HiltViewModel
class LoginViewModel @javax.inject.Inject constructor(
        private val bundleManager: InsuranceBundleManager,
        private val biometricState: BiometricAvailabilityChecker,
        private val bundlePreferences: ConsentPreferences
) : BaseViewModel() {

    /**
     * Exposed login data, which triggers the user interface if there are changes.
     */
    val state = MutableLiveData(LoginData())

    /**
     * Events where something is returned to the user interface.
     */
    val events = ViewBroadcaster<LoginView>()

    /**
     * Both services are fetched from Koin on first use rather than injected by Hilt, so they are
     * resolved during onInitialized, when startTimeoutHandling first touches securityHandling.
     */
    private val securityHandling: LoadingNavigator by lazy { getKoin().get<LoadingNavigator>() }
    private val maintenanceService: MaintenanceWindowService by lazy {
        getKoin().get<MaintenanceWindowService>()
    }

    /**
     * A read-only view of the same state object, so observers cannot set values through it.
     */
    val stateLive get() = state as LiveData<LoginData>

    /**
     * Unlocks the form and shows the message together, so a failed login never leaves the progress
     * lock on.
     */
    private fun showLoginMessage(message: Message) {
        state.consumePostValue {
            errorMessage = message
            showProgressAndLockElements = false
        }
        events.dispatch { onForgotPassword() }
    }

    /**
     * Starts the timeout handling for the login.
     */
    @VisibleForTesting
    fun startTimeoutHandling() {
        Timber.w("Initializing timeout handling.")
        // Every call adds one more subscription to disposables, and onInitialized makes the only
        // call shown.
        securityHandling.events
                .observeOn(schedulerProvider.main())
                .subscribe {
                    events.dispatch { onForgotPassword() }
                }
                .addTo(disposables)
    }

    @VisibleForTesting
    fun observeBiometricToggle() {
        // Mirrors the network status into the state and the view.
        networkStatus.observeNetworkStatus {
            state.consumePostValue { isOnline = it }
            viewEvents.dispatch { setSnackbarVisible(it.not()) }
        }
    }

    public override fun navigateBack() {
        domainService.navigateToSearch()
    }

    /**
     * A null result or any type other than Encryption.Error and Encryption.Success falls into the
     * empty branch and changes nothing.
     */
    fun onBiometricResult(result: BiometricResult?) {
        when (result) {
            is Encryption.Error -> {
                state.consumePostValue {
                    showProgressAndLockElements = false
                }
                when (result.error) {
                    is BiometricException.UserMessageError -> {
                        // Asks for enrollment again with the password stored in the state, which
                        // is the one onCredentialsChanged last stored.
                        requestBiometricEnrollment(state.requireValue().passwordValue)
                    }

                    is BiometricException.CanceledException -> {
                        showMessage(Message.Id(R.string.biometrics_deactivated_prompt), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }

                    is BiometricException.FallbackException -> {
                        showMessage(Message.Id(R.string.biometrics_too_many_tries_on_define_or_change), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }

                    else -> {
                        // Any other biometric error skips enrollment and carries on with the
                        // session as if biometrics had not been offered.
                        resetSession()
                    }
                }
            }

            is Encryption.Success -> resetSession()
            else -> {}
        }
    }

    fun showUsernameHint() {
        events.dispatch {
            // If there is no root bundle or it has no imprint, the lambda returns early and the
            // view gets no call.
            val name = bundleManager.getRootBundle()
                    ?.imprint ?: return@dispatch
            onInsuranceCompanySelected(name)
        }
    }

    fun submitLogin() {
        state.consumePostValue {
            showProgressAndLockElements = true
            errorMessage = null
        }
        resetViewState()
        // The credentials come from the state and not from parameters, so onCredentialsChanged
        // must have stored them first.
        loginUser(state.requireValue().usernameValue, state.requireValue().passwordValue)
    }

    private fun loginUser(username: Username, password: Password) {
        userAuthService.loginUser(username, password)
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                        onError = {
                            if (failedAttempts >= MAX_FAILED_ATTEMPTS) {
                                // The counter is checked before it is incremented. Failures one
                                // and two see 0 and 1 and leave the keyboard open, while the third
                                // sees 2, which meets MAX_FAILED_ATTEMPTS, and hides it.
                                events.dispatch {
                                    hideKeyboard()
                                }
                            }
                            if (it == AuthException.LoggedOutError) {
                                // Only AuthException.LoggedOutError counts as wrong credentials,
                                // and every other error shows the internal error text.
                                showLoginMessage(Message.Id(R.string.login_error_credentials_wrong))
                            } else {
                                showLoginMessage(
                                        Message.Id(R.string.internal_error)
                                )
                            }
                            failedAttempts++
                        },
                        onComplete = {
                            failedAttempts = 0
                            securityHandling.reset()
                            if (biometricState.isBiometricAvailable()) {
                                // After a successful login the counter and the timeout handling
                                // are reset before enrollment is offered with the password that
                                // was just accepted.
                                requestBiometricEnrollment(password)
                            } else {
                                resetSession()
                            }
                        }
                )
                .addTo(disposables)
    }

    @VisibleForTesting
    fun requestBiometricEnrollment(password: Password) {
        // Hands the view the password, the LoggedOut state and a true flag, so the view can drive
        // the biometric prompt whose outcome returns through onBiometricResult.
        events.dispatch { onLogin(password, UserAuthState.LoggedOut, true) }
    }

    fun openPrivacy() {
        viewEvents.dispatch { hideMessage() }
    }

    fun handleLoginButton() {
        // With active maintenance the maintenance notice shows instead of the registration.
        if (maintenanceService.hasActiveMaintenance()) {
            // Otherwise the about screen opens and any shown message is hidden.
            domainService.navigateBack()
        } else {
            domainService.navigateToAbout()
            viewEvents.dispatch { hideMessage() }
        }
    }

    override fun onInitialized() {
        // The state is replaced with a fresh LoginData first, so the config values and the
        // biometric flag written below land on clean data.
        state.value = LoginData()
        startTimeoutHandling()
        applyInsuranceConfig()
        state.consumePostValue {
            isBiometricSupported = biometricState.isBiometricAvailable()
        }
        // Passing empty lists clears any data protection and insurance terms consent that was
        // accepted earlier.
        bundlePreferences.setAcceptedDataProtection(emptyList())
        bundlePreferences.setAcceptedInsuranceTerms(emptyList())
    }

    fun onTimeout(isTimeout: Boolean) {
        if (isTimeout) {
            showSnackbarMessage(Message.Id(R.string.login_timeout_dialog_text))
            events.dispatch {
                onForgotPassword()
            }
        }
        // Network observation starts on every call, whether or not a timeout happened.
        observeBiometricToggle()
    }

    fun onHelpRequested() {
        events.dispatch {
            onForgotPassword()
        }
    }

    fun onCredentialsChanged(username: Username, password: Password) {
        state.consumePostValue {
            usernameValue = username
            passwordValue = password
            // An empty password keeps any error that is currently shown.
            if (password.string.isNotEmpty()) {
                errorMessage = null // clear error message when the user is entering a password again
            }
        }
    }

    @VisibleForTesting
    fun resetLoginForm() {
        state.consumePostValue {
            showProgressAndLockElements = false
            errorMessage = null
        }
        events.dispatch { onForgotPassword() }
    }

    /**
     * Reached after a login without biometrics, after biometric success and after unhandled
     * biometric errors.
     */
    fun resetSession() {
        // The timeout handling is dismissed and the form unlocked before the activation flow
        // checks the device and the session goes on.
        securityHandling.dismiss()
        state.consumePostValue {
            showProgressAndLockElements = false
        }
        viewEvents.dispatch {
            hideMessage()
        }
        domainService.navigateToCompose()
    }

    private fun applyInsuranceConfig() {
        state.consumePostValue {
            val insuranceConfig = bundleManager.getRootBundle()
            // The maximum length is set only when the root bundle gives one, and the value is
            // converted with toInt.
            insuranceConfig?.passwordMaxLength?.let { length ->
                passwordMaxLength = length.toInt()
            }
            val insuranceCompany = bundleManager.getInsuranceCompany()
            // The let returns the assignment's Unit, which is not null, so the error is logged
            // only when the company or its name is null.
            insuranceCompany?.name?.let { name ->
                selectedInsuranceCompanyName = name
            } ?: Timber.e("Missing insurance name.")
        }
    }

    /**
     * Because failedAttempts lives in the companion, every LoginViewModel instance shares one
     * counter, and it returns to 0 only after a successful login.
     */
    companion object {
        /**
         * Failed login attempts after which a further failure hides the keyboard.
         */
        private const val MAX_FAILED_ATTEMPTS = 2

        /**
         *  Shared counter on failed login attempts.
         */
        @VisibleForTesting
        private var failedAttempts: Int = 0
    }
}
