/*
 * Drives a registration input screen: it checks the username and email against locally held regex
 * rules, then asks the repository to pre-validate them on the server, and either shows validation
 * errors or hands the assembled insurance data to the view. A submission passes from onSubmit to
 * validateInput, then registerUser, and ends in handleValidation or onValidationError. All view
 * state lives in the single LiveData `state` and is changed through update, while one-off view
 * actions go through the `events` broadcaster. The insurance, welrenia number and rule list are
 * fixed per instance by the assisted factory.
 */
package de.torvonia.amg.registration.flow.input

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.odatamodel.model.RegistrationPreValidation
import de.torvonia.amg.odatamodel.model.ReportSet
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.registration.model.RegistrationInputData
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository
import de.torvonia.amg.rulesvalidator.misc.RegexRuleValidator
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Insurance, welrenia number and regex rules are fixed per screen through the assisted factory.
 */
class RegistrationInputViewModel @AssistedInject constructor(
	private val registrationPreValidationRepository: RegistrationPreValidationRepository,
	private val bundleManager: InsuranceBundleManager,
	@Assisted private val insurance: Insurance,
	@Assisted private val welreniaNumber: String,
	@Assisted private val regexRuleList: List<RegexValidationRule>
) : BaseViewModel() {

	val state = MutableLiveData(RegistrationInputState())

	/**
	 * Read-only view of the same `state` object, so observers see every update made through
	 * `state`.
	 */
	val stateLiveData
		get() = state as LiveData<RegistrationInputState>

	val events = ViewBroadcaster<RegistrationInputView>()

	/**
	 * Matches the report's field name against each ErrorType's type string; a null or unmatched
	 * name falls back to UnknownErrorType.
	 */
	private fun mapReportField(reportSet: ReportSet): ErrorType {
		return when (reportSet.fieldName) {
			ErrorType.UsernameErrorType.type -> {
				ErrorType.UsernameErrorType
			}
			ErrorType.EmailErrorType.type -> {
				ErrorType.EmailErrorType
			}
			else -> {
				ErrorType.UnknownErrorType
			}
		}
	}

	private fun onValidationError(e: Throwable) {
		// Progress is cleared here before the error is handed on, whether or not the callback
		// below runs.
		state.update {
			showProgress = false
		}
		errorHandler.handleThrowable(e, { msg, code ->
			state.update {
				showProgress = false
				// backOnConfirm is true only for these two codes; any other code sets it to false.
				backOnConfirm = code == "FACH-/GKV/OG40-447" || code == "FACH-/GKV/OG40-209"
			}

			// Code 209 is attributed to the username field, while every other code, including 447,
			// becomes UnknownErrorType; exactly one error reaches the view.
			val validationErr = ValidationError(
				message = msg.get(coreServices).toString(),
				errorType = when (code) {
					"FACH-/GKV/OG40-209" -> ErrorType.UsernameErrorType
					else -> ErrorType.UnknownErrorType
				}
			)

			events.dispatch {
				showValidationErrors(listOf(validationErr))
			}
		})
	}

	private fun handleValidation(
		response: RegistrationPreValidation,
		username: String,
		email: String,
		useCommunication: Boolean
	) {
		// A null report list yields null, which fails the `== true` check, so a response without
		// reports counts as success.
		val hasErrors = response.reports?.any {
			val errorType = it.statusMessage?.resultType
			errorType == StatusMessage.ResultType.ERROR
		} == true
		if (hasErrors) {
			state.update {
				showProgress = false
				backOnConfirm = false
			}
			events.dispatch {
				// Once any report is an error, every report is shown, non-error ones included,
				// each with its message or an empty string.
				showValidationErrors(response.reports.orEmpty().map {
					ValidationError(
						it.statusMessage?.message.orEmpty(),
						mapReportField(it)
					)
				})
			}
		} else {
			state.update {
				showProgress = false
			}
			events.dispatch {
				// On success the entered values are bundled with the screen's fixed insurance data
				// through createRegistrationData.
				submitInsuranceData(createRegistrationData(username, email, useCommunication))
			}
		}
	}

	private fun registerUser(
		username: String,
		insuranceNumber: String,
		welreniaNumber: String,
		email: String,
		regionId: String,
		useCommunication: Boolean
	) {
		val pwd = Password.empty()
		// Progress is switched on at subscription and cleared on both result paths; results are
		// observed on the main scheduler, and the subscription joins `disposables`.
		registrationPreValidationRepository
			.preValidate(username, pwd, insuranceNumber, welreniaNumber, regionId)
			.observeOn(schedulerProvider.main())
			.doOnSubscribe { state.update { showProgress = true } }
			.subscribeBy(::onValidationError) {
				handleValidation(it, username, email, useCommunication)
			}
			.addTo(disposables)
	}

	fun onCancel() {
		domainService.showFeedbackDialog()
		hideLoading()
	}

	fun onRetryClicked() {
		events.dispatch {
			showProgress()
		}
	}

	fun onEmailChanged(email: String?, emailRepeat: String?) {
		this.state.update {
			// Flags a mismatch only when both fields are non-blank and differ; for example, "a@b"
			// against a blank repeat gives false, so no error appears while the second field is
			// still empty.
			showEmailsDifferentError = email.isNotNullOrBlank() && emailRepeat.isNotNullOrBlank() && email != emailRepeat
		}
	}

	fun onRegisterClicked() {
		events.dispatch {
			goBack()
		}
		state.update {

		}
	}

	fun onBackClicked() {
		events.dispatch {
			confirm()
		}
	}

	@VisibleForTesting
	fun createRegistrationData(
		username: String,
		email: String,
		useCommunication: Boolean
	) = RegistrationInsuranceData(
		username = username,
		email = email,
		insurance = insurance,
		welreniaNumber = welreniaNumber,
		regexRuleList = regexRuleList,
		useMailForCommunication = useCommunication
	)

	fun onSubmit(
		registrationInput: RegistrationInputData,
	) {
		resetViewState()
		// Exact string comparison; a mismatch sets the error flag and returns before any regex
		// check or network call.
		if (registrationInput.email != registrationInput.emailRepeat) {
			state.update {
				showEmailsDifferentError = true
				backOnConfirm = false
			}
		} else {
			validateInput(
				registrationInput.username,
				registrationInput.email,
				registrationInput.useMailForCommunication
			)
		}
	}

	fun onPrivacyRequested() {
		events.dispatch {
			bundleManager.getRootBundle()?.usernameRecommendationText.orEmpty().let { recommendation ->
				showError(recommendation)
			}
		}
	}

	@VisibleForTesting
	fun refreshCommunicationOption() {
		this.state.update {
			// The switch visibility comes directly from the injected insurance.
			showCommunicationSwitch = insurance.useMailOrPhoneForCommunication
		}
	}

	@VisibleForTesting
	fun observeCommunicationOption() {
		// On each network status change, isOnline is updated and the snackbar is shown while
		// offline.
		networkStatus.observeNetworkStatus { online ->
			this.state.update {
				isOnline = online
			}
			setSnackbarVisible(!online)
		}

	}

	// Runs the local regex rules first; the server pre-validation is only called when they pass.
	private fun validateInput(username: String, email: String, useCommunication: Boolean) {
		// Both rule sets always run, so email and username errors are reported together, with
		// email errors listed first.
		val validationErrors = mutableListOf<ValidationError>()
		validationErrors.addAll(
			RegexRuleValidator.validateFields(
				ErrorType.EmailErrorType.type,
				email,
				regexRuleList
			).map { ValidationError(it, ErrorType.EmailErrorType) }
		)
		validationErrors.addAll(
			RegexRuleValidator.validateFields(
				ErrorType.UsernameErrorType.type,
				username,
				regexRuleList
			).map { ValidationError(it, ErrorType.UsernameErrorType) }
		)
		when {
			validationErrors.isNotEmpty() -> {
				state.update {
					backOnConfirm = false
				}
				events.dispatch {
					showValidationErrors(validationErrors)
				}
			}
			else -> {
				// The insurance number and region id come from the injected insurance, not from
				// user input.
				registerUser(username, insurance.number, welreniaNumber, email, insurance.regionId, useCommunication)
			}
		}
	}

	override fun onInitialized() {
		// Both setup steps run once the view model is initialized, so state reflects connectivity
		// and the communication option from the start.
		observeCommunicationOption()
		refreshCommunicationOption()
	}

	/**
	 * Only the three screen-specific values come through this factory; the repository and bundle
	 * manager are injected.
	 */
	@AssistedFactory
	interface ViewModelFactory {
		fun create(
			insurance: Insurance,
			welreniaNumber: String,
			regexRuleList: List<RegexValidationRule>
		): RegistrationInputViewModel
	}

	companion object {
		@VisibleForTesting
		const val CODE_SEED = 498413498
	}
}
