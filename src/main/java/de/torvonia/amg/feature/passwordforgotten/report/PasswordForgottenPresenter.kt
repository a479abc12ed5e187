/*
 * Drives the password-forgotten form, where the view pushes its field values into userData and
 * each change re-evaluates whether submit is allowed. start must run first, because it registers
 * the network listener and prefetches insurances. On submit the code checks the welrenia number,
 * waits for connectivity, and loads the insurances. It then stores the region and insurance number
 * of the current module in userData and sends the request. The response is routed either to the
 * security-question report flow or to the report screen, and errors are mapped by their code.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.domain.WelreniaNumberValidator
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter as BasePasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.odatamodel.model.ForgotPassword
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.management.InsuranceRepository
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent.getKoin
import timber.log.Timber
import javax.inject.Inject

class PasswordForgottenPresenter @Inject constructor(
    private val forgetPasswordRepository: ForgetPasswordRepository,
    private val insuranceRepository: InsuranceRepository
) : BasePasswordForgottenPresenter<PasswordForgottenPresenter.PasswordForgottenView>() {

    /**
     * Resolved through Koin on first use, while the repositories arrive through constructor
     * injection. Its identifier selects the region and the insurance during submit.
     */
    private val coreService: ModuleDescriptor by lazy { getKoin().get<ModuleDescriptor>() }

    /**
     * Starts with blank fields, so isInputValid stays false until updateViewState supplies input.
     * regionId, insuranceNumber and securityQuestion are filled in later by the submit chain.
     */
    @VisibleForTesting
    var userData = PasswordForgottenUserData(
        userName = "",
        firstName = "",
        lastName = "",
        welreniaNumber = ""
    )

    @VisibleForTesting
    fun handleError(error: Throwable) {
        // Error code "FACH-/GKV/OG50-147" shows the server message. "-144" opens code support.
        // "OG43-032" shows the message with a result code that closes the flow. Any other code
        // gets the generic wrong-input text, and retryable errors get the internal-error text.
        handleErrorGlobal(error,
            onMessage = { message, errorCode ->
                when (errorCode) {
                    "FACH-/GKV/OG50-147" -> view?.showMessage(message)
                    "FACH-/GKV/OG50-144" -> navigator.showCodeSupport()
                    "FACH-/GKV/OG43-032" -> view?.showMessage(message, DialogConstants.RESULT_CODE_CLOSE_PASSWORD_FORGOTTEN)
                    else -> view?.showMessage(Message.Id(R.string.password_forgotten_error_at_least_one_input_wrong))
                }

            },
            onRetry = {
                view?.showMessage(Message.Id(R.string.internal_error_with_repeat))
            })
    }

    @VisibleForTesting
    fun handleResponse(response: ForgotPassword) {
        // A response is handled only with resultType SUCCESS and id "/GKV/OG50". Number "129" with
        // a non-blank question opens the report-user flow carrying that question, and "313" opens
        // the report screen without question input. Anything else, such as SUCCESS with number
        // "200", is logged and shows the generic error.
        if (response.statusMessage.resultType == StatusMessage.ResultType.SUCCESS && response.statusMessage.id == "/GKV/OG50") {
            if (response.statusMessage.number == "129" && response.question.isNotNullOrBlank()) {
                navigator.showReportUser(userData.copy(securityQuestion = response.question))
                return
            } else if (response.statusMessage.resultType == StatusMessage.ResultType.SUCCESS && response.statusMessage.id == "/GKV/OG50" && response.statusMessage.number == "313") {
                navigator.showReportScreen(withoutSecurityQuestionInput = true)
                return
            }
        }
        Timber.e("Unhandled case for ${response.statusMessage}")
        view?.showMessage(Message.Id(R.string.internal_error_with_repeat))
    }

    fun showInitialForm() {
        view?.showCardImage()
    }

    fun start() {
        // The listener reads userData on each status change, so it always checks the latest input
        // instead of the input present when start ran.
        onNetworkStatusChanged {
            updateSubmitState(
                isOnline = it,
                isInputValid = isInputValid(userData)
            )
        }

        insuranceRepository.prefetchInsurances()
        view?.showContent()
    }

    fun onSubmitAction() {
        // This is the only check done before any network call. Blank fields are covered by the
        // disabled submit button instead.
        if (!WelreniaNumberValidator.isValid(userData.welreniaNumber)) {
            view?.showMessage(Message.Id(R.string.password_forgotten_error_at_least_one_input_wrong))
            return
        }

        view?.hideKeyboard()
        view?.showProgress(R.string.send_progress)

        // onOnline has to complete before the insurances load. doFinally hides the progress after
        // both success and error.
        val result = onOnline()
            .andThen(insuranceRepository.getInsurances())
            .doOnSuccess {
                // Takes the insurance belonging to the region of the current module
                userData = userData.copy(
                    regionId = coreService.identifier,
                    insuranceNumber = it.first { it.regionId == coreService.identifier }.number
                )
            }
            .flatMap {
                // This runs after doOnSuccess, so regionId has been set there just before.
                forgetPasswordRepository.forgotPasswordWithoutQuestion(
                    userData.regionId ?: throw IllegalStateException("Expected regionId to be set."),
                    userData.userName,
                    userData.insuranceNumber,
                    userData.welreniaNumber,
                    userData.lastName,
                    userData.firstName
                )
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally {
                view?.hideProgress()
            }

        result.subscribeBy(
            onError = {
                handleError(it)
            },
            onSuccess = {
                handleResponse(it)
            }
        ).addTo(compositeDisposable)
    }

    fun updateViewState(viewState: PasswordForgottenUserData) {
        userData = viewState
        // Uses the current online status, so typing while offline keeps submit disabled.
        updateSubmitState(networkStatusProvider.isOnline, isInputValid(viewState))
    }

    fun closeScreen() {
        navigator.returnToMain()
        view?.close()
    }

    private fun isInputValid(viewState: PasswordForgottenUserData): Boolean {
        return viewState.userName.isNotNullOrBlank()
                && viewState.firstName.isNotNullOrBlank()
                && viewState.lastName.isNotNullOrBlank()
                && viewState.welreniaNumber.isNotNullOrBlank()
    }

    @VisibleForTesting
    fun updateSubmitState(isOnline: Boolean, isInputValid: Boolean) {
        // The notice follows a priority: offline wins over missing fields. For example, offline
        // with empty fields shows OfflineError, and when both checks pass UnknownError is passed.
        view?.setSubmitEnabled(isOnline && isInputValid)
        view?.showConnectionState(
            when {
                !isOnline -> ErrorNotice.OfflineError
                !isInputValid -> ErrorNotice.MissingFieldsError
                else -> ErrorNotice.UnknownError
            }
        )
    }

    interface PasswordForgottenView : BasePasswordForgottenPresenter.PasswordForgottenView {
        fun showCardImage()
        fun showErrorSnackbarWithDelay(message: Message)
        fun hideKeyboard()
        override fun showMessage(message: Message)
        fun showConnectionState(state: ErrorNotice)
        fun close()
        fun showContent()
    }
}
