/*
 * Drives the my-data main list screen: when the network is first reported as connected, it loads
 * three datasets in parallel through use cases. Each result is merged into the single uiState by
 * copying only its own field. Network changes switch networkState between None and Offline. A
 * failed load shows a non-cancelable dialog whose primary button reruns the load. Click handlers
 * hand off to the navigator or domainService, and close requests reach the view through
 * messageEvents.
 */
package de.torvonia.amg.mydata.mainlist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.mainlist.usecase.GetCopaymentExemption
import de.torvonia.amg.mydata.mainlist.usecase.GetWelrenia
import de.torvonia.amg.mydata.mainlist.usecase.GetScannerDocumentCategory
import de.torvonia.amg.odatamodel.model.DocumentType
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class MyDataMainListViewModel(
    private val getWelrenia: GetWelrenia,
    private val getCopaymentExemption: GetCopaymentExemption,
    private val getScannerDocumentCategory: GetScannerDocumentCategory,
    private val myDataSectionNavigator: MyDataNavigator
) : BaseViewModel() {

    val messageEvents: ViewBroadcaster<Releasable> = ViewBroadcaster()
    /**
     * Starts with isLoading true, so the screen shows loading until all three loads have finished.
     */
    val uiState: MutableLiveData<MyDataMainListState> = MutableLiveData(
        MyDataMainListState(
            isLoading = true
        )
    )
    val networkState: MutableLiveData<ConnectivityState> = MutableLiveData(ConnectivityState.None)

    /**
     * The first access launches the load, and every later access returns that same Job, even after
     * it completed or failed. Reconnecting therefore never reloads; a retry only happens through
     * the dialog's direct call to startLoadData.
     */
    private val loadDataJob: Job by lazy { startLoadData() }

    override fun onInitialized() {
        super.onInitialized()
        observeNetworkStatus()
    }

    private fun startLoadData(): Job = viewModelScope.launch {
        try {
            // Inside coroutineScope, a failure in one async cancels its siblings and is rethrown
            // here. For example, if getCopaymentExemption throws, the other two loads stop,
            // isLoading stays true and the error dialog appears.
            coroutineScope {
                awaitAll(
                    async { loadWelrenia() },
                    async { loadCopaymentExemption() },
                    async { loadBrimeToCategory() }
                )
            }

            // Reached only after all three loaders have returned, so the loading flag drops once
            // every field has been filled in.
            uiState.value = uiState.value?.copy(isLoading = false)
        } catch (exception: Throwable) {
            showInternalErrorDialog()
            Timber.e(exception, exception.message.orEmpty())
        }
    }

    private suspend fun loadCopaymentExemption() {
        val copaymentExemptionList = getCopaymentExemption.invoke()

        // An empty exemption list maps to false and any non-empty list maps to true; the list
        // contents themselves are not kept.
        setHasCopaymentExemption(copaymentExemptionList.isNotEmpty())
    }

    private suspend fun loadWelrenia() {
        val welrenia = getWelrenia.invoke()

        welrenia.applyWelrenia()
    }

    private suspend fun loadBrimeToCategory() {
        val categoryList: List<ScannerDocumentCategory> = getScannerDocumentCategory.invoke()

        setScannerDocumentCategories(categoryList)
    }

    private fun observeNetworkStatus(): Job = viewModelScope.launch {
        networkStatus.observeNetworkState().collect { isConnected ->
            if (isConnected) {
                // Accessing the lazy job starts the initial load only once
                loadDataJob
                // A connected signal resets the state to None, which clears any earlier Offline.
                networkState.value = ConnectivityState.None
            } else if (!isConnected) {
                networkState.value = ConnectivityState.Offline
            }
        }
    }

    private fun setHasCopaymentExemption(hasCopaymentExemption: Boolean) {
        // Each setter copies the current state, so fields written by the other parallel loaders
        // are preserved. All of them run on viewModelScope's main dispatcher, so these writes do
        // not race.
        uiState.value = uiState.value?.copy(hasCopaymentExemption = hasCopaymentExemption)
    }

    private fun showInternalErrorDialog() {
        // The dialog is published through loadingState; onClose sets it back to null to dismiss
        // it.
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.internal_error_with_repeat),
            primaryButton = Message.Id(R.string.dialog_repeat),
            onPrimaryButtonClick = {
                // Try to load the data again
                startLoadData()
            },
            onSecondaryButtonClick = { messageEvents.dispatch { close() } },
            cancelable = false,
            onClose = { loadingState.value = null }
        )
    }

    private fun Welrenia.applyWelrenia() {
        uiState.value = uiState.value?.copy(
            welreniaName = getFormattedString(
                R.string.my_data_fullname_placeholder,
                this.firstName ?: "",
                this.lastName ?: ""
            ),
            welreniaUserName = this.username
        )
    }

    private fun setScannerDocumentCategories(categoryList: List<ScannerDocumentCategory>) {
        uiState.value = uiState.value?.copy(scannerDocumentCategoryList = categoryList)
    }

    fun onBankConnectionClick() {
        myDataSectionNavigator.openBankConnections()
    }

    fun onChildBrimeToClick() {
        // Picks the first category whose type matches. It yields null when the categories have not
        // loaded or none match, and openScanner receives that null.
        val childSickDocument = uiState.value?.scannerDocumentCategoryList?.find {
            it.category == DocumentType.CHILD_SICKNESS_BENEFIT
        }

        myDataSectionNavigator.openScanner(childSickDocument)
    }

    fun onCopaymentExemptionClick() {
        myDataSectionNavigator.openCopaymentExemption()
    }

    fun onNavigateBack() {
        myDataSectionNavigator.goBack()
    }

    fun onMembershipClick() {
        myDataSectionNavigator.openMembership()
    }

    fun onHealthCardClick() {
        // Navigation happens first, then the view is asked to close.
        domainService.navigateToHealthCard()
        messageEvents.dispatch { close() }
    }

    fun onPersonalDataClick() {
        myDataSectionNavigator.openServices()
    }

    fun onPregnancyCompanionClick() {
        domainService.navigateToSettings()
    }

    fun onBrimeToClick() {
        val sickDocument = uiState.value?.scannerDocumentCategoryList?.find {
            it.category == DocumentType.SICKNESS_BENEFIT
        }

        myDataSectionNavigator.openScanner(sickDocument)
    }
}
