/*
 * Drives a flow for picking up to ten universities for a student certificate. The user can search
 * a catalogue or type an address that a remote address check validates, and then submit the
 * collected list. Three LiveData objects carry the state: search results, the selection list, and
 * the manual-entry form. Each is changed in place through update blocks. Countries and university
 * searches are read from the cache first and fetch from the network only when the cache is empty.
 * Screen changes and accessibility announcements go out through navigationEvents rather than being
 * returned to the caller.
 */
package de.torvonia.amg.studentcertificate.viewmodel

import app.address.toAddressCheck
import app.address.toUniversity
import app.address.toUniversityFromInputs
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.base.core.form.FieldValue
import de.torvonia.amg.base.core.form.findNameById
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.odatamodel.model.findGermanCountry
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.selfservice.certificates.CertificateSearchRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.amg.repositories.stb.UniversityCountryStatusRepository
import de.torvonia.amg.studentcertificate.R
import de.torvonia.amg.studentcertificate.universityinput.FormFieldId
import de.torvonia.amg.studentcertificate.universityinput.UniversityInputState
import de.torvonia.amg.studentcertificate.universitysearch.UniversitySearchState
import de.torvonia.amg.studentcertificate.universityselection.UniversitySelectionState
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.Maybe
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Country lists, university searches, address checks and submission go through the search
 * repository. The status repository only decides whether the form is limited to German
 * universities. The bundle manager supplies the certificate info text.
 */
class UniversitySelectionViewModel(
    private val service: CertificateSearchRepository,
    private val universityCountryStatusRepository: UniversityCountryStatusRepository,
    private val bundleManager: InsuranceBundleManager
) : BaseViewModel() {

    val navigationEvents = ViewBroadcaster<StudentCertificateViewCallbacks>()
    /**
     * Holds form values to prefill the manual entry form. It is replaced once countries load, and
     * is separate from the live fieldValues kept in universityInputState.
     */
    var formValues: List<FieldValue<FormFieldId>> = emptyList()
        private set

    val universitySearchState = MutableLiveData<UniversitySearchState>(UniversitySearchState())
    val universitySelectionState = MutableLiveData<UniversitySelectionState>(UniversitySelectionState())
    val universityInputState = MutableLiveData<UniversityInputState>(UniversityInputState())

    override fun onInitialized() {
        // The selection screen and the input form both follow the same online flag, so each
        // network change is written to both states.
        networkStatus.observeNetworkStatus { isOnline ->
            universitySelectionState.update {
                this.isOnline = isOnline
            }
            universityInputState.update {
                this.isOnline = isOnline
            }
        }

        // Preloading starts before the user opens search or the form, so later cache-first reads
        // may find data.
        preloadCountries()

        updateInfoCardVisibility()
    }

    /**
     * The info card is shown only when the certificate entry has a non-blank description.
     * showCertificateInfo reads the same entry, so the card never offers an empty toast.
     */
    private fun updateInfoCardVisibility() {
        val description = bundleManager.getInsuranceConfig()?.certificates
            ?.firstOrNull { it.id == "001" }?.description
        val isVisible = description.isNotNullOrBlank()
        universitySelectionState.update {
            isInfoCardVisible = isVisible
        }
    }

    /**
     * Dismissing the dialog with "no" clears the pending index, so a later confirm cannot delete a
     * stale position.
     */
    fun cancelDelete() {
        universitySelectionState.update {
            positionToBeRemoved = null
        }
    }

    /**
     * requestRemoval must set the position first. If it is null, nothing is removed. The index is
     * used as is against the current list, so the list must not shift between request and
     * confirmation.
     */
    fun deleteSelectedUniversity() {
        universitySelectionState.value?.positionToBeRemoved?.also { position ->
            universitySelectionState.update {
                universityList.removeAt(position)
                positionToBeRemoved = null
            }
        }
    }

    fun deleteUniversityConfirm() {
        // The dialog is placed in loadingState, and onClose clears it again. "Yes" runs
        // deleteSelectedUniversity and "no" runs cancelDelete, both through method references.
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.university_selection_delete),

            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = ::deleteSelectedUniversity,

            secondaryButton = Message.Id(R.string.no),
            onSecondaryButtonClick = ::cancelDelete,

            onClose = {
                loadingState.value = null
            }
        )
    }

    fun requestRemoval(position: Int) {
        universitySelectionState.update {
            positionToBeRemoved = position
        }
    }

    /**
     * The previous values are kept before the new ones are stored, so each address error flag can
     * be compared against the last input.
     */
    fun updateFormValues(values: List<FieldValue<FormFieldId>>) {
        universityInputState.update {
            oldFieldValues = fieldValues
            fieldValues = values
            val addressError = addressError
            if (addressError != null) {
                // A field stays marked wrong only if it was wrong before and its value did not
                // change. For example, editing only the street clears isStreetWrong, while an
                // untouched wrong city stays flagged.
                this.addressError = addressError.copy(
                    isStreetWrong = addressError.isStreetWrong == true &&
                            oldFieldValues.findNameById(FormFieldId.StreetField) == fieldValues.findNameById(
                        FormFieldId.StreetField
                    ),
                    isCityWrong = addressError.isCityWrong == true &&
                            oldFieldValues.findNameById(FormFieldId.CityField) == fieldValues.findNameById(
                        FormFieldId.CityField
                    ),
                    isPostCodeWrong = addressError.isPostCodeWrong == true &&
                            oldFieldValues.findNameById(FormFieldId.PostCodeField) == fieldValues.findNameById(
                        FormFieldId.PostCodeField
                    )
                )
            }
        }
    }

    fun onFormValuesChanged(values: List<FieldValue<out FormFieldId>>) {
        // The out-projected list is copied into plain FieldValue objects with the same id and
        // value, so it fits updateFormValues' invariant parameter type.
        updateFormValues(values.map { FieldValue(it.id, it.value) })
    }

    fun addUniversity(university: University) {
        universitySelectionState.update {
            // return@update leaves only the update block. Once ten entries are held, further
            // additions are silently dropped. Entries equal to one already listed are skipped, so
            // the list holds no duplicates.
            if (universityList.size >= MAX_SELECTED_UNIVERSITIES) return@update
            if (universityList.contains(university).not()) {
                universityList.add(university)
            }
        }
    }

    /**
     * isSending is raised before the request and lowered on both success and error paths. This
     * keeps the send indicator from sticking.
     */
    fun validateAddress(values: List<FieldValue<FormFieldId>>) {
        universityInputState.update {
            isSending = true
        }
        // The check waits for connectivity before calling the service. The country list is passed
        // so the address fields can be mapped with the loaded countries.
        networkStatus.observeConnectivity(true)
            .andThen(service.checkAddress(values.toAddressCheck(universityInputState.value?.countryList)))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    universityInputState.update { isSending = false }
                    errorHandler.handleThrowable(it)
                },
                onSuccess = { result ->
                    universityInputState.update {
                        isSending = false
                    }
                    when (result.resultCode) {
                        "S" -> {
                            // An "S" result is turned straight into a University. The typed name
                            // field becomes its name, and it is then added through
                            // onUniversitySelected.
                            onUniversitySelected(
                                result.toUniversity(
                                    values.findNameById(FormFieldId.NameField),
                                    universityInputState.value?.countryList
                                )
                            )
                        }

                        "E" -> {
                            // An "E" result is stored as addressError together with a snapshot of
                            // the current values. updateFormValues can then clear each field's
                            // error flag once the user edits that field.
                            universityInputState.update {
                                oldFieldValues = fieldValues
                                addressError = result
                            }
                            showSnackbarMessage(Message.Id(R.string.please_correct_input))
                        }

                        "A" -> {
                            // An "A" result leads to a choice between the typed address and the
                            // one returned by the check.
                            handleAddressCheck(values, result)
                        }

                        else -> {
                            // Any other result code only shows the correction hint, leaving the
                            // form state unchanged.
                            showSnackbarMessage(Message.Id(R.string.please_correct_input))
                        }
                    }
                }
            ).addTo(disposables)
    }

    fun submitAddress() {
        // Sends the last values stored by updateFormValues. It does nothing while fieldValues is
        // null.
        universityInputState.value?.fieldValues?.also { validateAddress(it) }
    }

    internal fun getCountries(): Maybe<List<Country>> {
        // switchIfEmpty runs the network branch only when the cached Maybe completes without a
        // value. Because of this, the loading flag is raised only when a real fetch happens.
        return service.getCountries(DataSource.CacheOnly).observeOn(schedulerProvider.main())
            .switchIfEmpty(
                networkStatus.observeConnectivity(true)
                    .doOnSubscribe { universityInputState.update { isLoading = true } }
                    .andThen(service.getCountries(DataSource.NetworkOnly)),
            )
    }

    internal fun getUniversities(query: String?): Maybe<List<University>> {
        return service.searchUniversities(query, DataSource.CacheOnly).observeOn(schedulerProvider.main())
            .switchIfEmpty(
                networkStatus.observeConnectivity(true)
                    .doOnSubscribe {
                        // As with countries, the loading flag and the "loading data" announcement
                        // appear only on a cache miss.
                        universitySearchState.update { isLoading = true }
                        navigationEvents.dispatch {
                            showMessage(
                                Message.Id(
                                    R.string.loading_data
                                )
                            )
                        }
                    }
                    .andThen(service.searchUniversities(query, DataSource.NetworkOnly)),
            )
    }

    fun loadCountryStatus() {
        universityCountryStatusRepository.fetchStatuses()
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    universityInputState.update { onlyGermanUniversities = true }
                },
                onNext = { status ->
                    universityInputState.update {
                        // An empty status list makes first() throw inside onNext. RxJava's lambda
                        // subscriber then reports that to onError, which falls back to allowing
                        // only German universities, the same as a failed fetch.
                        onlyGermanUniversities = status.universityCountryStatusList.first().onlyGermanUniversities
                    }
                }
            ).addTo(disposables)
    }

    /**
     * On a missing connection, the retry dialog carries a dialog id so that the retry can be
     * routed back to country loading.
     */
    fun loadCountriesForForm() {
        getCountries()
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    universityInputState.update { isLoading = false }
                    errorHandler.handleThrowable(
                        it,
                        onRetryNoConnection = {
                            // retry request code of the country loading
                            showErrorWithRepeat(
                                Message.Id(R.string.network_no_connection_try_again),
                                DialogIds.CODE_UNIVERSITY_COUNTRIES_RETRY
                            )
                        }
                    )
                },
                onSuccess = { countries ->
                    val germanCountry = countries.findGermanCountry()
                    formValues = listOf(
                        FieldValue(
                            FormFieldId.CountryField,
                            germanCountry?.countryName
                        )
                    )
                    universityInputState.update {
                        // Storing the country list also gives validateAddress and
                        // handleAddressCheck the list they use to map country fields.
                        countryList = countries
                    }
                    universityInputState.update { isLoading = false }
                }
            ).addTo(disposables)
    }

    fun preloadCountries() {
        // The results are discarded. The chain only warms the repository with countries and then
        // an unfiltered university search, so it runs once countries finish without error.
        service.getCountries()
            .ignoreElement()
            .andThen(service.searchUniversities())
            .subscribeOn(schedulerProvider.io())
            .subscribeBy()
            .addTo(disposables)
    }

    /**
     * The button progress flag is raised before the request and cleared on both success and error.
     */
    fun saveUniversities(universityList: List<University>) {
        universitySelectionState.update {
            showButtonProgress = true
        }
        navigationEvents.dispatch {
            showMessage(Message.Id(R.string.sending_data))
        }
        // Submission waits for connectivity, and navigation starts only on success through
        // onLoadStarted.
        networkStatus.observeConnectivity(true)
            .andThen(service.formatUniversities(universityList))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { error ->
                    universitySelectionState.update {
                        showButtonProgress = false
                    }
                    errorHandler.handleThrowable(
                        error,
                        isHandled = {
                            if (error is CertificatesRepository.CertificateRequestException) {
                                // For certificate request errors, the exception's own message is
                                // shown. Returning true marks the error as handled, so the error
                                // handler skips its default handling.
                                showSnackbarMessage(Message.Text(error.message))
                                true
                            } else {
                                false
                            }
                        },
                        onInternalError = {
                            showSnackbarMessage(Message.Id(R.string.internal_error))
                        }
                    )
                },
                onSuccess = {
                    universitySelectionState.update {
                        showButtonProgress = false
                    }
                    navigationEvents.dispatch {
                        onLoadStarted()
                    }
                }
            ).addTo(disposables)
    }

    fun onSaveClicked() {
        universitySelectionState.value?.universityList?.also { saveUniversities(it) }
    }

    /**
     * Storing the query before loading lets onSearchQueryChanged tell whether a new query differs.
     * isSearching stays true until this request finishes.
     */
    fun searchUniversities(query: String? = null) {
        universitySearchState.update {
            searchQuery = query
            isSearching = true
        }
        getUniversities(query)
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    universitySearchState.update {
                        isLoading = false
                        isSearching = false
                    }
                    errorHandler.handleThrowable(
                        it,
                        onRetryNoConnection = {
                            // retry request code of the university search
                            showErrorWithRepeat(
                                Message.Id(R.string.network_no_connection_try_again),
                                DialogIds.CODE_UNIVERSITY_SEARCH_RETRY
                            )
                        }
                    )
                },
                onSuccess = { universities ->
                    universitySearchState.update {
                        // isLoading and isSearching are reset on both outcomes. Only success marks
                        // results as loaded and the search as completed.
                        resultList = universities
                        isLoading = false
                        isSearching = false
                        universitiesLoaded = true
                        isSearchCompleted = true
                    }
                    val message = if (universities.isNotEmpty()) {
                        "${universities.size} ${getString(R.string.university_accessibility_university_hit)}"
                    } else {
                        // The hit count is announced for screen readers. For example, three
                        // results produce "3" followed by the hit text, and an empty list uses the
                        // zero-hits string instead.
                        getString(R.string.university_accessibility_university_zero_hits)
                    }
                    navigationEvents.dispatch {
                        showMessage(Message.Text(message))
                    }
                }
            ).addTo(disposables)
    }

    fun onSearchQueryChanged(query: String? = null) {
        // A new search starts only when the query differs from the stored one and isSearching is
        // currently true. Otherwise the change is ignored.
        if (query != universitySearchState.value?.searchQuery) {
            if (universitySearchState.value?.isSearching == true) {
                searchUniversities(query)
            }
        }
    }

    fun resetSearchQuery() {
        // An empty string counts as different from a null or non-empty stored query. It therefore
        // reruns the search under the same rule.
        onSearchQueryChanged("")
    }

    /**
     * onFinished is dispatched right away, without waiting for the status and country requests to
     * complete.
     */
    fun loadInitialData() {
        loadCountryStatus()
        loadCountriesForForm()
        navigationEvents.dispatch { onFinished() }
    }

    fun clearSearch() {
        // Searching with a null query replaces the stored query and reloads the results before the
        // search view is dismissed.
        searchUniversities()
        navigationEvents.dispatch { onDismiss() }
    }

    fun onBackPressed() {
        navigationEvents.dispatch { onCancel() }
    }

    fun showCertificateInfo() {
        val description = bundleManager.getInsuranceConfig()?.certificates
            ?.firstOrNull { it.id == "001" }?.description
        // A missing config or entry becomes an empty toast text through orEmpty.
        val text = description.orEmpty().toString()
        navigationEvents.dispatch { showToast(text) }
    }

    /**
     * The user's typed address and the corrected address from the check are both built as
     * University objects. Both use the typed description and the loaded countries, so they differ
     * only in address data.
     */
    fun handleAddressCheck(values: List<FieldValue<FormFieldId>>, result: AddressCheck) {
        val university = values.toUniversityFromInputs(
            countryList = universityInputState.value?.countryList
        )
        val description = university.description
        val suggestedUniversity = result.toUniversity(
            description,
            universityInputState.value?.countryList
        )
        navigationEvents.dispatch {
            onUniversityPairSelected(university, suggestedUniversity)
        }
    }

    fun onUniversitySelected(university: University) {
        // postcode prepared for screen reader output
        val postcode = AccessibilityUtils.spaceOutCodes(university.postcode ?: "")
        // The announcement lists the name, street, house number, postcode and city, followed by
        // the "added" text.
        val message = "${getString(R.string.student_certificate_university)}: ${university.description}, " +
                "${university.street} ${university.houseNumber}, $postcode ${university.city} " +
                getString(R.string.university_accessibility_university_added)
        navigationEvents.dispatch {
            showMessage(Message.Text(message))
        }
        // The search query is cleared before the university is added. The cancel event is sent
        // last, so the screen closes only after the selection list holds the entry, unless the
        // ten-entry cap dropped it.
        resetSearchQuery()
        addUniversity(university)
        navigationEvents.dispatch { onCancel() }
    }

    companion object {
        /**
         * This is the upper bound checked in addUniversity. Additions beyond ten entries are
         * ignored rather than reported.
         */
        const val MAX_SELECTED_UNIVERSITIES = 10
    }
}
