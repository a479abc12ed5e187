/*
 * Scrolls a lazy list to the current week on request: each invoke launches a new coroutine in the
 * given scope, since scrollToItem suspends, and currentWeekIndex is read when that coroutine runs.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.LazyListState
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToCurrentWeekCallback(
    private val scope: CoroutineScope,
    private val state: PregnancyCompanionState,
    private val listState: LazyListState
) : (() -> Unit)
{
    public override fun invoke()
    {
        this.scope.launch {
            // Nothing to scroll to while no current week is known
            val index = state.currentWeekIndex
            if (index != null) {
                listState.scrollToItem(index)
            }
        }
    }
}
