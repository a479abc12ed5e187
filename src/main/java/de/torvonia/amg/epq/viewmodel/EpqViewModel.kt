/*
 * Backs a screen that shows an overview for a chosen range of quarters, with the progress
 * indicator, dialogs, connectivity snackbar and detail link kept in one EpqData held in uiState.
 * At start, onInitialized watches connectivity and loads the quarter list and the web link in
 * parallel. The quarter result picks a start and an end quarter, which then drives the overview
 * request. Later range changes go through selectQuarters, which also stores the range in the
 * quarter repository so the next quarter load starts from it. Dialogs are published through
 * loadingState and cleared by their own close callbacks.
 */
package de.torvonia.amg.epq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.extensions.emptyToNull
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.epq.R
import de.torvonia.amg.epq.main.EpqInfoDialog
import de.torvonia.amg.epq.main.EpqQuarterSelectionDialog
import de.torvonia.amg.odatamodel.model.EpqQuarter
import de.torvonia.amg.repositories.selfservice.epq.EpqOverviewRepository
import de.torvonia.amg.repositories.selfservice.epq.EpqQuarterRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import mapping.toServiceAreaList
import mapping.toServiceList
import mapping.toTotalOverview

import timber.log.Timber

class EpqViewModel(
    private val epqOverviewRepository: EpqOverviewRepository,
    private val epqQuarterRepository: EpqQuarterRepository,
    private val webLinkRepository: WebLinkRepository,
    private val securityHandler: LoadingNavigator,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {

    companion object {
        private const val EPQ_LINK_ID: String = "EPQ"
    }

    /**
     * Starts with the progress indicator on, so the screen shows loading before the first request
     * begins.
     */
    val uiState = MutableLiveData(EpqData(showProgress = true))

    val snackbarState =
        MutableLiveData<SnackbarEvent>(SnackbarEvent.DismissEvent)

    /**
     * Falls back to a default EpqData when the LiveData holds null, so every copy() below has a
     * base state.
     */
    private fun currentState() = uiState.value ?: EpqData()

    /**
     * Picks the start quarter from the repository cache, or else the first quarter flagged as
     * default.
     */
    private suspend fun loadAvailableEpqQuarters() {
        runWithContext(dispatchers.io) {
            epqQuarterRepository.getQuarters().await()
        }
            .onSuccess { quarters ->
                val startQuarter = epqQuarterRepository.cachedStart
                    ?: quarters.find { it.isDefault == true }
                // Without a cached end, take the latest quarter starting with or after the start quarter
                val endQuarter = epqQuarterRepository.cachedEnd
                    ?: quarters.sortedBy { it.start }.findLast { !it.start.isBefore(startQuarter?.start) }

                uiState.value = currentState().copy(
                    quarterList = quarters,
                    startQuarter = startQuarter,
                    endQuarter = endQuarter,
                )
                // This starts the overview request in its own coroutine and returns at once, so
                // loadInitialData's progress scope does not wait for the overview.
                loadEpqOverview(startQuarter, endQuarter)
            }
            .onFailure { e ->
                Timber.e(e, e.message ?: "")
                // Rethrowing lets the failure reach the awaitAll in loadInitialData, which then
                // offers the retry dialog.
                throw e
            }
    }

    /**
     * Requests the overview from the start quarter's start to the end quarter's end, and only when
     * the device is online.
     */
    private fun loadEpqOverview(startQuarter: EpqQuarter?, endQuarter: EpqQuarter?) {
        if(startQuarter != null && endQuarter != null) {
            viewModelScope.launchWithProgress(::showProgress) {
                runWithContext(dispatchers.io) {
                    networkStatus.onOnline {
                        epqOverviewRepository.getEpqOverview(
                            startQuarter.start, endQuarter.end
                        ).await()
                    }
                }
                    .onSuccess { overviews ->
                        uiState.value = currentState().copy(
                            serviceAreaList = overviews.toServiceAreaList(),
                            serviceList = overviews.toServiceList(),
                            overviewList = overviews,
                            totalOverview = overviews.toTotalOverview()
                        )
                    }
                    .onFailure { e ->
                        showRepeatDialog { loadEpqOverview(startQuarter, endQuarter) }
                        Timber.e(e, e.message ?: "")
                    }
            }
        } else {
            // With no start or end quarter there is no range to fetch. Only serviceAreaList and
            // totalOverview are cleared here, and progress is switched off directly.
            uiState.value = currentState().copy(serviceAreaList = emptyList(), totalOverview = null)
            showProgress(false)
        }
    }


    /**
     * The quarter list and the web link load together, and a failure from either one is caught
     * below.
     */
    private fun loadInitialData(loadWebLink: Boolean = true) {
        viewModelScope.launchWithProgress(::showProgress) {
            try {
                networkStatus.onOnline {
                    awaitAll(
                        async { loadAvailableEpqQuarters() },
                        async { if(loadWebLink) loadWeblink() }
                    )
                }
            } catch (e: Throwable) {
                // The retry passes false, so only the quarter data loads again and the web link is
                // not requested a second time.
                showRepeatDialog { loadInitialData(false) }
            }
        }
    }



    /**
     * Takes the link whose linkId is EPQ and turns an empty link into null. A failure is only
     * logged, so it never triggers the retry dialog.
     */
    private suspend fun loadWeblink() {
        runWithContext(dispatchers.io) {
            webLinkRepository.loadWebLinks().await()
        }
            .onSuccess { webLinkList ->
                uiState.value = currentState().copy(
                    webLink = webLinkList.firstOrNull { link -> link.linkId == EPQ_LINK_ID }?.webLink
                        ?.emptyToNull()
                )
            }
            .onFailure { e ->
                Timber.w(e, e.message ?: "")
            }
    }

    private fun observeNetworkStatus() = viewModelScope.launch {
        // While the device is offline, a loading snackbar stays up, and it is dismissed when the
        // connection returns.
        networkStatus.observeNetworkState().collect { online ->
            if (online) {
                snackbarState.value = SnackbarEvent.DismissEvent
            } else if (!online) {
                snackbarState.value = SnackbarEvent.LoadingEvent
            }
        }
    }

    /**
     * Both buttons lead out of the same dialog: the primary button runs onRetry, and closing the
     * dialog clears loadingState.
     */
    private fun showRepeatDialog(onRetry: () -> Unit) {
        loadingState.value = CustomDialog(
                message = Message.Id(R.string.internal_error_with_repeat),
                primaryButton = Message.Id(R.string.dialog_repeat),
                onPrimaryButtonClick = onRetry,
                cancelable = true,
                onClose = {
                    loadingState.value = null
                }
            )
    }

    private fun showDismissDialog() {
        // Closing this dialog both keeps it from showing again and clears the dialog state.
        loadingState.value = EpqInfoDialog {
            progressState.isShowEpqInfoDialog = false
            loadingState.value = null
        }
    }

    private fun showProgress(isLoading: Boolean = true) {
        uiState.value = currentState().copy(showProgress = isLoading)
    }

    /**
     * If either quarter is missing, the filter does nothing. The dialog gets the quarters sorted
     * by start date.
     */
    private fun openEpqFilter() {
        val startQuarter = currentState().startQuarter ?: return
        val endQuarter = currentState().endQuarter ?: return
        val quarters = currentState().quarterList.sortedBy { it.start }
        loadingState.value = EpqQuarterSelectionDialog(
            quarterList = quarters,
            startQuarter = startQuarter,
            endQuarter = endQuarter,
            onClose = { loadingState.value = null },
            onQuarterSelectionFinished = ::selectQuarters
        )
    }

    /**
     * Works only when the range changed. For example, choosing the same start and end again leaves
     * the cache, the state and the data untouched.
     */
    fun selectQuarters(startQuarter: EpqQuarter?, endQuarter: EpqQuarter?) {
        if (startQuarter != currentState().startQuarter || endQuarter != currentState().endQuarter) {

            // The choice is cached in the repository, so a later quarter load takes it instead of
            // the default quarter.
            epqQuarterRepository.cachedStart = startQuarter
            epqQuarterRepository.cachedEnd = endQuarter

            uiState.value = currentState().copy(
                startQuarter = startQuarter, endQuarter = endQuarter
            )

            loadEpqOverview(startQuarter, endQuarter)
        }
    }

    fun openDialog() {
        showDismissDialog()
    }

    fun openFilter() {
        openEpqFilter()
    }

    fun navigateToEpqDetail() {
        // The navigator is reset before the URL opens. The URL may be null when no EPQ link was
        // found.
        securityHandler.reset()
        domainService.openUrl(currentState().webLink)
    }

    /**
     * The info dialog is decided first. After that, network watching starts before the first data
     * load, so an offline state already shows the snackbar.
     */
    override fun onInitialized() {
        // The info dialog is shown at start until the user has closed it once.
        if (progressState.isShowEpqInfoDialog) {
            showDismissDialog()
        }

        observeNetworkStatus()
        loadInitialData()
    }
}
