/*
 * Drives a registration step where the user picks an insurance and enters a number that is checked
 * locally and then pre-validated remotely. While the network reports online and the state is not
 * complete, insurances are fetched and a default is selected; after that, regex rules for the
 * selected insurance's region are loaded, with a progress flag shown around the whole chain. All
 * screen data lives in one state object changed through consumePostValue, and view commands go out
 * through the events broadcaster. Moving on to the input step needs a valid number, a successful
 * pre-validation, a selected insurance and loaded regex rules.
 */
package de.torvonia.amg.registration.flow.insurance

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.WelreniaNumberValidator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.registration.R
import de.torvonia.amg.repositories.management.InsuranceRepository
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository
import de.torvonia.amg.repositories.management.RegistrationRegexRepository
import de.torvonia.amg.rulesvalidator.misc.RegexRuleValidator
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

@HiltViewModel
class RegistrationInsuranceViewModel @Inject constructor(
    private val insuranceRepository: InsuranceRepository,
    private val registrationRegexRepository: RegistrationRegexRepository,
    private val registrationPreValidationRepository: RegistrationPreValidationRepository
) : BaseViewModel() {
    companion object {
        const val LIST_LIMIT: Int = 10

    }

    /**
     * Only restoreInsurance sets this; every other method here reads the selection from state
     * instead.
     */
    var selectedInsurance: Insurance? = null
    @VisibleForTesting
    val state = MutableLiveData(RegistrationInsuranceState())

    val stateLiveData: LiveData<RegistrationInsuranceState>
        get() = state

    /**
     * Resolved from Koin on first use; its identifier is matched against each insurance's
     * regionId.
     */
    private val coreService by lazy { KoinJavaComponent.getKoin().get<ModuleDescriptor>() }
    val events = ViewBroadcaster<InsuranceSelectionListener>()

    @VisibleForTesting
    fun loadInsuranceNumbers() {
        state.consumePostValue { showProgress = true }

        // defer builds the regex request only after the fetch completes, so the region id is read
        // after the selection step, not while this chain is being assembled.
        val loadCompletable = fetchInsurances()
            .andThen(Completable.defer { loadRegexRules() })
            .doFinally { state.consumePostValue { showProgress = false } }
        loadCompletable
            .subscribeBy(
                onError = errorHandler::handleThrowable
            ).addTo(disposables)
    }

    @VisibleForTesting
    fun fetchInsurances() = insuranceRepository.getInsurances()
        .subscribeOn(schedulerProvider.io())
        .doOnSuccess { list ->
            state.consumePostValue { insurances = list.toList() }
            // This throws if no insurance matches the module identifier, because first() fails on
            // an empty list; inside doOnSuccess that error goes to onError and then to
            // errorHandler.
            selectLeadingInsurance()

            // Bei nur einer Versicherung diese direkt auswählen
            if (state.value?.insurances?.size == 1) {
                state.value?.insurances?.let { insurances ->
                    selectInsurance(insurances.first())
                }
            }
        }
        .ignoreElement()

    @VisibleForTesting
    fun loadRegexRules() = registrationRegexRepository.getRegexRules(
        state.requireValue().selectedInsurance?.regionId ?: ""
    )
        .subscribeOn(schedulerProvider.io())
        .doOnSuccess { list -> state.consumePostValue { regexRules = list } }
        .ignoreElement()

    @VisibleForTesting
    fun onDataReadyChanged() {
        networkStatus.observeNetworkStatus { isOnline ->
            if (!state.requireValue().isComplete && isOnline)
                loadInsuranceNumbers()

            state.consumePostValue { this.isOnline = isOnline }

            // The snackbar is visible only while offline.
            setSnackbarVisible(!isOnline)
        }
    }

    fun goBack() {
        domainService.navigateToLogin()
        hideLoading()
    }

    fun showInsuranceSelection() {
        // Nothing is dispatched unless both a selection and the list are present.
        state.requireValue().selectedInsurance?.let {
            state.requireValue().insurances?.let { insurances ->
                events.dispatch {
                    showInsuranceSelection(insurances, it)
                }
            }
        }
    }

    override fun onInitialized() {
        onDataReadyChanged()
    }

    @VisibleForTesting
    fun selectInsurance(insurance: Insurance) {
        state.consumePostValue { selectedInsurance = insurance }
    }

    fun submitWelreniaNumber(welreniaNumber: String) {
        // An invalid number sets a generic error and makes no network call.
        if (!WelreniaNumberValidator.isValid(welreniaNumber)) {
            state.consumePostValue { errorMessage = Message.Id(R.string.error_check_multiple_inputs) }
            return
        }
        state.consumePostValue {
            errorMessage = null
            this.welreniaNumber = welreniaNumber
        }
        val preValidation = registrationPreValidationRepository.preValidate(
            username = "",
            password = Password.empty(),
            insuranceNumber = state.requireValue().selectedInsurance?.number ?: "",
            numberOfWelrenia = welreniaNumber,
            regionId = state.requireValue().selectedInsurance?.regionId ?: ""
        )
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                resetViewState()
                // The button progress is shown on subscribe and cleared in doFinally however the
                // call ends.
                state.consumePostValue { showButtonProgress = true }
            }
            .doFinally {
                state.consumePostValue { showButtonProgress = false }
            }

        preValidation.subscribeBy(
            onError = ::onSendError,
            onSuccess = { onValidationSucceeded() }
        )
            .addTo(disposables)
    }

    @VisibleForTesting
    internal fun onSendError(throwable: Throwable) {
        // errorHandler turns the throwable into a message that is stored as the screen's error;
        // the second callback argument is ignored.
        errorHandler.handleThrowable(
            throwable, { error, _ ->
                state.consumePostValue { errorMessage = error }
            }
        )
    }

    @VisibleForTesting
    fun onValidationSucceeded() {
        // If the regex rules have not loaded yet, a successful validation leads to no navigation.
        state.requireValue().selectedInsurance?.let { selectedInsurance ->
            state.requireValue().regexRules?.let { regexRules ->
                events.dispatch {
                    navigateToInput(
                        selectedInsurance = selectedInsurance,
                        welreniaNumber = state.requireValue().welreniaNumber,
                        regexRuleList = regexRules
                    )
                }
            }
        }
    }

    fun openInsuranceInfoPage() {
        domainService.openUrl("https://www.insurer.example/portal/")
    }

    fun validateWelreniaNumber(welreniaNumber: String) {
        // Without loaded rules the result is empty, so no regex error is shown. With two rule
        // violations, isRegexError is true and only the first message is displayed.
        val result =
            state.value?.regexRules?.let { RegexRuleValidator.validateFields("KV-NUMMER", welreniaNumber, it) }.orEmpty()
        state.consumePostValue {
            isRegexError = result.isNotEmpty()
            this.welreniaNumber = welreniaNumber
            errorMessage = result.firstOrNull()?.let { Message.Text(it) }
        }
    }

    @VisibleForTesting
    fun selectLeadingInsurance() {
        val moduleIdentifier = coreService.identifier
        // The list must already be loaded. Example: with insurances A (region X) and B (region Y,
        // leading) and identifier X, B is filtered out and A is chosen; a leading entry wins only
        // within the matching region.
        val relevantInsurances = requireNotNull(state.requireValue().insurances)
            .filter { it.regionId == moduleIdentifier }

        val leadingInsurance = relevantInsurances.firstOrNull { it.leading }

        selectInsurance(leadingInsurance ?: relevantInsurances.first())
    }

    /**
     * Übernimmt die Versicherung aus [insurance] als Auswahl in den Zustand.
     */
    fun restoreInsurance(insurance: Parcelable?) {
        // Null or any other Parcelable type fails this check and is only logged.
        if (insurance is Insurance) {
            selectedInsurance = insurance
            state.consumePostValue {
                this.selectedInsurance = insurance
            }
        } else {
            AppLogger.w("Unhandled parcelable type: $insurance.")
        }
    }
}
