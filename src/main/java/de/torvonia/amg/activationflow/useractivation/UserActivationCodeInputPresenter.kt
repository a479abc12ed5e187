/*
 * Runs the activation code entry screen: as the user types it picks an input hint and sets whether
 * the submit button is enabled, and on submit it sends the code and moves the activation flow on.
 * Submitting first fetches the extra validation fields for the code. If none are needed, it
 * activates the user and then the second factor and goes to the security question step. Otherwise
 * it hands the fields and the code to the additional validation screen. A failed submit sets
 * submitFailed, which keeps the button disabled until the next edit of the code.
 */
package de.torvonia.amg.activationflow.useractivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowResources
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.AdditionalValidationFieldRepository
import de.torvonia.amg.repositories.selfservice.UserActivationRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.Message
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.selrira.error.SelriraError
import app.selrira.error.SelriraException
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent.getKoin

class UserActivationCodeInputPresenter @Inject constructor(
    private val additionalValidationFieldRepository: AdditionalValidationFieldRepository,
    private val bundleManager: InsuranceBundleManager,
    private val userActivationRepository: UserActivationRepository,
) : BaseUserActivationPresenter<UserActivationCodeInputPresenter.View2>() {

    companion object {
        const val HELP_PAGE_URL = "https://www.insurer.example/help/"
        /**
         * Checked by isCodeLengthValid: a 7-character code keeps submit disabled and shows the
         * 8-character hint, while 8 or more passes.
         */
        const val MIN_CODE_LENGTH = 8
    }

    interface View2 : MvpViewContract {

        val activationCode: String

        fun clearCodeError()

        override fun showMessage(message: Message)

        fun setSubmitButtonState(isEnabled: Boolean, hintError: ErrorNotice)

        fun hideKeyboard()

        fun setInputEnabled(enabled: Boolean)
    }

    /**
     * Set by the submit error handler and cleared only by onCodeChanged; while true, submit stays
     * disabled even for a long enough code while online.
     */
    private var submitFailed = false

    /**
     * Resolved from Koin on first use, which happens when a code needing no extra fields is
     * submitted.
     */
    private val secondFactorLazy = lazy {
        getKoin().get<SecondFactorAuthManager>()
    }
    private val secondFactor: SecondFactorAuthManager
        get() = secondFactorLazy.value

    /**
     * The shouldShowDialog callback shows the error list of an ActivationException and answers
     * true, and answers false for any other throwable.
     */
    private fun showSubmitError(throwable: Throwable) {
        handleErrorGlobal(
            throwable = throwable,
            onMessage = { message, _ ->
                view?.showMessage(message)
            },
            shouldShowDialog = {
                if (throwable is UserActivationRepository.ActivationException) {
                    view?.showMessage(Message.MultilineText(throwable.errors))
                    true
                } else false
            },
            onExtra = {
                if (throwable is SelriraException) {
                    // Only Selrira errors get a message here; any other unmatched error shows
                    // nothing.
                    when (throwable) {
                        is SelriraError.ErrorWithEventOnly -> {
                            view?.showMessage(Message.Id(ActivationFlowResources.StringIds.registration_activation_code_invalid))
                        }
                        is SelriraError.ActivationCodeExpiredError -> {
                            view?.showMessage(Message.Id(ActivationFlowResources.StringIds.registration_activation_code_expired))
                        }
                        else -> {
                            // Selrira errors other than the two matched types open the repeat
                            // prompt instead of a message.
                            activationFlowNavigator.showErrorMessageWithRepeat()
                        }
                    }
                }
            },
        )
    }

    /**
     * With no view attached this gives false, so submit cannot be enabled.
     */
    private fun isCodeLengthValid(): Boolean {
        return view?.let {
            it.activationCode.length >= MIN_CODE_LENGTH
        } ?: false
    }

    /**
     * The first matching case sets the hint. For example, "ABC" gives the 8-character hint, while
     * a blank code or no view gives the not-entered hint.
     */
    private fun updateInputState() {
        val errorReason = when {
            view?.activationCode?.isBlank() ?: true -> {
                ErrorNotice.CustomError(ActivationFlowResources.StringIds.registration_activation_code_input_not_enter)
            }
            !isCodeLengthValid() -> {
                ErrorNotice.CustomError(ActivationFlowResources.StringIds.code_input_8_characters_hint)
            }
            submitFailed -> {
                ErrorNotice.CustomError(ActivationFlowResources.StringIds.accessibility_input_missing_or_not_valid)
            }
            networkStatusProvider.isOffline -> ErrorNotice.OfflineError
            else -> ErrorNotice.UnknownError
        }

        // All three must hold: online, at least 8 characters, and no failed submit since the last
        // edit.
        view?.setSubmitButtonState(
            isEnabled = (networkStatusProvider.isOnline && isCodeLengthValid() && !submitFailed),
            hintError = errorReason
        )
    }

    fun onCancelClicked() {
        // Like cancelling the additional-fields screen: the flow ends at the unlock screen.
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    fun isBundleFeatureEnabled(): Boolean {
        // A missing config or missing qrCodes gives false.
        return bundleManager.getInsuranceConfig()?.qrCodes?.userActivation ?: false
    }

    fun onBackClicked() {
        observeNetworkStatusLegacy()
    }

    fun openHelpPage() {
        activationFlowNavigator.openUrl(HELP_PAGE_URL)
    }

    /**
     * Any connectivity change recomputes the hint and the button, so going offline disables
     * submit.
     */
    override fun onNetworkAvailabilityChanged(networkIsOnline: Boolean) {
        updateInputState()
    }

    fun onCodeChanged() {
        // Clearing the flag before recomputing lets the button enable again after a failed submit.
        submitFailed = false
        view?.clearCodeError()
        updateInputState()
    }

    fun submitCode() {
        // Submits are ignored when no view is attached.
        val view = view ?: return
        val oneTime = view.activationCode

        // Progress is shown before the request and hidden in doFinally, which runs after success
        // or error.
        view.showProgress(ActivationFlowResources.StringIds.send_progress)
        view.showLoading()

        additionalValidationFieldRepository
            .fetchByTanId(oneTime)
            .flatMap { validationFields ->
                // Without extra fields the user is activated right away
                if (validationFields.isNoExtraFieldsNeeded) {
                    // User activation must complete before the second-factor activation starts.
                    // The map then passes validationFields on, so onSuccess can branch on it
                    // again. If userAuthService.user is null, requireNotNull throws inside the
                    // flatMap mapper, and RxJava sends that to onError.
                    userActivationRepository
                        .activateUser(UserActivationRepository.AdditionalFields(), oneTime)
                        .andThen(
                            secondFactor.activate(
                                userName = requireNotNull(userAuthService.user),
                                activationCode = oneTime.toCharArray()
                            )
                        )
                        .map { validationFields }
                } else {
                    // Extra fields are needed, so nothing is activated yet and the fields go on
                    // unchanged.
                    Single.just(validationFields)
                }
            }
            .observeOn(schedulerProvider.main())
            .doFinally {
                this@UserActivationCodeInputPresenter.view?.hideProgress()
            }
            .subscribeBy(
                onError = { throwable ->
                    submitFailed = true
                    updateInputState()
                    showSubmitError(throwable)
                },
                onSuccess = { validationFields ->
                    if (validationFields.isNoExtraFieldsNeeded) {
                        activationFlowManager.goToStep(ActivationFlowManager.ActivationFlowStep.SECURITY_QUESTION)
                    } else {
                        // The code is passed on so that the additional validation step can finish
                        // the activation with it.
                        activationFlowNavigator.navigateToAdditionalValidation(validationFields, oneTime)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

}
