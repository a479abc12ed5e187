/*
 * Drives a screen of per-child positions for the current and previous server year. After
 * initialization it collects network-state changes, and each emission records the online flag and
 * reloads through the repository on the IO dispatcher. A successful load rebuilds the filter chips
 * from the first entry's headers, then recomputes the year lists and taken-day totals for the
 * selected chip, while a failure is logged. All state lives in one LiveData value that is replaced
 * via copy, so each update keeps the other fields.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.data.model.ChildBrimeTo
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToHeader
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.amg.documentscanner.data.repository.ChildBrimeToRepository
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.ui.compose.components.ChipItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ChildBrimeToViewModel(
    private val childBrimeToRepository: ChildBrimeToRepository,
    private val dispatchers: DispatcherProvider,
    private val serverTimeProvider: ServerClock,
    private val bundleManager: InsuranceBundleManager
) : BaseViewModel() {

    /**
     * Starts in loading state with the "all children" chip preselected and the year from the
     * server clock, so filtering works before any chip list exists.
     */
    val uiState =
        MutableLiveData<ChildBrimeToState>(
            ChildBrimeToState(
                isLoading = true,
                actualYear = getCurrentYear(),
                selectedChipItem = ChipItem(
                    id = ALL_CHILDREN_ID,
                    title = getString(
                        R.string.child_sick_report_chip_all
                    )
                )
            )
        )

    /**
     * Read on each call rather than cached, so the year filters follow the server clock.
     */
    private fun getCurrentYear(): Int =
        serverTimeProvider.parseDate().year

    private fun setLoading(isLoading: Boolean) {
        uiState.value = uiState.value?.copy(
            hasError = isLoading
        )
    }

    private fun setOnline(isOnline: Boolean) {
        uiState.value = uiState.value?.copy(
            isOnline = isOnline
        )
    }

    companion object {
        const val SICK_CHILD_SERVICE_TYPE = "L470000"
        const val SICK_CHILD_SUPPLEMENT_TYPE = "L470045"
        const val ALL_CHILDREN_ID = "Alle"
    }

    /**
     * Passes showProgress as the progress callback, and runCatching routes any thrown error,
     * including one from await, to onFailure.
     */
    private fun loadChildBrimeTo() =
        viewModelScope.launchWithProgress(
            this::showProgress
        ) {
            runCatching {
                withContext(dispatchers.io) {
                    // await suspends on the Rx source inside the IO dispatcher rather than
                    // blocking the caller's thread.
                    childBrimeToRepository.loadChildSickReports().await()
                }
            }.onSuccess { entry ->
                setLoading(false)
                // Only the first loaded entry feeds both the chips and the lists, so first() needs
                // a non-empty result.
                setFilterChips(entry.first().toChildBrimeToHeader)
                setChildBrimeTo(entry.first())
            }.onFailure { e ->
                loadingState.value = null
                setLoading(true)
                Timber.e(e, e.message ?: "")
            }
        }

    private fun observeNetworkStatus(): Job =
        viewModelScope.launch {
            networkStatus.observeNetworkState().collect { status ->
                setOnline(status)
                // Every emitted status, online or offline, triggers a reload.
                loadChildBrimeTo()
            }
        }

    /**
     * Chip ids are the headers' kvNumber values, which setChildBrimeTo compares with each
     * position's kvNumber. The "all" chip always comes first, and duplicate headers give duplicate
     * chips.
     */
    private fun setFilterChips(headerList: List<ChildBrimeToHeader>) {
        val chipList = buildList<ChipItem> {
            add(
                ChipItem(
                    ALL_CHILDREN_ID,
                    getString(R.string.child_sick_report_chip_all)
                )
            )
            headerList.forEach { header ->
                add(
                    ChipItem(
                        header.kvNumber,
                        header.firstName
                    )
                )
            }
        }.toList()
        uiState.value = uiState.value?.copy(
            chipList = chipList
        )
    }

    private fun setChildBrimeTo(data: ChildBrimeTo) {
        // Years are compared as strings, so the current list takes year Y and the previous list
        // takes Y minus one.
        var actualYearList = data.toChildBrimeToPosition.filter {
            it.year == getCurrentYear().toString()
        }
        var previousYearList = data.toChildBrimeToPosition.filter {
            it.year == getCurrentYear().dec().toString()
        }
        // A null selection also enters this branch, and its null id is then compared with each
        // kvNumber.
        if (uiState.value?.selectedChipItem?.id != ALL_CHILDREN_ID) {
            actualYearList =
                actualYearList.filter {
                    it.kvNumber == uiState.value?.selectedChipItem?.id
                }
            previousYearList =
                previousYearList.filter {
                    it.kvNumber == uiState.value?.selectedChipItem?.id
                }
        }

        // Only positions of the service type are summed. For example, three of them with 2, 3 and
        // 1 taken days total 6, while other types stay listed but uncounted.
        val takenDaysActualYear =
            actualYearList.filter { it.serviceType == SICK_CHILD_SERVICE_TYPE }
                .sumOf { it.takenDays }
        val takenDaysPreviousYear =
            previousYearList.filter { it.serviceType == SICK_CHILD_SERVICE_TYPE }
                .sumOf { it.takenDays }

        uiState.value = uiState.value?.copy(
            actualYearList = actualYearList,
            previousYearList = previousYearList,
            takenDaysActualYear = takenDaysActualYear,
            takenDaysPreviousYear = takenDaysPreviousYear
        )
    }

    private fun showProgress(visible: Boolean = true) {
        uiState.value = uiState.value?.copy(
            isLoading = visible
        )
    }

    fun selectChild(id: String) {
        // A tap on the selected chip is ignored. Otherwise showPreviousYear is reset and data is
        // reloaded rather than refiltered, and an unknown id leaves the selection null.
        if (uiState.value?.selectedChipItem?.id == id) return
        val chipList = uiState.value?.chipList?.find { it.id == id }
        uiState.value = uiState.value?.copy(
            showPreviousYear = false,
            selectedChipItem = chipList
        )
        loadChildBrimeTo()
    }

    fun restoreSelection() {
        // The URL comes from the insurance config and is null when no config is returned.
        domainService.openUrl(bundleManager.getInsuranceConfig()?.urlSickChildInfo)
    }

    fun showEmptyState() {
        // Only this sets showPreviousYear to true, and selectChild resets it to false.
        uiState.value = uiState.value?.copy(
            showPreviousYear = true
        )
    }

    fun retry() {
        loadChildBrimeTo()
    }

    override fun onInitialized() {
        super.onInitialized()
        // Loading is driven by network emissions, so no load happens until this runs.
        observeNetworkStatus()
    }
}
