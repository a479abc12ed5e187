/*
 * Holds the selection step's state. setInput stores the input and publishes its non-hidden item
 * names and its title into the state holder that the screen collects. Header taps call the trigger
 * in viewModelScope, and when its block runs, hidden items are listed too. Selecting a name looks
 * up the full input item by that name and returns it through navigateBackWithResult.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.onboardingflow.common.OnboardingViewModel
import de.torvonia.amg.onboardingflow.common.TriggerAtThreshold
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.launch

class SelectionViewModel : OnboardingViewModel() {
    private var fragmentInput: SelectionFragmentInput? = null

    // Once set, hidden items are listed as well
    private var showHiddenItems: Boolean = false

    val state = AtomicStateHolder(SelectionViewState())

    private val idleTimer = TriggerAtThreshold(3000L, 7) {
        showHiddenItems = true
        updateVisibleItems()
    }

    /**
     * Does nothing when the input or its items are null, so the list keeps its previous names.
     */
    private fun updateVisibleItems() {
        fragmentInput?.items
            ?.let { items ->
                val names = items
                    .filter { input -> !input.hidden || showHiddenItems }
                    .map { input -> input.name }
                state.update {
                    it.copy(items = names)
                }
                AppLogger.d("Updated selection with values $names")
            }
    }

    fun setInput(input: SelectionFragmentInput?) {
        super.onInitialized()

        fragmentInput = input
        updateVisibleItems()

        state.update {
            it.copy(title = input?.title ?: "")
        }
    }

    fun onHeaderIconClicked() {
        viewModelScope.launch {
            idleTimer()
        }
    }

    fun onItemSelected(selectedValue: String) {
        // first throws if no item has this name, and with duplicate names the earliest one wins.
        fragmentInput?.items?.first { it.name == selectedValue }.let {
            navigateBackWithResult(it)
        }
    }
}
