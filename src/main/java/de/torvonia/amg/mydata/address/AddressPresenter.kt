/*
 * Drives an address form that shows the stored address in read mode and lets the user edit and
 * submit a new one in edit mode. Countries and active features are loaded into repository caches
 * first, then the welrenia stream fills the fields and decides whether District or
 * DistrictFallback is shown. On submit, the entered values become an address check sent to the
 * repository, and its result code leads to a plain confirmation, a confirmation offering an
 * adjusted address, or a suggestion. A counter limits how many failed checks in a row get a
 * suggestion. Saving also requires the selected change date to be on or after the ServerClock
 * date.
 */
package de.torvonia.amg.mydata.address

import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.mydata.R

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.flatMapNonNull
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.utils.formatAsDate
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.mydata.changeable.ChangeableFieldPresenter
import de.torvonia.amg.mydata.changeable.ControlUpdate
import de.torvonia.amg.mydata.changeable.FieldValue
import de.torvonia.amg.mydata.changeable.SlotTarget
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.findDefaultCountry
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.adresscheck.AddressCheckRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import javax.inject.Inject
import app.form.MyDataMessage.MessageArea
import org.koin.java.KoinJavaComponent

class AddressPresenter @Inject constructor() : ChangeableFieldPresenter<AddressPresenter.AddressView, AddressState>() {

    /**
     * Resolved from Koin on first access, so the container must be set up before the first address
     * check.
     */
    private val addressCheckRepository: AddressCheckRepository by lazy {
        KoinJavaComponent.getKoin().get<AddressCheckRepository>()
    }

    private val countryRepository: CountryRepository by lazy {
        KoinJavaComponent.getKoin().get<CountryRepository>()
    }

    private val domainService: ServerClock by lazy {
        KoinJavaComponent.getKoin().get<ServerClock>()
    }

    /**
     * Counts checks that ended with code E since the last S or A result. onAddressConfirmed and
     * onAddressAdjusted reset it to 0, and it is compared against MAX_CHECK_ATTEMPTS.
     */
    private var checkAttempts = 0

    /**
     * Keeps the current welrenia subscription so a rebind can drop the previous one before
     * subscribing again. Without this, repeated binds would each push values into the view.
     */
    private var bindDisposable: Disposable? = null

    override val readHintRes = R.string.my_data_address_section_header
    override val editHintRes = R.string.my_data_address_section_header_change
    /**
     * Country and the two district ids are not listed here, although buildChangeFields produces
     * values for them.
     */
    override val fieldIds: List<AddressState> = listOf(AddressState.Street, AddressState.HouseNumber, AddressState.PostCode, AddressState.City)

    private var countries: List<Country> = emptyList()

    val onReload: () -> Unit = { loadInitialData() }
    val onNavigateBack: () -> Unit = { navigator.goBack() }
    /**
     * Shows the feedback dialog first, then closes the view.
     */
    val onCancel: () -> Unit = {
        errorNavigator.showFeedbackDialog()
        view?.close()
    }

    interface AddressView : ChangeableFieldPresenter.FieldView<AddressState> {
        fun getSelectedDate(): String
        fun showChangeConfirmation(
                requestSuggestion: ChangeAddressRequest,
                request: ChangeAddressRequest
        )

        fun showSuggestion(suggestion: AddressCheck)
        fun showRequestConfirmation(request: ChangeAddressRequest)
        fun showEmptyInput(inputBoxEditText: InputBoxEditText)
        fun clearErrors2()
        fun setSaveEnabled(enabled: Boolean)
        fun hideInputError(inputBoxEditText: InputBoxEditText)
        fun setProgressVisible(show: Boolean)
        fun setEditable(editable: Boolean)
        fun showCountries(listCountries: List<Country>)
        fun refreshView()
    }

    /**
     * Reads only the repository cache and never starts a load. Until
     * loadCountriesAndActiveFeatures has filled the cache it returns an empty list, so every
     * country lookup gives null.
     */
    fun getCountries(): List<Country> =
            if (countryRepository.cachedValues.isPresent) countryRepository.cachedValues.get() else emptyList()

    fun getCurrentDateTime(): ZonedDateTime = domainService.parseDate()

    fun getAddressFieldIds(): List<AddressState> = fieldIds

    /**
     * Builds seven field values in a fixed order. District and DistrictFallback both receive the
     * same district value, so whichever of the two is visible shows it.
     */
    @VisibleForTesting
    fun buildChangeFields(welrenia: Welrenia): List<FieldValue<AddressState>> {
        return listOf(
                FieldValue(AddressState.Street, welrenia.street),
                FieldValue(AddressState.HouseNumber, welrenia.houseNumber),
                FieldValue(AddressState.PostCode, welrenia.postCode),
                FieldValue(AddressState.City, welrenia.city),
                FieldValue(
                        AddressState.Country,
                        // a missing or empty country text falls back to the name of the country with the welrenia's ISO code
                        if (welrenia.countryText.isNullOrEmpty()) {
                            // If no cached country has the welrenia's ISO code, the Country value
                            // is null.
                            getCountries().find {
                                it.countryIsoCode == welrenia.country
                            }?.countryName
                        } else {
                            welrenia.countryText
                        }
                ),
                FieldValue(AddressState.DistrictFallback, welrenia.district),
                FieldValue(AddressState.District, welrenia.district)
        )

    }

    /**
     * Returns false for null, empty or unparseable input. Otherwise both dates are parsed with the
     * same dd.MM.yyyy pattern, so the time of day on the server date is dropped, and the result is
     * true unless the comparison gives -1. A selected date equal to today's server date therefore
     * passes, while the day before fails.
     */
    @VisibleForTesting
    fun isValidDate(dateOfChange: String?): Boolean {
        if (dateOfChange.isNullOrEmpty()) return false
        // The current date is formatted and parsed again so both sides carry only a day. If this
        // parse yields null, the result is false.
        val current = DateTimeUtils.parseToZonedDateTime(getCurrentDateTime().formatAsDate(), "dd.MM.yyyy")
        return DateTimeUtils.parseToZonedDateTime(dateOfChange, "dd.MM.yyyy")?.let { selected ->
            current?.let { selected.compareTo(it) != -1 }
        } ?: false
    }

    /**
     * Completes only after both loads complete. An error from either load fails the whole
     * Completable. The loaded values are not passed on; callers read them from the caches
     * afterwards.
     */
    @VisibleForTesting
    fun loadCountriesAndActiveFeatures(): Completable = countryRepository.getCountries().ignoreElement()
            .mergeWith(
                    activeFeatures.getActiveFeatures().ignoreElement(),
            )

    @VisibleForTesting
    override fun bindFields() {
        // Countries and active features are loaded before the welrenia is observed, because
        // buildChangeFields and the district visibility read those caches.
        bindDisposable?.let { compositeDisposable.remove(it) }
        // distinctUntilChanged drops repeated equal emissions before unwrapping. The welrenia is
        // unwrapped with getOrNull before it reaches onNext.
        bindDisposable = loadCountriesAndActiveFeatures()
                .andThen(welreniaRepository.observeWelrenia())
                .distinctUntilChanged()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .flatMapNonNull { it.getOrNull() }
                .subscribeBy(
                        onError = { AppLogger.logError(it) },
                        onNext = { welrenia ->
                            if (viewMode == ViewMode.ReadMode) {
                                // Messages are shown only in read mode and only for the
                                // ADDRESS_DATA area. If none match, nothing is shown.
                                welrenia.messages
                                        .filter { it.messageArea == MessageArea.ADDRESS_DATA }
                                        .takeIf { it.isNotEmpty() }?.let {
                                            view?.showMessages(it)
                                        }
                            }

                            fieldValues = buildChangeFields(welrenia)

                            view?.setValues(fieldValues)
                            if (viewMode == ViewMode.ReadMode) {
                                // In read mode a district row appears only when the district is
                                // not blank, and the feature flag picks which row. For example,
                                // with the feature on and a blank district, both rows stay hidden.
                                // In edit mode exactly one of the two rows is shown, whatever the
                                // content.
                                view?.setFieldVisibility(
                                        AddressState.District,
                                        ControlUpdate.VisibilityUpdate(isFeatureEnabled() && welrenia.district.isNotNullOrBlank())
                                )
                                view?.setFieldVisibility(
                                        AddressState.DistrictFallback,
                                        ControlUpdate.VisibilityUpdate(!isFeatureEnabled() && welrenia.district.isNotNullOrBlank())
                                )
                            } else {
                                view?.setFieldIds(fieldIds)
                                view?.setFieldVisibility(AddressState.District, ControlUpdate.VisibilityUpdate(isFeatureEnabled()))
                                view?.setFieldVisibility(AddressState.DistrictFallback, ControlUpdate.VisibilityUpdate(!isFeatureEnabled()))
                            }

                        }).addTo(compositeDisposable)
    }


    fun refreshView() = view?.refreshView() ?: Unit

    /**
     * The checked address parts replace those in the request, while welreniaId, district and
     * dateOfChange keep the entered values. Both the entered and the adjusted request go to the
     * view so the user can pick one.
     */
    @VisibleForTesting
    fun onAddressAdjusted(requestData: ChangeAddressRequest, result: AddressCheck) {
        checkAttempts = 0
        val request = requestData.copy(
                country = result.country,
                city = result.city,
                postCode = result.postCode,
                street = result.street,
                houseNumber = result.houseNumber
        )
        view?.showChangeConfirmation(requestData, request)
    }

    /**
     * With MAX_CHECK_ATTEMPTS at 3, the first three E results in a row show a suggestion as the
     * counter goes 0, 1, 2 to 3. The fourth shows the not-determined error, and the counter stays
     * at 3 until an S or A result resets it.
     */
    @VisibleForTesting
    fun onAddressError(result: AddressCheck) {
        if (checkAttempts < MAX_CHECK_ATTEMPTS) {
            view?.showSuggestion(result)
            checkAttempts++
        } else {
            showAddressNotDeterminedError()
        }
    }

    /**
     * Unlike onAddressAdjusted, only the request carrying the checked values is passed on.
     */
    @VisibleForTesting
    fun onAddressConfirmed(requestData: ChangeAddressRequest, result: AddressCheck) {
        checkAttempts = 0
        val request = requestData.copy(
                country = result.country,
                city = result.city,
                postCode = result.postCode,
                street = result.street,
                houseNumber = result.houseNumber
        )
        view?.showRequestConfirmation(request)
    }

    fun onCountrySelected(country: Country) {
        view?.addFieldValue(FieldValue(AddressState.Country, country.countryName))
    }

    /**
     * The main slot is recomputed from canSave, which reads the date from the view rather than
     * from the date argument.
     */
    fun onDateSelected(date: String?) {
        view?.setSaveEnabled(!isValidDate(date))
        view?.updateControl(SlotTarget.MainSlot, ControlUpdate.AvailabilityUpdate(canSave(), getDisabledReason()))
    }

    fun onDropdownClicked(fieldId: AddressState) {
        // Any other field id throws IllegalStateException, because only Country is backed by a
        // list.
        check(fieldId == AddressState.Country) { "Field with id:$fieldId not handled as dropdown" }
        view?.hideKeyboard()
        view?.showCountries(getCountries())
    }

    fun validateInput(text: String?, inputBox: InputBoxEditText) {
        if (text.isNullOrEmpty()) {
            view?.showEmptyInput(inputBox)
        } else {
            view?.hideInputError(inputBox)
        }
    }

    /**
     * Recomputed on every read. It is an empty string when the cache is empty or holds no default
     * country.
     */
    override val fieldLabels: Map<AddressState, String>
        get() = mapOf(AddressState.Country to (getCountries().findDefaultCountry()?.countryName ?: ""))

    /**
     * The progress indicator is hidden in doFinally after success, error or disposal. On success
     * nothing else happens, because the data now sits in the caches that getCountries and
     * bindFields use.
     */
    @VisibleForTesting
    fun loadInitialData() {
        view?.setProgressVisible(true)
        loadCountriesAndActiveFeatures()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally { view?.setProgressVisible(false) }
                .subscribeBy(
                        onError = {
                            handleErrorGlobal(
                                    it,
                                    onMessage = { message, _ -> view?.showMessage(message, DialogIds.CODE_ADDRESS_LOAD_ERROR) },
                                    onCancel = { view?.hideProgress() }
                            )
                        }
                ).addTo(compositeDisposable)
    }

    /**
     * With suppressSave, the flag is passed to changeViewMode.
     */
    fun setViewMode(viewMode: ViewMode, suppressLoad: Boolean, suppressSave: Boolean) {
        super.changeViewMode(viewMode, suppressSave)
        // With suppressLoad, the welrenia is not reloaded by this call.
        if (!suppressLoad) {
            bindFields()
        }
    }

    /**
     * Nothing happens when no view is attached. The change request is built before the check runs,
     * so its dateOfChange is taken at submit time. A check error goes to handleErrorGlobal, and an
     * unknown result code only shows the correction message.
     */
    fun submitAddressCheck() {
        view?.run {
            showProgress(R.string.validating)
            clearErrors2()
            val values = this.values
            val request = createChangeAddressRequest(values)
            val check = createAddressCheck(values)
            addressCheckRepository.checkAddress(check)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .doFinally { hideProgress() }
                    .subscribeBy(
                            onError = { handleErrorGlobal(it) },
                            onSuccess = { result ->
                                when (result.resultCode) {
                                    "S" -> onAddressConfirmed(request, result)
                                    "E" -> {
                                        // Besides the suggestion or not-determined error, every E
                                        // result also shows the correction message.
                                        onAddressError(result)
                                        showMessage(Message.Id(R.string.please_correct_input))
                                    }
                                    "A" -> onAddressAdjusted(request, result)
                                    else -> showMessage(Message.Id(R.string.please_correct_input))
                                }
                            }
                    ).addTo(compositeDisposable)
        }
    }

    @VisibleForTesting
    fun showAddressNotDeterminedError() {
        view?.showMessage(
                Message.Id(R.string.error_not_determined_adress_call_aok),
                DialogConstants.RESULT_CODE_ADDRESS_NOT_DETERMINED
        )
    }

    /**
     * Without a view the date is an empty string, which isValidDate rejects, so saving is refused.
     */
    override fun canSave(): Boolean = super.canSave() && isValidDate(view?.getSelectedDate() ?: "")

    override fun onAttach(isFirstAttach: Boolean) {
        super.onAttach(isFirstAttach)
        // Loads only on the first attach; later attaches rely on onViewModeChanged to reload
        // missing caches.
        if (isFirstAttach) {
            loadInitialData()
        }
    }

    /**
     * Only read mode rebinds the fields here; edit mode just toggles editability. In either mode,
     * an empty country cache or an empty feature cache triggers a reload.
     */
    override fun onViewModeChanged() {
        val currentMode = viewMode
        if (currentMode == ViewMode.ReadMode) {
            bindFields()
            view?.setEditable(false)
        } else if (currentMode == ViewMode.EditMode) {
            view?.setEditable(true)
        }
        if (!countryRepository.cachedValues.isPresent || !activeFeatures.cachedValues.isPresent) {
            loadInitialData()
        }
    }

    @VisibleForTesting
    fun createAddressCheck(values: List<FieldValue<AddressState>>): AddressCheck {
        // The country is found by its display name. A name not in the cache, or an empty cache,
        // gives a null ISO code. The district is not part of the check.
        val countryIso = getCountries().find {
            it.countryName == values.findValue(AddressState.Country)
        }?.countryIsoCode
        val city = values.findValue(AddressState.City)
        val postCode = values.findValue(AddressState.PostCode)
        val street = values.findValue(AddressState.Street)
        val houseNumber = values.findValue(AddressState.HouseNumber)
        return AddressCheck(countryIso, postCode, city, street, houseNumber)
    }

    @VisibleForTesting
    fun createChangeAddressRequest(values: List<FieldValue<AddressState>>): ChangeAddressRequest {
        // This expects the welrenia cache to hold a value when a change request is built.
        val welreniaId = welreniaRepository.cachedValues.get().regionId
        val countryIso = getCountries().find {
            it.countryName == values.findValue(AddressState.Country)
        }?.countryIsoCode
        val city = values.findValue(AddressState.City)
        // Reads the district from the same row that the feature flag makes visible in bindFields.
        val district = values.findValue(if (isFeatureEnabled()) AddressState.District else AddressState.DistrictFallback
        )
        val postCode = values.findValue(AddressState.PostCode)
        val street = values.findValue(AddressState.Street)
        val houseNumber = values.findValue(AddressState.HouseNumber)
        return ChangeAddressRequest(
                welreniaId,
                countryIso,
                postCode,
                street,
                city,
                district,
                houseNumber,
                dateOfChange = parseSelectedDate()
        )
    }

    /**
     * Without a view, or when the view returns null, the current ServerClock date is used instead.
     * A view date that does not match the German-locale formatter makes LocalDateTime.parse throw.
     * A parsed value is placed in the system default zone.
     */
    @VisibleForTesting
    fun parseSelectedDate(): ZonedDateTime = view?.getSelectedDate()?.let {
        ZonedDateTime.of(
                LocalDateTime.parse(it, DateTimeUtils.createFormatter(locale = Locale.GERMANY)),
                ZoneId.systemDefault()
        )
    } ?: domainService.parseDate()

    /**
     * The number of E results in a row that still get a suggestion before the not-determined error
     * is shown.
     */
    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
        private const val MAX_CHECK_ATTEMPTS = 3
    }

}
