/*
 * A view model for a year-filtered screen: it builds year chips from the server clock, loads
 * accordion data for the selected year through the use case, and publishes each change as a copied
 * BrimeToState in LiveData. Loads start on every network status emission, on chip selection and on
 * retry, each run through launchWithProgress with showProgress as its callback. On initialization
 * it also shows a diagnosis note dialog unless progressState says it was opted out; that opt-out
 * comes from the dialog's own checkbox.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.usecases.GetBrimeToForSelectedYear
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.ui.compose.components.ChipItem
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBoxComponent
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import kotlinx.coroutines.launch
import timber.log.Timber

class BrimeToViewModel(
    private val getBrimeToForSelectedYearSet: GetBrimeToForSelectedYear,
    private val serverTimeProvider: ServerClock,
) : BaseViewModel() {

    companion object {
        /**
         * With server year Y, the loop makes titles Y, Y-1, Y-2 and Y-3 with ids "0" to "3".
         */
        private const val MAX_YEARS = 4
    }

    /**
     * Starts as loading; each helper copies state.value, so if it were null every update would be
     * skipped.
     */
    val state = MutableLiveData(BrimeToState(isLoading = true))

    private fun getCurrentYear(): Int {
        return serverTimeProvider.parseDate().year
    }

    private fun setItems(items: List<BrimeToAccordionData>) {
        state.value = state.value?.copy(accordionData = items)
    }

    private fun setErrorVisible(show: Boolean) {
        state.value = state.value?.copy(hasError = show)
    }

    private fun loadSelectedYear() {
        // The chip title holds the year as text, which toInt parses; with no selected chip or
        // title nothing loads.
        state.value?.selectedChipItem?.title?.also {
            loadDataForYear(it.toInt())
        }
    }

    private fun loadDataForYear(year: Int) =
        viewModelScope.launchWithProgress(::showProgress) {
            // The current server year is passed along with the requested year, and runCatching
            // turns any thrown failure into the result checked below.
            val result = runCatching { getBrimeToForSelectedYearSet(getCurrentYear(), year) }
            if (result.isSuccess) {
                setErrorVisible(false)
                setItems(result.getOrThrow())
            }
            // On failure only the error flag changes, so the accordion items from the previous
            // successful load stay in state.
            result.exceptionOrNull()?.also {
                setErrorVisible(true)
                Timber.e(it, it.message ?: "")
            }
        }

    private fun setConnectionAvailable(available: Boolean) {
        val current = state.value
        state.value = current?.copy(isOnline = available)
    }

    private fun observeNetworkStatus() =
        viewModelScope.launch {
            // Every emission, including a repeated value, reloads the selected year; onInitialized
            // builds the chips first so a selection exists.
            networkStatus.observeNetworkState().collect {
                setConnectionAvailable(it)
                loadSelectedYear()
            }
        }

    private fun buildYearOptions() {
        val chips = mutableListOf<ChipItem>()
        for (i in 0 until MAX_YEARS) {
            chips.add(ChipItem(id = i.toString(), title = (getCurrentYear() - i).toString()))
        }
        val currentState = state.value
        // The first chip is the current year, so it is the default selection.
        state.value = currentState?.copy(
            selectedChipItem = chips.first(),
            chipList = chips
        )
    }

    fun onYearSelected(id: String) {
        // An unknown id stores a null selection and starts no load.
        val selectedChip = state.value?.chipList?.find { it.id == id }
        state.value = state.value?.copy(selectedChipItem = selectedChip)
        selectedChip?.also {
            it.title?.also { year ->
                loadDataForYear(year.toInt())
            }
        }
    }

    fun onDiagnosisNoteRequested() {
        showDiagnosisNoteDialog(true)
    }

    private fun showDiagnosisNoteDialog(fromInfoBtn: Boolean = false) {
        val checkBoxState = MutableLiveData(false)
        val dialogService = loadingState

        // Checkbox only for the automatically shown dialog while it has not been opted out
        val checkBox =
            if (progressState.isShowDiagnosisNoteDialog || fromInfoBtn)
                null
            else
                LabelCheckBoxComponent(
                    text = Message.Id(R.string.sick_report_diagnosis_note_checkbox_label),
                    checked = checkBoxState,
                    fillMaxWidth = true,
                    onCheckedChange = {
                        checkBoxState.value = it
                        state.value = state.value?.copy(showDiagnosisNoteDialog = it)
                    }
                )

        // The primary button only clears the dialog; the checkbox choice is copied into
        // progressState solely in onClose.
        val dialog = CustomDialog(
            title = Message.Id(R.string.sick_report_diagnosis_note_title),
            icon = R.drawable.img_sickness_benefit,
            message = Message.Id(R.string.sick_report_diagnosis_note_message),
            primaryButton = Message.Id(R.string.understood),
            onPrimaryButtonClick = {
                loadingState.value = null
            },
            neutralButton = Message.Id(R.string.request_here),
            onNeutralButtonClick = {
                domainService.navigateToComposeMessage(ignoreDraft = null)
            },
            showCloseBtn = false,
            aboveButtons = checkBox,
            onClose = {
                loadingState.value = null
                if (state.value?.showDiagnosisNoteDialog == true)
                    progressState.isShowDiagnosisNoteDialog = true
            }
        )

        dialogService.value = dialog
    }

    private fun showProgress(show: Boolean = true) {
        state.value = state.value?.copy(isLoading = show)
    }

    fun retryLoad() {
        loadSelectedYear()
    }

    override fun onInitialized() {
        super.onInitialized()
        buildYearOptions()
        observeNetworkStatus()

        // The flag is set only by onClose after the checkbox was ticked, so the automatic dialog
        // keeps appearing until then.
        if (!progressState.isShowDiagnosisNoteDialog)
            showDiagnosisNoteDialog()
    }
}
