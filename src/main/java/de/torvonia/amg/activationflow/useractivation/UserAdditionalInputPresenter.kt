/*
 * Collects the extra identity fields an account activation may ask for, shows and requires only
 * those flagged in the AdditionalValidationFields, and then submits the activation. setUp must run
 * first: it stores the flags and the activation code, reacts to network changes, and pushes field
 * limits and visibility to the view. It submits at once when no extra fields are needed. Each
 * updateValues call rebuilds activationValues and recomputes the submit state. submitActivation
 * activates the user in the repository, then activates the second factor, and passes any failure
 * to showError.
 */
package de.torvonia.amg.activationflow.useractivation

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.R
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.amg.repositories.selfservice.UserActivationRepository
import de.torvonia.amg.repositories.selfservice.UserActivationRepository.ActivationException
import de.torvonia.amg.repositories.selfservice.UserActivationRepository.AdditionalFields
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import app.selrira.error.SelriraError.ActivationCodeExpiredError
import app.selrira.error.SelriraError.ErrorWithEventOnly
import app.selrira.error.SelriraException
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent

class UserAdditionalInputPresenter @javax.inject.Inject constructor(
    private val userActivationRepository: UserActivationRepository
) : BaseUserActivationPresenter<UserAdditionalInputPresenter.UserActivationView>() {

    /**
     * When this stays null, every field is hidden, and isFormValid demands a value for every
     * field, because each null check compares to true and fails.
     */
    @VisibleForTesting
    var validationFields: AdditionalValidationFields? = null
    private var activationCode: String? = null
    /**
     * Resolved from Koin only on first access, which is the first submitActivation.
     */
    private val secondFactor: SecondFactorAuthManager by lazy {
        KoinJavaComponent.getKoin().get<SecondFactorAuthManager>()
    }

    @VisibleForTesting
    var activationValues: AdditionalFields = AdditionalFields()

    fun setUp(validationFields: AdditionalValidationFields?, activationCode: String?) {
        this.validationFields = validationFields
        this.activationCode = activationCode
        // Recomputes the submit button and notice every time connectivity changes, not only when
        // input changes.
        onNetworkStatusChanged { updateSubmitState() }
        applyLayoutLimits()
        applyFieldVisibility()
        // The submit here uses whatever activationValues holds, which is the default
        // AdditionalFields() unless updateValues ran before.
        if (validationFields?.isNoExtraFieldsNeeded == true) {
            submitActivation()
        }
    }

    fun updateValues(
        birthday: String,
        email: String,
        welreniaNumber: String,
        rvNumber: String,
        username: String
    ) {
        // An empty birthday becomes null. A non-empty birthday that the formatter cannot parse
        // throws from LocalDateTime.parse before activationValues is replaced.
        activationValues = AdditionalFields(
            parseBirthday(birthday),
            email,
            welreniaNumber,
            rvNumber,
            username
        )
        updateSubmitState()
    }

    fun onContinueClicked() {
        // When extra fields are needed, a continue click does nothing.
        if (validationFields?.isNoExtraFieldsNeeded == true) {
            activationFlowNavigator.navigateToSecurityQuestion()
        }
    }

    fun onSecurityQuestionRequested() {
        activationFlowManager.goToStep(ActivationFlowManager.ActivationFlowStep.SECURITY_QUESTION)
        view?.close()
    }

    fun onSkipExtraFields() {
        activationFlowNavigator.navigateToSecurityQuestion()
    }

    fun onUnlockRequested() {
        activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
    }

    fun submitActivation() {
        view?.showProgress(R.string.user_activation_progress)
        view?.showLoading()
        // The requireNotNull calls, including the one on the user, run while the chain is built,
        // before subscription. A missing code, missing flags or missing user therefore throws to
        // the caller and never reaches showError. andThen starts the second-factor activation only
        // after activateUser completes.
        userActivationRepository.activateUser(getValidValues(requireNotNull(validationFields), activationValues), requireNotNull(activationCode))
            .andThen(secondFactor.activate(requireNotNull(userAuthService.user), requireNotNull(activationCode).toCharArray()))
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                { throwable ->
                    view?.hideProgress()
                    // Progress is hidden on both paths before the outcome reaches the view. The
                    // callbacks run on the main scheduler because of observeOn.
                    showError(throwable)
                },
                {
                    view?.hideProgress()
                    view?.onActivationSuccess()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Maps a failure from either activation step onto view feedback through the inherited
     * handleErrorGlobal callbacks.
     */
    private fun showError(throwable: Throwable) {
        handleErrorGlobal(
            throwable,
            onMessage = { message, errorCode ->
                if (errorCode == "FACH-/GKV/OG25_TAN-036") {
                    // Only this one error code gets the error-style message. Every other code uses
                    // the plain showMessage.
                    view?.showErrorMessage(message)
                } else {
                    view?.showMessage(message)
                }
            },
            shouldShowDialog = {
                if (throwable is ActivationException) {
                    // For an ActivationException, its error texts are shown together as a
                    // multiline snackbar, and the callback reports true. Any other throwable
                    // reports false.
                    view?.showSnackbar(Message.MultilineText(throwable.errors))
                    true
                } else {
                    false
                }
            },
            onRetry = { activationFlowNavigator.closeMainFlow() },
            onExtra = {
                if (throwable is SelriraException) {
                    // Invalid and expired codes get their own messages; any other SelriraException
                    // returns to home.
                    if (throwable is ErrorWithEventOnly) {
                        view?.showErrorMessage(Message.Id(R.string.registration_activation_code_invalid))
                    } else if (throwable is ActivationCodeExpiredError) {
                        view?.showErrorMessage(Message.Id(R.string.registration_activation_code_expired))
                    } else {
                        activationFlowNavigator.closeMainFlow()
                    }
                }
            }
        )
    }

    /**
     * Each field passes when its flag is false or when a value is present. With only birthday and
     * email flagged, a null birthday fails the form, while empty number fields do not matter.
     */
    private fun isFormValid(): Boolean =
        (validationFields?.let { !it.birthday } == true || activationValues.birthday != null) &&
            (validationFields?.let { !it.email } == true || !activationValues.email.isNullOrEmpty()) &&
            (validationFields?.let { !it.numberOfWelrenia } == true || !activationValues.welreniaNumber.isNullOrEmpty()) &&
            (validationFields?.let { !it.rvNumber } == true || !activationValues.rvNumber.isNullOrEmpty()) &&
            (validationFields?.let { !it.username } == true || !activationValues.userName.isNullOrEmpty())

    @VisibleForTesting
    fun parseBirthday(birthDay: String): ZonedDateTime? {
        if (birthDay.isEmpty()) {
            return null
        }
        // The text is parsed as a date-time with the German-locale formatter from DateTimeUtils.
        // It is then pinned to the device's default time zone.
        val localDateTime = LocalDateTime.parse(birthDay, DateTimeUtils.createFormatter(locale = Locale.GERMANY))
        return ZonedDateTime.of(localDateTime, ZoneId.systemDefault())
    }

    private fun getValidValues(
        validationFields: AdditionalValidationFields,
        values: AdditionalFields?
    ): AdditionalFields {
        // Keeps only the flagged values and sends null for the rest. With only email flagged, the
        // result is AdditionalFields(null, email, null, null, null). requireNotNull on values runs
        // only for flagged fields.
        val birthday = if (validationFields.birthday) requireNotNull(values).birthday else null
        val email = if (validationFields.email) requireNotNull(values).email else null
        val welrenia = if (validationFields.numberOfWelrenia) requireNotNull(values).welreniaNumber else null
        val rv = if (validationFields.rvNumber) requireNotNull(values).rvNumber else null
        val username = if (validationFields.username) requireNotNull(values).userName else null
        return AdditionalFields(birthday, email, welrenia, rv, username)
    }

    @VisibleForTesting
    fun applyLayoutLimits() {
        // The arguments follow the order of UserActivationView.setFieldLimits, so they must be
        // kept in that order.
        view?.setFieldLimits(
            MAX_VIEW_CODE,
            WELRENIA_NUMBER_LENGTH,
            BIRTHDAY_LENGTH,
            RV_NUMBER_LENGTH
        )
    }

    private fun applyFieldVisibility() {
        view?.setBirthdayVisible(validationFields?.birthday == true)
        view?.setEmailVisible(validationFields?.email == true)
        view?.setUsernameVisible(validationFields?.username == true)
        view?.setWelreniaNumberVisible(validationFields?.numberOfWelrenia == true)
        view?.setRvNumberVisible(validationFields?.rvNumber == true)
    }

    private fun updateSubmitState() {
        val isFormValid = isFormValid()
        // Submit is enabled only when the form is valid and the device is online.
        view?.setSubmitEnabled(isFormValid && networkStatusProvider.isOnline)
        // Offline wins over missing input. UnknownError is the state sent when the form is valid
        // and the device is online.
        val errorNotice: ErrorNotice = when {
            !networkStatusProvider.isOnline -> ErrorNotice.OfflineError
            !isFormValid -> ErrorNotice.CustomError(Message.Id(R.string.accessibility_input_missing))
            else -> ErrorNotice.UnknownError
        }
        view?.showState(errorNotice)
    }

    /**
     * This is the view contract that the presenter drives. All calls go through the nullable view,
     * so they are skipped while no view is attached.
     */
    interface UserActivationView : MvpViewContract {
        override fun showMessage(message: Message)
        fun showState(state: ErrorNotice)
        fun setBirthdayVisible(visible: Boolean)
        fun setEmailVisible(visible: Boolean)
        fun setUsernameVisible(visible: Boolean)
        fun setWelreniaNumberVisible(visible: Boolean)
        fun setRvNumberVisible(visible: Boolean)
        fun setSubmitEnabled(enabled: Boolean)
        fun showErrorMessage(message: Message)
        fun onActivationSuccess()
        fun setFieldLimits(maxViewCode: Int, welreniaNumberLength: Int, birthdayLength: Int, rvNumberLength: Int)
        fun close()
    }

    /**
     * These limits reach the view only through applyLayoutLimits.
     */
    companion object {
        @VisibleForTesting
        const val WELRENIA_NUMBER_LENGTH = 12

        @VisibleForTesting
        const val BIRTHDAY_LENGTH = 10

        @VisibleForTesting
        const val RV_NUMBER_LENGTH = 12

        @VisibleForTesting
        const val MAX_VIEW_CODE = 241
    }
}
