/*
 * Presents the personal-details section of the "my data" form and controls a name change that
 * needs a scanned proof document and a reason. Values loaded from the welrenia repository become
 * the `fieldValues` baseline. `hasChangedFields` compares the view's current values against that
 * baseline, and `notifyStateChanged` uses the result to set the save button, the change-reason
 * field and the proof area. The proof follows this path: `openScanner`, then `showProofDocument`
 * builds a `ScannerPdf` from the latest scanner snapshot, then `onScannedPdfReceived` stores and
 * shows it, and `discardProof` drops it again. Reference lists (countries, reasons, name
 * additions, file types, upload sizes) come from the repositories through `allRequests`.
 * `submitChanges` turns the view values into a `ChangePersonalDetailsRequest`. Most methods return
 * early when no view is attached, but `hasChangedFields` needs the view's values.
 */
package de.torvonia.amg.mydata.personaldetails

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.form.MyDataMessage
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.isNullOrBlank
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.ChangeableFieldPresenter
import de.torvonia.amg.mydata.changeable.ChangeableFieldPresenter.FieldView
import de.torvonia.amg.mydata.changeable.ControlUpdate
import de.torvonia.amg.mydata.changeable.FieldValue
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.ValidFileType
import de.torvonia.amg.odatamodel.model.mydata.NameAddition
import de.torvonia.amg.odatamodel.model.mydata.ReasonForNameChange
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.ValidFileTypeRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository
import de.torvonia.amg.repositories.selfservice.mydata.ReasonForNameChangeRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.core.FileSizeFormatter
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ProgressDialog
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MyDataPersonalDetailsPresenter @Inject constructor(
    private val countryRepository: CountryRepository,
    private val reasonForNameChangeRepository: ReasonForNameChangeRepository,
    private val nameAdditionsRepository: NameAdditionsRepository,
    private val validFileTypeRepository: ValidFileTypeRepository,
    private val validUploadSizeRepository: ValidUploadSizeRepository,
    private val scannerCore: ScannerCore,
    private val dispatchers: DispatcherProvider,
) : ChangeableFieldPresenter<MyDataPersonalDetailsPresenter.MyDataPersonalDetailsView, PersonalDetailsField>() {

    /**
     * Contract through which the presenter drives the screen; `getCoroutineScope` supplies the
     * scope for scanner and snapshot work.
     */
    interface MyDataPersonalDetailsView : FieldView<PersonalDetailsField> {
        /**
         * `openDropdown` passes `index` as a tag that `onValueSelected` later matches as
         * `selectIndex`: 1001 is title, 1002 is prefix and 1003 is affix.
         */
        fun <T : Parcelable> showSelectionDialog(
            message: Message = Message.Id(R.string.please_select),
            list: List<T>,
            index: Int = 0,
        )
        fun showScanner(parameter: ScannerParameter)
        fun showScannedFile(fileName: String, sizeText: String)
        fun setNameChangeVisible(update: ControlUpdate)
        fun setSaveEnabled(enabled: Boolean)
        fun setLoadingProgressVisible(visible: Boolean)
        fun clearScannedFileView()
        fun getCoroutineScope(): CoroutineScope
        fun showProof(fileName: String, bytes: ByteArray, mimeType: String)
        fun submitRequest(request: ChangePersonalDetailsRequest)
    }

    /**
     * When true, `loadPersonalDetails` still updates the `fieldValues` baseline but does not push
     * it into the view, so values already in the view stay.
     */
    private var forceEdit: Boolean = false

    /**
     * Non-null means a proof document is attached; `canSave`, `isNameChangeEditable`,
     * `notifyStateChanged` and `buildChangeRequest` all branch on it.
     */
    private var scannedPdf: ScannerPdf? = null
    fun setForceEdit(value: Boolean) {
        forceEdit = value
    }

    fun setScannedPdf(pdf: ScannerPdf?) {
        scannedPdf = pdf
    }

    /**
     * "Yes" discards the proof through `discardProof`; closing the dialog posts null to `messages`
     * to dismiss it.
     */
    fun confirmDeleteProof() {
        messages.postValue(
            CustomDialog(
                title = Message.Id(R.string.delete_document),
                message = Message.Id(R.string.delete_document_text),
                primaryButton = Message.Id(R.string.yes),
                onPrimaryButtonClick = { discardProof() },
                secondaryButton = Message.Id(R.string.no),
                onClose = { messages.postValue(null) }
            )
        )
    }

    /**
     * The name is the localized "proof" string, an underscore, the local time in the pattern
     * year-month-day_hour-minute-second, and ".pdf", so each call yields a new name.
     */
    private fun buildProofFileName(): String {
        val ts = DateTimeUtils.createFormatter("yyyy-MM-dd_HH-mm-ss", java.util.Locale.GERMAN)
            .format(java.time.LocalDateTime.now())
        return resourceProvider.getString(R.string.proof) + "_$ts.pdf"
    }

    /**
     * Reads the latest scanner snapshot on the IO dispatcher and wraps it as a `ScannerPdf`,
     * showing a loading dialog meanwhile. When the block yields no value, for example because `!!`
     * throws on a null snapshot, `onScannedPdfReceived` gets null and unlocks the input.
     */
    fun showProofDocument() {
        val scope = view?.getCoroutineScope() ?: return
        scope.launchWithProgress(
            onProgress = { show -> setLoadingMessage(show, R.string.loading_data) }
        ) {
            val pdf = runWithContext(dispatchers.io) {
                val snapshot = scannerCore.getLatestSnapshot()
                ScannerPdf(
                    fileName = buildProofFileName(),
                    sizeText = FileSizeFormatter.format(snapshot!!.size, true),
                    mimeType = "application/pdf",
                )
            }.getOrNull()
            onScannedPdfReceived(pdf)
        }
    }

    /**
     * Without an attached proof, `unlockAll` runs and returns. Without a view, nothing happens. If
     * the snapshot read on IO is null, `unlockAll` also discards the proof.
     */
    fun onPreviewProofDocumentAction() {
        val pdf = scannedPdf ?: run {
            unlockAll(); return
        }
        val scope = view?.getCoroutineScope() ?: return
        scope.launchWithProgress(
            onProgress = { show -> setLoadingMessage(show, R.string.loading_data) }
        ) {
            val snapshot = withContext(dispatchers.io) { scannerCore.getLatestSnapshot() }
            snapshot?.let { view?.showProof(pdf.fileName, it, pdf.mimeType) } ?: unlockAll()
        }
    }

    /**
     * A null result unlocks the input and drops any proof. Otherwise the proof is stored and
     * listed, and `notifyStateChanged` updates save and visibility state.
     */
    fun onScannedPdfReceived(pdf: ScannerPdf?) {
        if (pdf == null) {
            unlockAll()
            return
        }
        setScannedPdf(pdf)
        view?.showScannedFile(pdf.fileName, pdf.sizeText)
        notifyStateChanged()
    }

    /**
     * `scannedPdf` is cleared before `notifyStateChanged`, so the `scannedPdf != null` branch in
     * `notifyStateChanged` does not call `discardProof` again. Scanner data is cleared
     * asynchronously by `resetScanner`.
     */
    private fun discardProof() {
        setScannedPdf(null)
        view?.clearScannedFileView()
        resetScanner()
        notifyStateChanged()
    }

    companion object {
        private const val NETWORK_ERROR_CODE = 1981956
    }

    /**
     * Posting null dismisses the progress dialog; used as the `onProgress` callback of
     * `launchWithProgress`.
     */
    private fun setLoadingMessage(load: Boolean = true, @StringRes messageId: Int) {
        messages.postValue(if (load) ProgressDialog(Message.Id(messageId)) else null)
    }

    // True when no proof document is attached or the reason for the name change is empty
    private fun isProofTextMissing(): Boolean {
        val hasFile = scannedPdf != null
        val text = view?.values?.let { it.findValue(PersonalDetailsField.ChangeReason) }
        return !hasFile || text.isNullOrBlank()
    }

    /**
     * Despite its name, this runs `allRequests`, which refreshes reference data or the welrenia
     * depending on view mode. The work runs on IO, results arrive on main, and `doFinally` hides
     * the progress indicator after success, error or disposal. The subscription is added to
     * `compositeDisposable` for disposal with the presenter.
     */
    @VisibleForTesting
    fun requestSave() {
        view?.setLoadingProgressVisible(true)
        allRequests()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { view?.setLoadingProgressVisible(false) }
            .subscribeBy(onError = ::onNetworkStatusLegacyError)
            .addTo(compositeDisposable)
    }

    /**
     * `handleErrorGlobal` picks between showing a message, tagged with `NETWORK_ERROR_CODE`, and
     * asking the view to retry.
     */
    private fun onNetworkStatusLegacyError(error: Throwable) {
        handleErrorGlobal(
            error,
            onMessage = { message, _ ->
                view?.showMessage(message, NETWORK_ERROR_CODE)
            },
            onRetry = {
                view?.retryRequest()
            }
        )
    }

    private val sectionHeaderRes = R.string.my_data_personal_details_section_header
    private val sectionHeaderChangeRes = R.string.my_data_personal_details_section_header_change

    /**
     * Unlocks input and drops any proof; `discardProof` already recomputes state before the
     * explicit `notifyStateChanged`.
     */
    private fun unlockAll() {
        view?.unlockInput()
        discardProof()
        notifyStateChanged()
    }

    /**
     * Field ids the view receives through `setFieldIds` in edit mode; `toFieldValues` produces
     * values for more fields than these.
     */
    override val fieldIds: List<PersonalDetailsField> = listOf(
        PersonalDetailsField.Salutation,
        PersonalDetailsField.FirstName,
        PersonalDetailsField.LastName,
        PersonalDetailsField.Birthday,
    )

    override val fieldLabels: Map<PersonalDetailsField, String> = emptyMap<PersonalDetailsField, String>()

    /**
     * Only these four fields count as a name change in `hasChangedFields`. Editing only the title,
     * salutation or nationality leaves it false, so no proof or reason is required.
     */
    private val changeableFields = listOf(
        PersonalDetailsField.FirstName,
        PersonalDetailsField.LastName,
        PersonalDetailsField.Prefix,
        PersonalDetailsField.Affix
    )

    /**
     * Filled only by `reloadNameAdditions`; the public getters below read the repository directly
     * instead.
     */
    private var academicTitles: List<NameAddition> = emptyList()
    private var prefixAdditions: List<NameAddition> = emptyList()
    private var suffixAdditions: List<NameAddition> = emptyList()

    /**
     * True only when the country, reason and name-addition caches are present and the file-type
     * map is not empty; `onNetworkAvailabilityChanged` uses it to decide on a reload.
     */
    fun hasAllReferenceData(): Boolean =
        countryRepository.cachedValues.isPresent &&
                reasonForNameChangeRepository.cachedValues.isPresent &&
                nameAdditionsRepository.cachedValues.isPresent &&
                validFileTypeRepository.fileTypesCache.isNotEmpty()

    /**
     * Prepended as the first option of every name-addition list, so a selection without an
     * addition is possible.
     */
    private val emptyNameAddition = NameAddition("", "", "")

    fun getEmptyNameAddition() = emptyNameAddition

    /**
     * Drives the visibility of the name-change (scanner) area in `notifyStateChanged`; once a
     * proof is attached the area hides again.
     */
    fun isNameChangeEditable(): Boolean =
        viewMode is ViewMode.EditMode && hasChangedFields() && scannedPdf == null

    /**
     * `requireNotNull` throws `IllegalArgumentException` when the view or its values are null, so
     * this must only run while a view is attached. It compares each changeable field in the view
     * against the loaded baseline.
     */
    fun hasChangedFields(): Boolean {
        val values = requireNotNull(view?.values)
        return changeableFields.any { field ->
            values.findValue(field) != fieldValues.findValue(field)
        }
    }

    /**
     * The base rules are checked first. Without a name change, saving is allowed. With one, it
     * needs both a proof and a non-blank reason: an edited last name with a proof but a blank
     * reason returns false.
     */
    override fun canSave(): Boolean {
        if (!super.canSave()) return false
        if (!hasChangedFields()) return true
        if (scannedPdf != null) {
            val reason = view?.values?.let { it.findValue(PersonalDetailsField.ChangeReason) }
            return reason.isNotNullOrBlank()
        }
        return false
    }

    /**
     * A name change missing its proof or reason yields the accessibility "input missing" message;
     * otherwise the base reason applies.
     */
    override fun getDisabledReason(): Message? =
        if (hasChangedFields() && isProofTextMissing()) {
            Message.Id(R.string.accessibility_input_missing)
        } else {
            super.getDisabledReason()
        }

    override val editHintRes: Int get() = sectionHeaderChangeRes

    override val readHintRes: Int get() = sectionHeaderRes

    /**
     * Clears scanner data, navigates to the document scanner through `errorNavigator`, then closes
     * the view.
     */
    private val closeAction: () -> Unit = {
        resetScanner()
        errorNavigator.navigateToDocumentScanner()
        view?.close()
    }

    /**
     * Each call builds a fresh list from the repository with the empty addition in front.
     */
    fun getPrefixAdditions(): List<NameAddition> =
        listOf(emptyNameAddition) + nameAdditionsRepository.getPrefixes()

    fun getAcademicTitles(): List<NameAddition> =
        listOf(emptyNameAddition) + nameAdditionsRepository.getTitles()

    fun getSuffixAdditions(): List<NameAddition> =
        listOf(emptyNameAddition) + nameAdditionsRepository.getSuffixes()

    /**
     * Returns an empty list while the country cache is absent.
     */
    fun getCountries(): List<Country> =
        countryRepository.cachedValues.getOrNull() ?: emptyList()

    fun getReasonsForNameChange(): List<ReasonForNameChange> =
        reasonForNameChangeRepository.cachedValues.getOrNull() ?: emptyList()

    /**
     * Only read mode loads here; edit mode loads through `startEditing`.
     */
    override fun bindFields() {
        if (viewMode == ViewMode.ReadMode) {
            loadPersonalDetails()
        }
    }

    /**
     * Read mode keeps observing, so later welrenia emissions refresh the display. Edit mode uses
     * `take(1)`, so later emissions cannot overwrite values being edited. An empty Optional is
     * ignored, and errors are only logged.
     */
    @VisibleForTesting
    internal fun loadPersonalDetails() {
        (if (viewMode == ViewMode.ReadMode) {
            welreniaRepository.observeWelrenia()
        } else {
            welreniaRepository.observeWelrenia().take(1)
        })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { welrenia ->
                    if (welrenia.isPresent) {
                        if (viewMode == ViewMode.ReadMode) {
                            // In read mode only, welrenia messages of the NAME_DATA area are
                            // shown, and only when there is at least one.
                            val nameChanges = welrenia.get().messages
                                .filter { it.messageArea == MyDataMessage.MessageArea.NAME_DATA }
                            if (nameChanges.isNotEmpty()) {
                                view?.showMessages(nameChanges)
                            }
                        }
                        // The baseline is always replaced, even under force edit, so
                        // `hasChangedFields` compares against the latest stored data.
                        fieldValues = welrenia.get().toFieldValues()
                        if (!isForceEdit()) {
                            view?.setValues(fieldValues)
                            if (viewMode == ViewMode.EditMode) {
                                view?.setFieldIds(fieldIds)
                            }
                        }
                        notifyStateChanged()
                    }
                },
                { Timber.e(it, it.message ?: "") }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Maps a welrenia to form values. The change reason is taken from the view, so a reload keeps
     * any reason already entered; it is not a changeable field and does not affect
     * `hasChangedFields`.
     */
    private fun Welrenia.toFieldValues(): List<FieldValue<PersonalDetailsField>> = listOf(
        FieldValue(PersonalDetailsField.Salutation, salutation),
        FieldValue(PersonalDetailsField.Title, academicTitle),
        FieldValue(PersonalDetailsField.FirstName, firstName),
        FieldValue(PersonalDetailsField.LastName, lastName),
        FieldValue(PersonalDetailsField.Prefix, namePrefix),
        FieldValue(PersonalDetailsField.Affix, nameSuffix),
        FieldValue(
            PersonalDetailsField.Nationality,
            // A blank nationality is taken from the country matching the ISO code
            if (nationality?.isBlank() == true) {
                // If no country matches the ISO code, the blank nationality is kept.
                getCountries().find { it.countryIsoCode == nationalityIso }?.nationality ?: nationality
            } else {
                nationality
            }
        ),
        FieldValue(PersonalDetailsField.Birthday, DateTimeUtils.format(birthDate)),
        FieldValue(
            PersonalDetailsField.ChangeReason,
            view?.values?.let { it.findValue(PersonalDetailsField.ChangeReason) } ?: ""
        ),
    )

    /**
     * Runs when `nameAdditionsRepository.refresh()` completes inside `createSaveRequests`.
     */
    private fun reloadNameAdditions() {
        prefixAdditions = listOf(emptyNameAddition) + nameAdditionsRepository.getPrefixes()
        academicTitles = listOf(emptyNameAddition) + nameAdditionsRepository.getTitles()
        suffixAdditions = listOf(emptyNameAddition) + nameAdditionsRepository.getSuffixes()
    }

    /**
     * Runs `requestSave`, which reloads data through `allRequests`.
     */
    private val resetScannerAction: () -> Unit = {
        requestSave()
    }

    fun getScannedPdf(): ScannerPdf? = scannedPdf

    fun isForceEdit() = forceEdit


    /**
     * Clears view errors before opening a dialog. Any field without a branch makes `error` throw
     * `IllegalStateException`.
     */
    fun openDropdown(fieldId: PersonalDetailsField) {
        val view = view ?: return
        view.clearErrors()
        when (fieldId) {
            PersonalDetailsField.Nationality -> view.showSelectionDialog(
                message = Message.Id(R.string.country_selection_text),
                list = getCountries(),
            )
            PersonalDetailsField.Prefix -> view.showSelectionDialog(
                list = getPrefixAdditions(),
                index = 1002,
            )
            PersonalDetailsField.Affix -> view.showSelectionDialog(
                list = getSuffixAdditions(),
                index = 1003,
            )
            PersonalDetailsField.Title -> view.showSelectionDialog(
                list = getAcademicTitles(),
                index = 1001,
            )
            PersonalDetailsField.ChangeReason -> view.showSelectionDialog(
                list = getReasonsForNameChange(),
                index = 0,
            )
            else -> error("Field with id:$fieldId not handled as dropdown.")
        }
    }

    /**
     * Dispatches on the selected item's type. A `NameAddition` also needs the dialog tag: for
     * example, a pick from the dialog opened with 1002 writes Prefix, a changeable field, so the
     * reason field appears. Unknown tags write nothing, but `notifyStateChanged` always runs.
     */
    fun onValueSelected(selectedValue: Any, selectIndex: Int) {
        when (selectedValue) {
            is Country -> {
                view?.addFieldValue(FieldValue(PersonalDetailsField.Nationality, selectedValue.nationality))
            }
            is ReasonForNameChange -> {
                view?.addFieldValue(FieldValue(PersonalDetailsField.ChangeReason, selectedValue.text))
            }
            is NameAddition -> {
                when (selectIndex) {
                    1001 -> view?.addFieldValue(FieldValue(PersonalDetailsField.Title, selectedValue.text))
                    1002 -> view?.addFieldValue(FieldValue(PersonalDetailsField.Prefix, selectedValue.text))
                    1003 -> view?.addFieldValue(FieldValue(PersonalDetailsField.Affix, selectedValue.text))
                }
            }
            else -> {
                Timber.v("Value not handled: $selectedValue")
            }
        }
        notifyStateChanged()
    }

    /**
     * After reconnecting, `requestSave` reloads the data when any reference cache is still
     * missing.
     */
    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        super.onNetworkAvailabilityChanged(isOnline)
        if (isOnline && !hasAllReferenceData()) requestSave()
    }

    /**
     * Fire-and-forget on IO in the view's scope; without a view, scanner data is not cleared.
     */
    @VisibleForTesting
    fun resetScanner() {
        val scope = view?.getCoroutineScope() ?: return
        scope.launch(dispatchers.io) { scannerCore.clearScannerData() }
    }

    /**
     * Uses the first upload-size entry for the SAVE_NAMEINFO process; 12 is used when the cache is
     * absent or has no such entry.
     */
    fun getMaxUploadSize(): Int = validUploadSizeRepository.cachedValues.getOrNull()
        ?.firstOrNull { it.process == "SAVE_NAMEINFO" }?.maxSize
        ?: 12

    /**
     * File types for the same SAVE_NAMEINFO process key; returns an empty list when the key is
     * missing.
     */
    fun getValidFileTypes(): List<ValidFileType> {
        return validFileTypeRepository.fileTypesCache["SAVE_NAMEINFO"].orEmpty()
    }

    /**
     * The scanner allows several pages, skips its overview screen and takes its size limit from
     * `getMaxUploadSize`.
     */
    fun openScanner() {
        view?.showScanner(
            ScannerParameter(
                title = getString(R.string.my_data_personal_details_section_header_change),
                allowMultiple = true,
                showOverviewScreen = false,
                maxUploadSize = getMaxUploadSize(),
            )
        )
    }

    /**
     * The view mode changes first so that `loadPersonalDetails` sees the new mode and picks
     * `take(1)` in edit mode. `forceEdit` is set before loading so the load respects it.
     */
    fun startEditing(newViewMode: ViewMode, forceEdit: Boolean, saveAfterEdit: Boolean) {
        super.changeViewMode(newViewMode, saveAfterEdit)
        setForceEdit(forceEdit)
        // Scanner data from an earlier session is cleared before the view is reset, unless a
        // proof is kept: its file entry is rebuilt from that data below.
        if (scannedPdf == null) resetScanner()
        // Reason field, save button and name-change area start hidden or disabled; the
        // `notifyStateChanged` after loading recomputes them.
        view?.let { view ->
            view.setFieldVisibility(PersonalDetailsField.ChangeReason, ControlUpdate.VisibilityUpdate(show = false))
            view.setSaveEnabled(false)
            view.setNameChangeVisible(ControlUpdate.VisibilityUpdate(show = false))
        }
        loadPersonalDetails()
        if (scannedPdf != null) showProofDocument()
    }

    /**
     * Builds the request from the view's current values and clears errors before handing the
     * request to the view.
     */
    fun submitChanges() {
        val view = view ?: return
        val values = view.values
        val request = buildChangeRequest(values)
        view.clearErrors()
        view.submitRequest(request)
    }

    /**
     * When a proof is attached but the name change was undone, the proof is dropped and the reason
     * cleared. Save is then enabled, and the reason field shown, exactly when changeable fields
     * differ from the baseline.
     */
    override fun notifyStateChanged() {
        super.notifyStateChanged()
        val hasChanges = hasChangedFields()
        if (scannedPdf != null && !hasChanges) {
            discardProof()
            view?.addFieldValue(FieldValue(PersonalDetailsField.ChangeReason, null))
        }
        view?.apply {
            setSaveEnabled(hasChanges)
            setFieldVisibility(PersonalDetailsField.ChangeReason, ControlUpdate.VisibilityUpdate(show = hasChanges))
            setNameChangeVisible(ControlUpdate.VisibilityUpdate(show = isNameChangeEditable()))
            if (!hasChanges) clearScannedFileView()
        }
    }

    /**
     * `regionId` needs a cached welrenia, because the `get()` call is not guarded. The reason
     * text, reason key and proof are added only when changeable fields differ; otherwise the base
     * request is returned unchanged.
     */
    @VisibleForTesting
    fun buildChangeRequest(values: List<FieldValue<out PersonalDetailsField>>): ChangePersonalDetailsRequest {
        val baseRequest = ChangePersonalDetailsRequest(
            regionId = welreniaRepository.cachedValues.get().welreniaNumber,
            firstName = values.findValue(PersonalDetailsField.FirstName),
            lastName = values.findValue(PersonalDetailsField.LastName),
            prefixKey = values.findValue(PersonalDetailsField.Prefix),
            additionKey = values.findValue(PersonalDetailsField.Affix),
            title = values.findValue(PersonalDetailsField.Title),
            nationalityIso = resolveNationalityIso(values),
            validFileTypes = getValidFileTypes(),
        )
        val reasonText = values.findValue(PersonalDetailsField.ChangeReason)
        return if (hasChangedFields()) {
            // The key is null when the text matches no cached reason, for example free text or
            // an empty list.
            val reasonKey = getReasonsForNameChange().find {
                it.text == values.findValue(PersonalDetailsField.ChangeReason)
            }?.key
            baseRequest.copy(
                reasonForNameChange = reasonText,
                reasonForNameChangeKey = reasonKey,
                proofDocument = scannedPdf,
            )
        } else {
            baseRequest
        }
    }

    private fun resolveNationalityIso(values: List<FieldValue<out PersonalDetailsField>>): String? {
        val nationality = values.findValue(PersonalDetailsField.Nationality)
        val cached = welreniaRepository.cachedValues
        // An unchanged nationality keeps the welrenia's stored ISO code. Otherwise the code is
        // looked up by nationality text, giving null when no country matches.
        return if (cached.isPresent && nationality == cached.get().nationality) {
            cached.get().nationalityIso
        } else {
            getCountries().find { it.nationality == nationality }?.countryIsoCode
        }
    }

    fun getResetScannerAction() = resetScannerAction

    fun getCloseAction(): () -> Unit = closeAction

    /**
     * `mergeArray` runs all five requests at once and completes when every one completes; the
     * first error ends the whole `Completable`. Only the name-addition refresh updates the local
     * lists on completion.
     */
    @VisibleForTesting
    fun createSaveRequests(): Completable = Completable.mergeArray(
        countryRepository.getCountries().ignoreElement(),
        reasonForNameChangeRepository.fetchAll().ignoreElement(),
        nameAdditionsRepository.refresh().doOnComplete { reloadNameAdditions() },
        validFileTypeRepository.getFileTypes("SAVE_NAMEINFO").ignoreElement(),
        validUploadSizeRepository.fetchUploadSizes().ignoreElement(),
    )

    @VisibleForTesting
    fun allRequests(): Completable = when (viewMode) {
        // Edit mode needs every reference list for the dropdowns and the scanner. Read mode only
        // refreshes the countries and the welrenia.
        ViewMode.EditMode -> createSaveRequests()
        // `andThen` starts the welrenia fetch only after the countries request completes, so an
        // error in the countries request skips it.
        ViewMode.ReadMode -> countryRepository.getCountries().ignoreElement()
            .andThen(welreniaRepository.fetchWelrenia().ignoreElement())
    }

}
