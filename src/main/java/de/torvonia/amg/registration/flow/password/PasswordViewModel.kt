/*
 * Drives the registration password step: it checks each typed password against the registration's
 * regex rules, compares it with the repeated entry, pre-validates the credentials through the
 * repository and then sends the view to the phone screen or the method screen. All view data lives
 * in one RegistrationPasswordState that every handler changes through update. Each password change
 * counts as user activity: it starts a debounced timer on first use, and that timer sets the
 * state's timeout flag once input stops. Network status is observed from onInitialized and toggles
 * the online flag and the snackbar.
 */
package de.torvonia.amg.registration.flow.password

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registration2.toPasswordData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.odatamodel.model.RegistrationPreValidation
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository
import de.torvonia.amg.rulesvalidator.CheckedRules
import de.torvonia.amg.rulesvalidator.misc.RegexRuleValidator
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The registration data comes in through the assisted factory at the end of the class, so each
 * password screen is bound to one registration.
 */
class PasswordViewModel @AssistedInject constructor(
    private val preValidationRepository: RegistrationPreValidationRepository,
    @Assisted private val registrationData: RegistrationInsuranceData
) : BaseViewModel() {

    @VisibleForTesting
    val state: MutableLiveData<RegistrationPasswordState> = MutableLiveData(RegistrationPasswordState())
    val stateLiveData: LiveData<RegistrationPasswordState>
        get() = state

    @VisibleForTesting
    val activitySubject: Subject<Any> = PublishSubject.create()

    @VisibleForTesting
    var timeoutDisposable: Disposable? = null

    @VisibleForTesting
    var lastActivityMillis: Long? = null

    val navigationEvents: ViewBroadcaster<RegistrationPasswordNavigator> = ViewBroadcaster()

    private fun cancelTimeout() {
        timeoutDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    @VisibleForTesting
    fun startTimeout() {
        Timber.w("Initialising timeout handling.")

        // Flags the timeout once no further user activity arrives within the debounce window.
        timeoutDisposable = activitySubject
            .debounce(TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS, schedulerProvider.computation())
            .observeOn(schedulerProvider.main())
            .subscribe {
                state.update { timeout = true }
            }
    }

    fun setBusy(busy: Boolean) {
        // Only clearing busy stops the timer; setting busy leaves a running timer untouched.
        if (!busy) {
            cancelTimeout()
        }
        state.update { hasFocus = busy }
    }

    override fun onInitialized() {
        observeRevealToggle()
    }

    @VisibleForTesting
    fun observeRevealToggle() {
        networkStatus.observeNetworkStatus { connected ->
            state.update {
                isOnline = connected
            }
            setSnackbarVisible(!connected)
        }
    }

    private fun extractErrorMessages(result: RegistrationPreValidation): List<String>? {
        // Returns null instead of an empty list when no report is an ERROR, so the caller's ?:
        // falls through to navigation.
        return result.reports
            ?.filter { it.statusMessage?.resultType == StatusMessage.ResultType.ERROR }
            ?.map { it.statusMessage?.message.toString() }
            ?.takeIf { it.isNotEmpty() }
    }

    @VisibleForTesting
    fun navigateAfterValidation(result: RegistrationPreValidation) {
        val authCredentials = registrationData.toPasswordData(state.requireValue().password)
        val methods = result.availableMethods
        when {
            // The method screen needs both WEBID and BRIEF: for example, a list holding only
            // WEBID, or no list at all, leads to the phone screen.
            methods.isNullOrEmpty() || !methods.containsAll(listOf(MailDeliveryType.WEBID, MailDeliveryType.BRIEF)) ->
                navigationEvents.dispatch { navigateToPhone(authCredentials) }

            else ->
                navigationEvents.dispatch { navigateToMethod(authCredentials) }
        }
    }

    @VisibleForTesting
    fun handleSendError(throwable: Throwable) {
        errorHandler.handleThrowable(
            throwable,
            { message: Message, _: String ->
                this.showMessage((message))
            }
        )
    }

    fun submitPreValidation() {
        // The password comes from the current state, so onPasswordChanged must have stored one
        // before this call.
        preValidationRepository.preValidate(
            registrationData.username,
            state.requireValue().password,
            registrationData.insurance.number,
            registrationData.welreniaNumber,
            registrationData.insurance.regionId
        )
            .observeOn(schedulerProvider.main())
            .doOnSubscribe {
                // Runs on subscribe, so old errors are cleared and the button spinner shows before
                // the request returns; doFinally hides the spinner on success, error and dispose
                // alike.
                resetViewState()
                state.update { showButtonProgress = true }
            }
            .doFinally {
                state.update { showButtonProgress = false }
            }
            .subscribeBy(
                onError = this::handleSendError,
                onSuccess = { result ->
                    extractErrorMessages(result)?.let { messages ->
                        viewEvents.dispatch { showMessage(Message.MultilineText(messages)) }
                    } ?: navigateAfterValidation(result)
                }
            )
            .addTo(disposables)
    }

    fun cancelRegistration() {
        domainService.logout()
        hideLoading()
    }

    private fun onUserActivity() {
        lastActivityMillis = System.currentTimeMillis()
        val disposable = timeoutDisposable
        // The timer is created lazily, and created again after cancelTimeout, before the emission
        // below so that this first activity already counts.
        if (disposable == null || disposable.isDisposed) {
            startTimeout()
        }
        activitySubject.onNext(Any())
    }

    fun onPasswordChanged(password: Password) {
        val errors = validatePassword(password)
        val rules = buildRuleResults(password)
        // With no rules of type PASSWORT the list is empty and all returns true, so the password
        // counts as valid.
        val passwordValid = rules.all(CheckedRules::isValid)

        // Runs before the state write, so each keystroke pushes the timeout back.
        onUserActivity()
        state.update {
            this.password = password
            passwordRuleList = rules
            ruleErrorList = errors.toMutableList()
            rulesIsValid = passwordValid
            validMessage = if (passwordValid) {
                coreServices.getString(R.string.registration_passwords_valid)
            } else {
                coreServices.getString(R.string.registration_passwords_not_valid)
            }
        }
    }

    private fun buildRuleResults(password: Password): List<CheckedRules> {
        return registrationData.regexRuleList
            .asSequence()
            .filter { it.type == "PASSWORT" }
            .map { rule ->
                CheckedRules(rule.errorText, RegexRuleValidator.matchesRegex(rule.regex, password.string, rule.negative))
            }
            .toList()
    }

    private fun validatePassword(password: Password): List<String> {
        return RegexRuleValidator.validatePassword(
            password,
            registrationData.regexRuleList
        )
    }

    fun onConfirmPasswordChanged(password: Password) {
        state.update {
            passwordRepeat = password
            // The mismatch hint is set only when passwordsMatch returns false; a null state also
            // clears it.
            errorMessage = if (state.value?.passwordsMatch() == false) {
                Message.Id(R.string.registration_passwords_not_identical_info)
            } else {
                null
            }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 5 * 60
    }

    @AssistedFactory
    interface PasswordViewModelFactory {
        fun create(data: RegistrationInsuranceData): PasswordViewModel
    }
}
