/*
 * Runs a document upload flow: it loads the document categories and the upload size limit, leads
 * the user through category screens and a family member choice, then starts the scanner and
 * uploads what it returns. Screen data lives in documentState and famiState, and snackbarState
 * carries the send status (loading, success, failed) that the result popup is given. Navigation
 * goes through the NavigationHandler, while view commands such as starting the scanner or closing
 * go through dialogEvents, and dialogs go through loadingState. A send runs in a fixed order:
 * onScannerParameterReceived stores the parameter, the welrenia is fetched, and its number is
 * passed to SendDocument together with the stored category and family number. The popup buttons
 * lead back into onScanRequested, onSendRequested or cleanRepositoryAndCloseActivity, which clears
 * the scanner data before closing.
 */
package de.torvonia.amg.documentscanner

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.documentscanner.screens.DocumentListScreen
import de.torvonia.amg.documentscanner.screens.childsickreport.ChildSickMoreInformationScreen
import de.torvonia.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen
import de.torvonia.amg.documentscanner.screens.documents.ChildSicknessBenefitScreen
import de.torvonia.amg.documentscanner.screens.documents.DigaScreen
import de.torvonia.amg.documentscanner.screens.documents.MaternityBenefitAfterBirthScreen
import de.torvonia.amg.documentscanner.screens.documents.MaternityBenefitBeforeBirthScreen
import de.torvonia.amg.documentscanner.screens.documents.OtherDocumentScreen
import de.torvonia.amg.documentscanner.screens.documents.SicknessBenefitScreen
import de.torvonia.amg.documentscanner.screens.fami.WelreniaCheckbox
import de.torvonia.amg.documentscanner.screens.fami.FamilyWelrenia
import de.torvonia.amg.documentscanner.screens.fami.FamilyWelreniaSelectionScreen
import de.torvonia.amg.documentscanner.screens.fami.FamilyWelreniaState
import de.torvonia.amg.documentscanner.screens.fami.FamilyInsurantsState
import de.torvonia.amg.documentscanner.screens.maternitybenefit.MaternityBenefitAfterMoreInfoScreen
import de.torvonia.amg.documentscanner.screens.maternitybenefit.MaternityBenefitBeforeMoreInfoScreen
import de.torvonia.amg.documentscanner.screens.brimeto.BrimeToScreen
import de.torvonia.amg.documentscanner.usecases.GetDocumentCategories
import de.torvonia.amg.documentscanner.usecases.GetFamilyWelrenia
import de.torvonia.amg.documentscanner.usecases.GetWelrenia
import de.torvonia.amg.documentscanner.usecases.GetMaxUploadSize
import de.torvonia.amg.documentscanner.usecases.SendDocument
import de.torvonia.amg.odatamodel.model.DocumentType
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.util.components.ScannerPermissionDeniedDialog
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.components.ResultState
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ResultScreenPopup
import de.torvonia.common.ui.compose.components.dialogs.utils.AokResultStateDefaults
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.navigation.NavigationEvent
import de.torvonia.common.ui.compose.navigation.NavigationHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.message.ErrorNotice

/**
 * onlyBrimeTo is handed unchanged to the category lookup, and preselectedCategory sets the first
 * selection, whether a back button is shown, and placeholderImage.
 */
class DocumentScannerViewModel(
    private val viewModelNavigator: NavigationHandler,
    private val getFamilyWelrenia: GetFamilyWelrenia,
    private val getDocumentCategories: GetDocumentCategories,
    private val getWelrenia: GetWelrenia,
    private val getMaxUploadSize: GetMaxUploadSize,
    private val sendDocument: SendDocument,
    private val dispatchers: DispatcherProvider,
    internal val scannerCore: ScannerCore,
    private val onlyBrimeTo: Boolean,
    private val preselectedCategory: PreselectedScannerDocumentCategory
) : BaseViewModel() {

    /**
     * Values written to snackbarState.activeState by the send chain: SEND_LOADING before the
     * welrenia lookup, then SEND_SUCCESS or SEND_FAILED once the lookup or the upload ends.
     */
    companion object {
        const val SEND_LOADING = "send_loading"
        const val SEND_SUCCESS = "send_success"
        const val SEND_FAILED = "send_failed"
    }

    /**
     * Exposes the navigator's own flow, so every navigate call below reaches whoever collects this
     * flow.
     */
    val navigationEvents: SharedFlow<NavigationEvent> = viewModelNavigator.navigationEvents()

    /**
     * Carries one-shot commands to the view; each dispatched lambda runs against ScannerView, for
     * example startScanner or close.
     */
    val dialogEvents = ViewBroadcaster<ScannerView>()

    /**
     * Starts with showProgress true so progress is shown before the first load result arrives.
     */
    val documentState = MutableLiveData<DocumentScannerState>(DocumentScannerState(showProgress = true))

    /** Applies [change] on the main thread to the state as it stands then: parallel loads keep each other's results. */
    private fun MutableLiveData<DocumentScannerState>.update(change: (DocumentScannerState) -> DocumentScannerState) {
        // If value is null the change is dropped. Because this only posts, reading
        // documentState.value right after calling update still returns the old state.
        Handler(Looper.getMainLooper()).post { value = value?.let(change) }
    }

    /**
     * Written with postValue by applyFamiState, onFamilyWelreniaSelected and
     * onFamiCheckboxChanged, each copying the current value, so a read right after a post can
     * still see the older state.
     */
    val famiState = MutableLiveData<FamilyWelreniaState>(FamilyWelreniaState())

    /**
     * Holds the last ScannerParameter received from the scanner. Only onScannerParameterReceived
     * writes it, and sendDocument and onScanRequested read it.
     */
    private val parameterState = MutableLiveData(DocumentScannerResultState())

    /**
     * Passed as a LiveData to the result popup; the code here only changes its activeState.
     */
    private val snackbarState = MutableLiveData(ResultState())

    /**
     * The network snackbar: LoadingEvent while offline, DismissEvent while online, as set by
     * observeNetworkStatus.
     */
    val snackbarEvents = MutableLiveData<SnackbarEvent>(SnackbarEvent.DismissEvent)

    /**
     * Loading and network observation start first. The selection update below is only posted, so
     * it applies after this method has returned.
     */
    override fun onInitialized() {
        loadInitialData()
        observeNetworkStatus()

        // The back button is shown only when no category was preselected.
        val showBackButton = preselectedCategory.category == null

        documentState.update {
            it.copy(
                selectedCategory = preselectedCategory.category,
                hasBackButton = showBackButton
            )
        }
    }

    /**
     * Missing scanner parameters fall back to an empty category and an empty family welrenia
     * number. Send errors are caught and reported only through snackbarState, never rethrown.
     */
    private fun sendDocument(filename: String) {
        viewModelScope.launch {
            runCatching {
                // Both values come from the parameter stored by onScannerParameterReceived. The
                // welrenia number from loadWelrenia arrives separately as filename.
                val category = parameterState.value?.scannerParameter?.category ?: ""
                val familyWelreniaNumber = parameterState.value?.scannerParameter?.familyWelreniaNumber ?: ""
                sendDocument.send(
                    category = category,
                    welreniaNumber = filename,
                    familyWelreniaNumber = familyWelreniaNumber
                )
            }.onSuccess {
                // Copies the current ResultState so only activeState changes. If snackbarState
                // holds null, null is posted again.
                snackbarState.postValue(
                    snackbarState.value?.copy(activeState = SEND_SUCCESS)
                )
            }.onFailure {
                snackbarState.postValue(
                    snackbarState.value?.copy(activeState = SEND_FAILED)
                )
            }
        }
    }

    /**
     * The chain is: loading status, then loadWelrenia, then sendDocument with the welrenia's
     * number alias as filename. A retry from the popup runs this whole chain again, including the
     * welrenia lookup.
     */
    private fun showSendLoadingMessage() {
        // snackbarState moves to SEND_LOADING before the lookup starts and stays there until
        // loadWelrenia or sendDocument posts success or failure.
        snackbarState.postValue(
            snackbarState.value?.copy(activeState = SEND_LOADING)
        )
        loadWelrenia()
    }

    /**
     * Replaces documentCategories in one posted update. An exception from the use case is not
     * caught here and reaches the runCatching in loadInitialData.
     */
    internal suspend fun loadDocumentCategories() {
        val categories = getDocumentCategories(onlyBrimeTo)
        documentState.update {
            it.copy(
                documentCategories = categories
            )
        }
    }

    /**
     * Stores the limit that buildScannerParameter later copies into every new ScannerParameter.
     * Exceptions reach loadInitialData.
     */
    internal suspend fun loadMaxUploadSize() {
        val maxUploadSize = getMaxUploadSize()
        documentState.update {
            it.copy(
                maxUploadSize = maxUploadSize
            )
        }
    }

    /**
     * Shows progress through setDocumentLoading while the lookup runs. A failure is only logged,
     * so famiState keeps whatever it held before.
     */
    private fun loadFamilyMembers(): Job {
        return viewModelScope.launchWithProgress({ setDocumentLoading(it) }) {
            runCatching {
                getFamilyWelrenia()
            }.onSuccess { familyInsurants ->
                applyFamiState(
                    FamilyInsurantsState.Family(familyInsurants)
                )
            }.onFailure {
                // An exception without a message is logged with an empty text.
                Timber.e(it, it.message ?: "")
            }
        }
    }

    /**
     * Unlike loadFamilyMembers, a failed lookup is shown to the user by setting SEND_FAILED, and
     * then no upload is attempted.
     */
    private fun loadWelrenia(): Job {
        return viewModelScope.launchWithProgress({ setDocumentLoading(it) }) {
            runCatching {
                getWelrenia()
            }.onSuccess {
                // The welrenia number is used as the upload filename.
                sendDocument(it.welreniaNumber)
            }.onFailure {
                snackbarState.postValue(
                    snackbarState.value?.copy(activeState = SEND_FAILED)
                )
            }
        }
    }

    /**
     * Returns the Job so callers can wait for it or cancel it. Anything thrown inside the block,
     * including from either parallel load, ends in the error dialog.
     */
    internal fun loadInitialData(): Job = viewModelScope.launchWithProgress({ setDocumentLoading(it) }) {
        runCatching {
            // Categories and upload limit are loaded in parallel once the device is online
            networkStatus.onOnline {
                listOf(
                    async { loadDocumentCategories() },
                    async { loadMaxUploadSize() }
                ).awaitAll()
            }
        }.onFailure {
            // Retrying calls loadInitialData again, which launches a fresh job that reloads both
            // the categories and the limit.
            showErrorDialog {
                loadInitialData()
            }
            Timber.e(it, it.message ?: "")
        }
    }

    /**
     * Shown through loadingState. Closing with any action other than the primary button removes
     * the dialog; on the primary button the dialog is left in place and onRepeat runs.
     */
    private fun showErrorDialog(@StringRes messageId: Int = R.string.internal_error_with_repeat, onRepeat: () -> Unit) {
        loadingState.postValue(
            CustomDialog(
                message = Message.Id(messageId),
                primaryButton = Message.Id(R.string.dialog_repeat),
                onPrimaryButtonClick = onRepeat,
                onClose = { action ->
                    if (action != CustomDialog.DialogAction.PrimaryButton) loadingState.postValue(null)
                })
        )
    }

    /**
     * The dialog's dismiss callback posts null to loadingState, which removes the dialog.
     */
    fun showInfoDialog() {
        loadingState.postValue(
            ScannerPermissionDeniedDialog { loadingState.postValue(null) }
        )
    }

    /**
     * Reuses the last scanner parameter so an additional document keeps the same category and
     * owner; the pages already sent are cleared first. A default parameter is used before any
     * scan result arrived.
     */
    fun onScanRequested() {
        viewModelScope.launch {
            // Clearing runs off the main thread and has finished before the scanner is started, so
            // the new scan starts without leftover pages.
            withContext(dispatchers.default) {
                scannerCore.clearScannerData()
            }
            dialogEvents.dispatch {
                val param = parameterState.value?.scannerParameter ?: ScannerParameter()
                startScanner(param)
            }
        }
    }

    /**
     * Requires a selected category; without one an internal error is shown and the scanner is not
     * started. A null family selection is passed on and treated as self.
     */
    fun onScanResult(result: ScannerMediaResult) {
        val familyWelreniaSelected = famiState.value?.familyWelreniaSelected
        val selectedCategory = documentState.value?.selectedCategory
        if (selectedCategory == null) {
            showInternalError()
            return
        }
        dialogEvents.dispatch {
            // Built fresh from the current selection, unlike onScanRequested, which reuses the
            // stored parameter.
            val scannerParameter = selectedCategory.buildScannerParameter(familyWelreniaSelected)
            startScanner(scannerParameter, result)
        }
    }

    fun onScannerParameterReceived(scannerParameter: ScannerParameter) {
        // Assigning value rather than posting means this must be called on the main thread. The
        // parameter is in place before the send chain reads it.
        parameterState.value = parameterState.value?.copy(
            scannerParameter = scannerParameter
        )
        showSendLoadingMessage()
        // The popup is posted in its own coroutine and follows snackbarState, which the line above
        // has already moved toward SEND_LOADING.
        showResultScreenPopup()
    }

    /**
     * Anything other than a Family member, including a null selection, is treated as the insured person:
     * the owner name is the "self" text and the family number stays null.
     */
    private fun ScannerDocumentCategory.buildScannerParameter(familyWelreniaSelected: FamilyWelrenia?): ScannerParameter {
        return ScannerParameter(
            title = name,
            category = key,
            familyWelrenia = (familyWelreniaSelected as? FamilyWelrenia.Family)?.name
                ?: getString(R.string.family_welrenia_self),
            familyWelreniaNumber = (familyWelreniaSelected as? FamilyWelrenia.Family)?.welreniaNumber,
            allowMultiple = allowMultipleDocuments,
            maxUploadSize = documentState.value?.maxUploadSize
        )
    }

    /**
     * Reuses the scanner parameter stored by onScannerParameterReceived; no new scan is taken.
     */
    fun onSendRequested() {
        showSendLoadingMessage()
    }

    /**
     * The popup gets the snackbarState LiveData itself, not a snapshot, so one popup follows
     * loading, success and failure without being posted again. Closing it clears the scanner data
     * and closes the view.
     */
    private fun showResultScreenPopup() = viewModelScope.launch {
        loadingState.postValue(
            ResultScreenPopup(
                state = snackbarState,
                resultDataList = AokResultStateDefaults.Result.document(
                    onLoadingClick = ::onDismissRequested,
                    onSuccessPrimaryClick = ::onScanRequested,
                    onSuccessSecondaryClick = ::onDocumentCloseRequested,
                    onFailedPrimaryButtonClick = ::onSendRequested
                ),
                onClose = { cleanRepositoryAndCloseActivity() }
            )
        )
    }

    /**
     * The view runs the cleanup inside the dispatched lambda. loadingState is cleared only when
     * that cleanup coroutine completes, and invokeOnCompletion also fires if it is cancelled.
     */
    fun onDismissRequested() {
        dialogEvents.dispatch {
            cleanRepositoryAndCloseActivity().invokeOnCompletion {
                loadingState.postValue(null)
            }
        }
    }

    /**
     * Same path as onDismissRequested; the popup calls it from its secondary success button.
     */
    fun onDocumentCloseRequested() {
        dialogEvents.dispatch {
            cleanRepositoryAndCloseActivity().invokeOnCompletion {
                loadingState.postValue(null)
            }
        }
    }

    /**
     * Repository cleanup runs on the default dispatcher, and close is dispatched only after
     * it has finished. Callers get the Job to react to completion.
     */
    internal fun cleanRepositoryAndCloseActivity() = viewModelScope.launch {
        withContext(dispatchers.default) {
            scannerCore.clearScannerData()
        }
        dialogEvents.dispatch {
            close()
        }
    }

    /**
     * The selection update is only posted, so the destination is chosen from the argument, not
     * from documentState.
     */
    fun onCategorySelected(documentCategory: ScannerDocumentCategory) =
        viewModelScope.launch {
            documentState.update {
                it.copy(
                    selectedCategory = documentCategory
                )
            }

            // Any category type not listed here falls back to OtherDocumentScreen.
            val destination = when (documentCategory.category) {
                DocumentType.SICKNESS_BENEFIT -> SicknessBenefitScreen()
                DocumentType.CHILD_SICKNESS_BENEFIT -> ChildSicknessBenefitScreen()
                DocumentType.MATERNITY_BENEFIT_BEFORE -> MaternityBenefitBeforeBirthScreen()
                DocumentType.MATERNITY_BENEFIT_AFTER -> MaternityBenefitAfterBirthScreen()
                DocumentType.DIGA -> DigaScreen()
                // EGK leaves this flow instead of navigating: the scanner view is closed and the
                // health card feature is opened. return@launch skips the navigate call below.
                DocumentType.EGK -> {
                    dialogEvents.dispatch {
                        close()
                    }
                    domainService.navigateToHealthCard("Bildaktualisierung")
                    return@launch
                }
                else -> OtherDocumentScreen()
            }
            viewModelNavigator.navigate(destination)
        }

    fun onNavigateToBrimeToClick() = viewModelScope.launch {
        viewModelNavigator.navigate(BrimeToScreen())
    }

    fun onNavigateToChildBrimeToClick() = viewModelScope.launch {
        viewModelNavigator.navigate(ChildBrimeToScreen())
    }

    /**
     * The family state is prepared before navigating. When selection is available the lookup is
     * only launched, not awaited, so the screen can open while it loads. Otherwise Unavailable
     * gives a list holding only Self, already selected.
     */
    fun onNavigateToFamilyWelreniaSelectionClick() = viewModelScope.launch {
        if (documentState.value?.selectedCategory?.famiSelectionAvailable == true) {
            loadFamilyMembers()
        } else {
            applyFamiState(familyWelreniaState = FamilyInsurantsState.Unavailable)
        }

        viewModelNavigator.navigate(FamilyWelreniaSelectionScreen())
    }

    fun onBackClick() = viewModelScope.launch {
        viewModelNavigator.navigateBack()
    }

    /**
     * Picking the person already selected returns early, so a ticked checkbox stays ticked. Any
     * new choice resets the checkbox to unticked, with text for self or for the member's name, and
     * disables upload until it is ticked again.
     */
    fun onFamilyWelreniaSelected(familyWelrenia: FamilyWelrenia) {
        if (familyWelrenia == famiState.value?.familyWelreniaSelected) {
            return
        }
        val familyWelreniaState = famiState.value?.copy(
            familyWelreniaSelected = familyWelrenia,
            familyWelreniaCheckbox = when (familyWelrenia) {
                is FamilyWelrenia.Self -> WelreniaCheckbox.Visible(
                    description = Message.Text(getString(R.string.family_welrenia_checkbox_self)),
                    selected = false
                )
                is FamilyWelrenia.Family -> WelreniaCheckbox.Visible(
                    description = Message.Text(
                        getFormattedString(R.string.family_welrenia_checkbox_fami, familyWelrenia.name)
                    ),
                    selected = false
                )
            },
            uploadButton = ButtonState(
                enabled = false,
                reason = ErrorNotice.Custom(R.string.family_welrenia_ax_hint_checkbox_not_selected)
            )
        )
        famiState.postValue(familyWelreniaState)
    }

    fun onFamiSheetDismissed() {
        dialogEvents.dispatch {
            close()
        }
    }

    /**
     * Builds the person list with Self always at index 0, followed by the members in the order the
     * use case returned them; a null first name becomes an empty string. Example: two family
     * members give a list of three, Self first.
     */
    private fun applyFamiState(familyWelreniaState: FamilyInsurantsState) {
        // Any state other than Family, such as Unavailable, counts as an empty family.
        val famiList = (familyWelreniaState as? FamilyInsurantsState.Family)?.familyInsurants ?: emptyList()
        val isFamiAvailable = famiList.isNotEmpty()

        val family = famiList.map<_, FamilyWelrenia> { welrenia ->
            FamilyWelrenia.Family(
                name = welrenia.firstName ?: "",
                welreniaNumber = welrenia.welreniaNumber
            )
        }.toMutableList().apply {
            add(index = 0, element = FamilyWelrenia.Self)
        }

        // With family members, nothing is preselected and the checkbox stays hidden until
        // onFamilyWelreniaSelected picks a person. The upload button stays disabled either way
        // until the checkbox is ticked.
        if (isFamiAvailable) {
            famiState.postValue(
                famiState.value?.copy(
                    familyAvailable = true,
                    familyWelreniaDescription = Message.Id(
                        R.string.family_welrenia_description_fami
                    ),
                    familyInsurants = family,
                    familyWelreniaSelected = null,
                    familyWelreniaCheckbox = WelreniaCheckbox.Hidden,
                    uploadButton = ButtonState(
                        enabled = false,
                        reason = ErrorNotice.Custom(R.string.family_welrenia_ax_hint_person_not_selected)
                    )
                )
            )
        } else {
            // Without family members Self is preselected and its checkbox is shown at once,
            // unticked, so the user only has to confirm.
            famiState.postValue(
                famiState.value?.copy(
                    familyAvailable = false,
                    familyWelreniaDescription = Message.Id(
                        R.string.family_welrenia_description_no_fami
                    ),
                    familyInsurants = family,
                    familyWelreniaSelected = FamilyWelrenia.Self,
                    familyWelreniaCheckbox = WelreniaCheckbox.Visible(
                        description = Message.Id(
                            R.string.family_welrenia_checkbox_self
                        ),
                        selected = false
                    ),
                    uploadButton = ButtonState(
                        enabled = false,
                        reason = ErrorNotice.Custom(R.string.family_welrenia_ax_hint_checkbox_not_selected)
                    )
                )
            )
        }
    }

    /**
     * Expects the checkbox to be Visible, as set by applyFamiState or onFamilyWelreniaSelected.
     * Ticking enables upload; unticking disables it again with the checkbox hint as the reason.
     */
    fun onFamiCheckboxChanged(isChecked: Boolean) {
        val familyWelreniaCheckbox = (famiState.value?.familyWelreniaCheckbox as WelreniaCheckbox.Visible).copy(
            selected = isChecked
        )
        famiState.postValue(
            famiState.value?.copy(
                familyWelreniaCheckbox = familyWelreniaCheckbox,
                uploadButton = ButtonState(
                    enabled = isChecked,
                    reason = when {
                        isChecked -> ErrorNotice.UnknownError
                        else -> ErrorNotice.Custom(R.string.family_welrenia_ax_hint_checkbox_not_selected)
                    }
                )
            )
        )
    }

    fun onCancelProcessRequested() {
        showCancelProcessDialog()
    }

    /**
     * Yes dispatches close directly without clearing the scanner data first. No, or any other way
     * of closing, removes the dialog.
     */
    private fun showCancelProcessDialog() {
        loadingState.postValue(
            CustomDialog(
                message = Message.Id(R.string.cancel_process),
                primaryButton = Message.Id(R.string.yes),
                secondaryButton = Message.Id(R.string.no),
                onPrimaryButtonClick = {
                    dialogEvents.dispatch {
                        close()
                    }
                },
                onClose = { action ->
                    if (action != CustomDialog.DialogAction.PrimaryButton) loadingState.postValue(null)
                })
        )
    }

    /**
     * Chosen only from the preselected category, not from the current selection. With no
     * preselection, and for EGK, the document list screen is used.
     */
    val placeholderImage: StatusBarColorScreen
        get() {
            return when (preselectedCategory.category?.key) {
                DocumentType.EGK.key -> DocumentListScreen()
                DocumentType.DIGA.key -> DigaScreen()
                DocumentType.SICKNESS_BENEFIT.key -> SicknessBenefitScreen()
                DocumentType.CHILD_SICKNESS_BENEFIT.key -> ChildSicknessBenefitScreen()
                DocumentType.MATERNITY_BENEFIT_BEFORE.key -> MaternityBenefitBeforeBirthScreen()
                DocumentType.MATERNITY_BENEFIT_AFTER.key -> MaternityBenefitAfterBirthScreen()
                null -> DocumentListScreen()
                else -> OtherDocumentScreen()
            }
        }

    /**
     * Collects for the lifetime of viewModelScope. Each emitted network state shows (offline) or
     * dismisses (online) the no-connection snackbar.
     */
    private fun observeNetworkStatus() = viewModelScope.launch {
        // Sets value directly, so collecting must stay on the main thread, which is
        // viewModelScope's default dispatcher.
        networkStatus.observeNetworkState().collect { isOnline ->
            snackbarEvents.value = if (isOnline) SnackbarEvent.DismissEvent else SnackbarEvent.LoadingEvent
        }
    }

    /**
     * Passed as the progress callback to launchWithProgress. Going through update keeps this
     * change from overwriting data that a parallel load stored.
     */
    private fun setDocumentLoading(displayProgress: Boolean = true) {
        documentState.update {
            it.copy(
                showProgress = displayProgress
            )
        }
    }

    /**
     * Opens a fixed external page through domainService.
     */
    fun onMaternityInfoLinkClick() {
        domainService.openUrl("https://insurer.example/pk/leistungen/schwangerschaft-geburt/")
    }

    /**
     * Like the handlers after it, this only launches navigation to one information screen.
     */
    fun onChildSickLearnMoreClick() = viewModelScope.launch {
        viewModelNavigator.navigate(ChildSickMoreInformationScreen())
    }

    fun onMaternityBenefitAfterInformNowClick() = viewModelScope.launch {
        viewModelNavigator.navigate(MaternityBenefitBeforeMoreInfoScreen())
    }

    fun onMaternityBenefitAfterMoreInfoClick() = viewModelScope.launch {
        viewModelNavigator.navigate(MaternityBenefitAfterMoreInfoScreen())
    }

    fun onMaternityBenefitBeforeMoreInfoClick() = viewModelScope.launch {
        viewModelNavigator.navigate(MaternityBenefitBeforeMoreInfoScreen())
    }
}
