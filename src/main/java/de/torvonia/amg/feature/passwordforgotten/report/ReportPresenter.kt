/*
 * Builds a forgotten-password request from the collected user data, sends it through the
 * repository and turns the result into navigation or a message on the view. Submitting follows
 * network availability. Progress is shown from subscription until the request ends either way. The
 * not-your-mail dialog is published through messages and sends the same request again on confirm.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ReportPresenter @Inject constructor(private val passwordRepository: ForgetPasswordRepository) :
    PasswordForgottenPresenter<ReportPresenter.ReportView>() {

    override fun onNetworkAvailabilityChanged(isConnected: Boolean) {
        // The view is null when detached, so connectivity changes are then ignored.
        view?.setSubmitEnabled(isConnected)
    }

    /**
     * On success the flow goes on to the postbox delivery report. On failure the screen stays open and shows a message
     * matching the error kind.
     */
    fun sendForgotPasswordRequest(userData: PasswordForgottenUserData?) {
        // A null userData or missing field becomes an empty string, except insuranceNumber, which
        // is passed through as nullable. Work runs on the io scheduler and results arrive on main,
        // so view calls happen on the main thread.
        passwordRepository.forgotPassword(
            userData?.regionId.orEmpty(),
            userData?.userName.orEmpty(),
            userData?.insuranceNumber,
            userData?.welreniaNumber.orEmpty(),
            userData?.lastName.orEmpty(),
            userData?.firstName.orEmpty(),
            "",
            "",
            true
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { view?.showProgress(R.string.send_progress) }
            .doFinally { hideProgress() }
            .subscribeBy(onError = {
                handleErrorGlobal(it, onMessage = { errorMessage, _ ->
                    view?.showMessage(errorMessage)
                }, onRetry = {
                    view?.showMessage(Message.Id(R.string.password_forgotten_delivery_error))
                }, onNetworkError = {
                    view?.showMessage(Message.Id(R.string.network_no_connection_try_again))
                })
            }, onSuccess = {
                navigator.showReportScreen(withoutSecurityQuestionInput = true)
            })
            .addTo(compositeDisposable)
    }

    private fun hideProgress() {
        view?.hideProgress()
    }

    /**
     * Leaves the flow back to the main screen, unlike a successful request.
     */
    fun dismiss() {
        navigator.returnToMain()
    }

    fun showNotYourMailDialog(userData: PasswordForgottenUserData?) {
        // Confirm resends with the same userData; cancel clears the dialog by setting messages to
        // null; closing does nothing.
        messages.value =
            CustomDialog(
                message = Message.Id(R.string.password_forgotten_not_your_mail_description),
                primaryButton = Message.Id(R.string.confirm),
                onPrimaryButtonClick = { sendForgotPasswordRequest(userData) },
                secondaryButton = Message.Id(R.string.cancel),
                onSecondaryButtonClick = { messages.value = null },
                onClose = {},
            )
    }

    /**
     * Adds close to the base view contract.
     */
    interface ReportView : PasswordForgottenPresenter.PasswordForgottenView {
        fun close()
    }
}
