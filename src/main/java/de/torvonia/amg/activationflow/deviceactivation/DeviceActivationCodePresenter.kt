/*
 * Drives the device activation code screen: it submits the entered code through the second-factor
 * manager, asks the repository how a code will be delivered, and turns each result into navigation
 * or view updates. Both network calls switch to the main scheduler and are added to
 * compositeDisposable. The submitError flag links failed submits, clearSubmitError and
 * updateSubmitState, which derives the submit button's enabled state and hint. Failed attempts are
 * counted on the router, and the flow leaves this screen after MAX_ATTEMPTS. View calls are
 * guarded with ?. or let, so they are skipped while no view is attached.
 */
package de.torvonia.amg.activationflow.deviceactivation

import app.selrira.error.SelriraError
import app.selrira.error.SelriraService
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.activationflow.R
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class DeviceActivationCodePresenter @Inject constructor(
    private val activationFlowNavigator: ActivationFlowNavigator,
    private val activationFlowManager: ActivationFlowManager,
    private val bundleManager: InsuranceBundleManager,
    private val deviceActivationRepository: DeviceActivationRepository
) : BaseNetworkPresenter<DeviceActivationCodePresenter.DeviceActivationView>() {

    /**
     * Set by every failed or unrecognised submit and cleared only in clearSubmitError; while it is
     * true, updateSubmitState keeps the button disabled whatever the code length.
     */
    private var submitError: Boolean = false

    /**
     * Looked up from Koin on first access instead of through the constructor, so the lookup runs
     * only when a code is first submitted.
     */
    private val secondFactorAuthManager: SecondFactorAuthManager by lazy {
        KoinJavaComponent.getKoin().get<SecondFactorAuthManager>()
    }

    interface DeviceActivationView : MvpViewContract, FragmentEventListener {
        fun setInputEnabled(enabled: Boolean)
        fun getActivationCode(): String
        fun clearInput()
        fun showInitialState()
        override fun showMessage(messageNotice: Message)
        fun setSubmitButtonState(enabled: Boolean, error: ErrorNotice)
        fun setProgressVisible(visible: Boolean)
        fun showDeviceNotActivated()
    }

    fun isActivationRequired(): Boolean {
        // A missing config or missing qrCodes yields false, so activation is then treated as not
        // required.
        return bundleManager.getInsuranceConfig()?.qrCodes?.deviceActivation ?: false
    }

    /**
     * The input is locked, alerts are dismissed, progress is shown and a BackEvent is sent before
     * the request starts; the success and error handlers undo parts of this.
     */
    fun submitActivationCode(activationCode: String) {
        view?.let {
            it.setInputEnabled(false)
            it.dismissAlerts()
            it.setProgressVisible(true)
            it.onEvent(FragmentEvent.BackEvent)
        }
        // Throws IllegalArgumentException when no user is signed in, before any request is made.
        val username = requireNotNull(userAuthService.user)
        secondFactorAuthManager.activate(username, activationCode.toCharArray())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { registrationState ->
                    when (registrationState) {
                        // Only this state moves forward to device setup; the progress indicator is
                        // left to the next screen.
                        SelriraService.RegistrationState.DEVICE_ACTIVATED -> {
                            activationFlowNavigator.navigateToDeviceSetup()
                        }

                        SelriraService.RegistrationState.APPLICATION_REGISTERED -> {
                            // The application is registered but the device is not activated, so
                            // the view shows that state instead of navigating.
                            view?.showDeviceNotActivated()
                        }

                        else -> {
                            // Any other state counts as a failed submit. Input is re-enabled
                            // before updateSubmitState so the hint reflects the current code.
                            submitError = true
                            view?.setInputEnabled(true)
                            updateSubmitState()
                            activationFlowNavigator.navigateToDeviceCheck()
                            Timber.d("Unknown result from activation: $registrationState")
                        }
                    }
                },
                onError = { throwable ->
                    submitError = true
                    view?.let {
                        // Input and progress are restored and the button state recalculated before
                        // the error is handed to the global handler.
                        it.setInputEnabled(true)
                        it.setProgressVisible(false)
                        updateSubmitState()
                        it.onEvent(FragmentEvent.CancelEvent)
                    }
                    handleErrorGlobal(
                        throwable = throwable,
                        onUnsupportedVersion = { activationFlowNavigator.navigateToDeviceCheck() },
                        onExtra = {
                            when {
                                // Only these two error types count toward MAX_ATTEMPTS through
                                // onActivationFailed; other extra errors go straight to the device
                                // check.
                                throwable is SelriraError.ErrorWithEventOnly -> onActivationFailed(Message.Id(R.string.registration_device_activation_code_invalid))
                                throwable is SelriraError.ActivationCodeExpiredError -> onActivationFailed(Message.Id(R.string.registration_activation_code_expired))
                                else -> activationFlowNavigator.navigateToDeviceCheck()
                            }
                        }
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    fun resetActivationFlow() {
        // Moving the flow back to NOT_STARTED and showing the initial view lets the user start
        // activation again.
        activationFlowManager.setActivationFlowStep(ActivationFlowManager.ActivationFlowStep.NOT_STARTED)
        view?.showInitialState()
    }

    fun onNextClicked() {
        // Only sets the shared session loading flag; no request is started here.
        sessionRepository.setLoading(true)
    }

    fun requestActivationCode() {
        view?.let {
            // Shows progress and sends a BackEvent, as submitActivationCode does; the error path
            // hides it again and sends CancelEvent.
            it.setProgressVisible(true)
            it.onEvent(FragmentEvent.BackEvent)
        }
        deviceActivationRepository.fetchDeliveryMethod()
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { method ->
                    when (method) {
                        // The OGS delivery method leads to the status screen; every other method
                        // leads to confirmation.
                        DeviceActivationRepository.DeliveryMethod.DELIVERY_METHOD_OGS -> {
                            activationFlowNavigator.navigateToDeviceStatus()
                        }

                        else -> activationFlowNavigator.navigateToDeviceConfirm()
                    }
                },
                onError = { throwable ->
                    view?.let {
                        it.setProgressVisible(false)
                        it.onEvent(FragmentEvent.CancelEvent)
                    }
                    handleErrorGlobal(
                        throwable = throwable,
                        shouldShowDialog = {
                            if (throwable is DeviceActivationRepository.DeviceActivationException) {
                                view?.showSnackbar(Message.Text(throwable.statusMessage.message))
                                true
                            } else {
                                false
                            }
                        }
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    fun onRetry() {
        // Re-subscribes to network status, which later calls onNetworkAvailabilityChanged.
        observeNetworkStatusLegacy()
    }

    fun clearSubmitError() {
        submitError = false
        view?.let {
            // Clearing the input first means updateSubmitState sees an empty code, so the button
            // is disabled with the blank-input hint.
            it.clearInput()
            updateSubmitState()
        }
    }

    fun onActivationFailed(message: Message) {
        // The counter goes up and the message is shown before the limit check, so on the third
        // failure the message still appears before navigation.
        router.incrementDeviceActivationTries()
        view?.showMessage(message)
        // Once deviceActivationTries reaches MAX_ATTEMPTS (3), the counter is reset and the flow leaves
        // this screen.
        if (router.deviceActivationTries >= MAX_ATTEMPTS) {
            router.resetDeviceActivationTries()
            activationFlowNavigator.navigateToDeviceFragment(DialogConstants.REQUEST_CODE_TOO_MANY_TRIES)
        }
    }

    override fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean) {
        // Runs on every change, online or offline, and so also clears any typed code.
        clearSubmitError()
    }

    /**
     * Example: "1234567" has 7 characters, so the button is disabled with the 8-character hint. An
     * 8-character code while online with no error enables the button, which is then paired with
     * UnknownError.
     */
    private fun updateSubmitState() {
        // A detached view yields an empty string, which falls into the blank case.
        val activationCode = view?.getActivationCode().orEmpty()
        val characterCountOk = activationCode.length >= MIN_CODE_LENGTH
        val enabled = characterCountOk &&
                networkStatusProvider.isOnline &&
                !submitError

        // The first matching case wins, so a blank code hides any submit or offline error.
        val error = when {
            activationCode.isBlank() -> ErrorNotice.CustomError(R.string.device_activation_code_input_blank)
            !characterCountOk -> ErrorNotice.CustomError(R.string.code_input_8_characters_hint)
            submitError -> ErrorNotice.CustomError(R.string.accessibility_input_missing_or_not_valid)
            !networkStatusProvider.isOnline -> ErrorNotice.OfflineError
            else -> ErrorNotice.UnknownError
        }

        view?.setSubmitButtonState(
            enabled = enabled,
            error = error
        )
    }

    companion object {
        /**
         * A minimum length only; longer codes also pass the check.
         */
        const val MIN_CODE_LENGTH = 8
        const val MAX_ATTEMPTS = 3
    }

}
