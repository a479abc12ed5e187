/*
 * Runs the code step as two network calls in sequence: confirmCode checks the code with the Ueweg
 * repository, and only after that completes does submitRegistration send the collected
 * RegistrationData. validateCodeInput derives the view's notice and the confirm button state from
 * the code length and network status, and network changes rerun that check through the view.
 * setRegistrationData must come first, because reading the lateinit registrationData while unset
 * throws.
 */
package de.torvonia.amg.registration.flow.phonecode

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.registration.BundleAwarePresenter
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.model.RegistrationData
import de.torvonia.amg.repositories.management.RegistrationConfirmUewegRepository
import de.torvonia.amg.repositories.management.RegistrationRequestRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ui.message.ErrorNotice

class PhoneActivationCodePresenter @Inject constructor(
    private val registrationConfirmUewegRepository: RegistrationConfirmUewegRepository,
    private val registrationRequestRepository: RegistrationRequestRepository,
) : BundleAwarePresenter<PhoneActivationCodePresenter.View2>() {

    interface View2 : MvpViewContract {
        fun limitCodeInput()
        fun showValidationState(reason: ErrorNotice)
        fun navigateToSuccess()
        fun validateCodeInput()
        fun setConfirmEnabled(enabled: Boolean)
        fun close()
        fun navigateBack()
    }

    private lateinit var registrationData: RegistrationData

    /**
     * Rerunning validation through the view means a lost connection disables the confirm button
     * and shows the offline notice without any user input.
     */
    override fun onNetworkAvailabilityChanged(status: Boolean) {
        view?.validateCodeInput()
    }

    fun onChangePhoneNumberClicked() {
        view?.navigateBack()
    }

    fun onCancel() {
        errorNavigator.logout()
        view?.close()
    }

    fun confirmCode(mTAN: String) {
        // Only overlong codes are stopped here, and shorter ones still reach the repository. For
        // example, a 7-character code shows the length error and makes no request.
        if (mTAN.length > CODE_LENGTH) {
            view?.showLoading()
            view?.showMessage(Message.Id(R.string.reg_phone_code_input_length_error))
            return
        }
        view?.showProgress(R.string.registration_registering)
        view?.showLoading()
        val regionId = registrationData.insurance.regionId
        // The confirmation only signals completion. Here the registration is submitted only after
        // the code has been accepted.
        registrationConfirmUewegRepository.confirmUeweg(regionId, registrationData.uewegId, mTAN)
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onComplete = {
                    submitRegistration(registrationData)
                },
                onError = {
                    view?.hideProgress()
                    // The backend's own reason for a refused code (its status message) is shown.
                    handleErrorGlobal(it, shouldShowDialog = {
                        if (it is RegistrationConfirmUewegRepository.ConfirmErrorException) {
                            // For ConfirmErrorException it returns true after showing the backend
                            // errors. Any other error returns false and is left to
                            // handleErrorGlobal.
                            view?.showMessage(Message.MultilineText(it.errors))
                            true
                        } else false
                    })
                }
            ).addTo(compositeDisposable)
    }

    fun setRegistrationData(registrationData: RegistrationData) {
        this.registrationData = registrationData
        // Network observation starts only once registration data is present.
        observeNetworkStatusLegacy()
    }

    @VisibleForTesting
    fun submitRegistration(registrationData: RegistrationData) {
        view?.showProgress(R.string.registration_registering)
        registrationRequestRepository.register(
            username = registrationData.username,
            password = registrationData.password,
            insuranceNumber = registrationData.insurance.number,
            numberOfWelrenia = registrationData.welreniaNumber,
            email = registrationData.email,
            regionId = registrationData.insurance.regionId,
            uewegId = registrationData.uewegId,
            countryCode = registrationData.countryCode,
            cellPhoneNumber = registrationData.mobileNumber,
            useMailForCommunication = registrationData.useMailForCommunication,
            usePhoneForCommunication = registrationData.usePhoneForCommunication,
            registrationMethod = registrationData.registrationMethod,
        )
            .observeOn(schedulerProvider.main())
            .subscribe(
                { message ->
                    view?.hideProgress()
                    // An empty response means success. Any non-empty text is shown as a message,
                    // and the user stays on this step.
                    if (message.isNotEmpty()) {
                        view?.showMessage(Message.Text(message))
                    } else {
                        view?.navigateToSuccess()
                    }
                },
                {
                    view?.hideProgress()
                    this.handleErrorGlobal(it)
                }
            ).addTo(compositeDisposable)
    }

    fun validateCodeInput(code: String) {
        val isCodeValid = code.length == CODE_LENGTH

        // Offline is checked first, so it wins over a bad length. Online "12345" gives the
        // not-valid notice, offline "123456" gives OfflineError, and only online "123456" gives
        // UnknownError with the button enabled.
        val noticeType = when {
            !networkStatusProvider.isOnline -> ErrorNotice.OfflineError

            !isCodeValid -> ErrorNotice.CustomError(
                Message.Id(R.string.reg_phone_code_input_not_valid)
            )

            else -> ErrorNotice.UnknownError
        }

        view?.let {
            it.showValidationState(noticeType)
            it.setConfirmEnabled(isCodeValid && networkStatusProvider.isOnline)
            it.limitCodeInput()
        }
    }

    companion object {
        /**
         * Shared by validateCodeInput's exact-length check, confirmCode's upper bound and the
         * fragment's debounced text listener.
         */
        const val CODE_LENGTH = 6
    }
}
