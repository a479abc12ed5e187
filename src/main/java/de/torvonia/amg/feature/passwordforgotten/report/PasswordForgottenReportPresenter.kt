/*
 * Drives the report step of the password-forgotten flow, which needs the user's data, a security
 * answer and a postbox-delivery choice. Each change to the answer, the postbox flag or the network
 * status goes through updateSubmitState, which sets the submit button and an input notice.
 * sendRequest waits until the device is online, calls ForgetPasswordRepository and sends the user
 * to another screen or shows a message, depending on the response. Call updateUserData before
 * sendRequest, or the request carries the initial default data.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.odatamodel.model.ForgotPassword
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ui.message.ErrorNotice

class PasswordForgottenReportPresenter @Inject constructor(
    private val forgetPasswordRepository: ForgetPasswordRepository
) : PasswordForgottenPresenter<PasswordForgottenReportPresenter.View>() {

    interface View : PasswordForgottenPresenter.PasswordForgottenView {
        override fun showMessage(message: Message)
        fun showDeliveryPostbox()
        fun showGenericDialog()
        fun showInputState(state: ErrorNotice)
        fun refreshView()
        fun showPostboxDeliveryChecked(checked: Boolean)
    }

    companion object {
        /**
         * These are matched as strings against statusMessage.number in showForgotPasswordStatus;
         * any other number falls through to a plain snackbar.
         */
        const val STATUS_TOAST = "198"
        const val STATUS_INPUT_ERROR = "127"
        const val STATUS_NAVIGATE_BACK = "313"
    }

    @VisibleForTesting
    var passwordForgottenUserData: PasswordForgottenUserData =
        PasswordForgottenUserData("", "", "", "")

    private var postboxDeliveryChecked: Boolean = false

    @VisibleForTesting
    var answer: String = ""

    /**
     * This is only reached for responses whose result type is not SUCCESS, and it routes them by
     * their status number.
     */
    private fun showForgotPasswordStatus(forgotPassword: ForgotPassword) {
        when (forgotPassword.statusMessage.number) {
            STATUS_TOAST -> {
                view?.showSnackbar(Message.Text(forgotPassword.statusMessage.message))
                navigator.showReportResult()
            }
            STATUS_INPUT_ERROR -> {
                view?.showMessage(Message.Id(R.string.error_check_single_input))
                view?.showDeliveryPostbox()
            }
            STATUS_NAVIGATE_BACK -> navigator.showReportScreen()
            else -> view?.showSnackbar(Message.Text(forgotPassword.statusMessage.message))
        }
    }

    /**
     * Offline takes priority over every other case. For example, online with an empty answer and
     * postbox unchecked gives MissingFieldsError, and every other online case gives UnknownError.
     */
    private fun updateInputState(isOnline: Boolean, isInputValid: Boolean, hasDeliveryOptions: Boolean) {
        val state = when {
            !isOnline -> ErrorNotice.OfflineError
            !isInputValid && hasDeliveryOptions -> ErrorNotice.UnknownError
            !isInputValid && !hasDeliveryOptions -> ErrorNotice.MissingFieldsError
            else -> ErrorNotice.UnknownError
        }
        view?.showInputState(state)
    }

    /**
     * The answer counts as valid as soon as it is non-empty, so a whitespace-only answer also
     * enables submit.
     */
    fun onAnswerChanged(answer: String) {
        this.answer = answer
        updateSubmitState(networkStatusProvider.isOnline, this.answer.isNotEmpty(), postboxDeliveryChecked)
    }

    fun onPostboxDeliveryChanged(checked: Boolean) {
        postboxDeliveryChecked = checked
        updateSubmitState(networkStatusProvider.isOnline, answer.isNotEmpty(), postboxDeliveryChecked)
        view?.showPostboxDeliveryChecked(checked)
    }

    /**
     * This calls observeNetworkStatusLegacy on every call, before it stores the data and asks the
     * view to redraw.
     */
    fun updateUserData(passwordForgottenUserData: PasswordForgottenUserData) {
        observeNetworkStatusLegacy()

        this.passwordForgottenUserData = passwordForgottenUserData

        view?.refreshView()
    }

    fun sendRequest() {
        view?.showProgress(R.string.send_progress)
        view?.showLoading()

        // If postbox delivery is chosen, the answer is sent empty whatever was typed. Both values
        // are captured here, so edits made while the request runs do not change it.
        val answerInternal = if (postboxDeliveryChecked) "" else answer
        val postboxDeliveryInternal = postboxDeliveryChecked

        // The repository result is subscribed only after onOnline completes. doFinally hides the
        // progress indicator after both success and error.
        val disposable = onOnline()
            .andThen(forgetPasswordRepository.forgotPassword(
                passwordForgottenUserData.regionId,
                passwordForgottenUserData.userName,
                passwordForgottenUserData.insuranceNumber,
                passwordForgottenUserData.welreniaNumber,
                passwordForgottenUserData.lastName,
                passwordForgottenUserData.firstName,
                passwordForgottenUserData.securityQuestion,
                answerInternal,
                postboxDeliveryInternal
            ))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { view?.hideProgress() }

        // Added to compositeDisposable so the request ends with the presenter.
        disposable.subscribeBy(
            onError = {
                view?.showGenericDialog()
            },
            onSuccess = { response ->
                if (response.statusMessage.resultType == StatusMessage.ResultType.SUCCESS) {
                    // A successful response with a non-blank email opens the email report screen
                    // along with the user data; without an email, the plain report screen opens.
                    if (response.email.isNotNullOrBlank()) {
                        navigator.showReportEmail(response.email.toString(), passwordForgottenUserData)
                    } else {
                        navigator.showReportScreen()
                    }
                } else {
                    showForgotPasswordStatus(response)
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Submit is enabled only when online and either the answer is non-empty or postbox delivery is
     * checked. For example, online with an empty answer and postbox checked gives true || … =
     * enabled, while offline is always disabled.
     */
    @VisibleForTesting
    fun updateSubmitState(isOnline: Boolean, inputValid: Boolean, postboxDeliveryChecked: Boolean) {
        view?.setSubmitEnabled(
            (isOnline && inputValid)
                || (isOnline && postboxDeliveryChecked)
        )

        updateInputState(isOnline, inputValid, postboxDeliveryChecked)
    }

    /**
     * Network changes reuse the stored answer and postbox flag, so the button follows connectivity
     * without any new input.
     */
    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        updateSubmitState(isOnline, answer.isNotEmpty(), postboxDeliveryChecked)
    }
}
