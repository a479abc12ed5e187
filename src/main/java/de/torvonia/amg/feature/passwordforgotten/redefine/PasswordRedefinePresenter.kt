package de.torvonia.amg.feature.passwordforgotten.redefine

import de.torvonia.amg.feature.passwordforgotten.AdditionalValidationData
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.RootConfig
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.management.password.ChangePasswordTanRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent.getKoin
import ui.message.ErrorNotice

/**
 * Presenter of the new-password screen of password forgotten: it applies the password length of
 * the root bundle, checks the two entries and sends the new password together with the activation
 * code (TAN) and any additional validation data. On success the success screen follows.
 */
class PasswordRedefinePresenter @Inject constructor(
    private val repository: ChangePasswordTanRepository,
    private val bundleManager: InsuranceBundleManager,
) : PasswordForgottenPresenter<PasswordRedefinePresenter.PasswordRedefineView>() {

    /**
     * Resolved from Koin on first use; its identifier is the region the request is sent for.
     */
    private val coreService: ModuleDescriptor by lazy { getKoin().get<ModuleDescriptor>() }

    fun loadConfig() {
        bundleManager.getRootBundle()?.passwordMaxLength?.let { view?.setPasswordMinLength(it) }
        view?.onConfigLoaded()
        validateForm()
    }

    /**
     * The send button is enabled only when both fields hold text and the device is online.
     */
    fun validateForm() {
        val formValid = view?.isFormValid() == true
        val online = networkStatusProvider.isOnline
        view?.clearErrors()
        view?.setSubmitEnabled(formValid && online)
        view?.showValidationState(
            when {
                !online -> ErrorNotice.OfflineError
                !formValid -> ErrorNotice.MissingFieldsError
                else -> ErrorNotice.UnknownError
            }
        )
    }

    /**
     * Two different entries show the mismatch and send nothing.
     */
    fun changePassword(
        activationCode: String,
        newPassword: Password,
        newPasswordRepeat: Password,
        additionalValidationData: AdditionalValidationData?,
    ) {
        if (newPassword != newPasswordRepeat) {
            view?.showPasswordMismatch()
            return
        }
        view?.showProgress(R.string.send_progress)
        repository.sendChangePasswordTan(
            regionId = coreService.identifier,
            tanId = activationCode,
            password = newPassword,
            userId = additionalValidationData?.username,
            welreniaNumber = additionalValidationData?.numberOfWelrenia,
            rvNumber = additionalValidationData?.rvNumber,
            birthday = additionalValidationData?.birthday,
            email = additionalValidationData?.email,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { view?.hideProgress() }
            .subscribeBy(
                onError = { handleErrorGlobal(it) },
                onSuccess = { status ->
                    if (status.resultType == StatusMessage.ResultType.SUCCESS) {
                        navigator.showRedefineStart()
                    } else {
                        // A refusal is shown at the password field with the server's text.
                        view?.showErrorInline(Message.Text(status.message), blankFirst = true)
                    }
                },
            ).addTo(compositeDisposable)
    }

    /**
     * A failed load still opens the dialog, with empty texts.
     */
    fun loadRecommendation() {
        bundleManager.loadRootInfo()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .onErrorReturnItem(RootConfig.PasswordRecommendation("", ""))
            .subscribeBy { view?.showRecommendation(it) }
            .addTo(compositeDisposable)
    }

    interface PasswordRedefineView : PasswordForgottenPresenter.PasswordForgottenView {
        fun isFormValid(): Boolean
        fun showInputForm()
        fun setPasswordMinLength(minLength: Int)
        fun clearErrors()
        fun showValidationState(reason: ErrorNotice)
        fun onConfigLoaded()
        fun showErrorInline(errorMessage: Message, blankFirst: Boolean)
        fun showRecommendation(passwordRecommendation: RootConfig.PasswordRecommendation)
        fun showTanInvalid(message: Message)
        fun showPasswordMismatch()
    }
}
