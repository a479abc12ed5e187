/*
 * Lays out the timeline weeks in a lazy column padded by the scaffold's insets. Its items come
 * from TimelineLazyColumnBuilder, which is given the state, screen, callbacks, list state and a
 * shared coroutine scope. A launched effect keyed on the current week number starts a scroll
 * through ScrollEffectLauncher on that scope.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

internal class TimelineContentLambda(
    private val state: PregnancyCompanionState,
    private val listState: LazyListState,
    private val changed: Int,
    private val screen: PregnancyCompanionTimelineScreen,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onNavigate: (String) -> Unit,
    private val onOpen: (String) -> Unit,
    private val onQuit: () -> Unit,
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // With no weeks nothing is composed, so no scroll effect is registered either.
        if (state.timelineWeeksList.isNotEmpty()) {
            // The remembered scope is cancelled when this content leaves composition, which ends
            // any builder or scroll coroutines started on it.
            val scope = rememberCoroutineScope()
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                state = listState,
                content = TimelineLazyColumnBuilder(
                    state, screen, onBack, onRetry, changed, scope, listState, onNavigate, onOpen, onQuit
                ),
            )
            // Re-applies the current scroll position whenever the current week changes.
            LaunchedEffect(state.currentWeekNumberValue) {
                ScrollEffectLauncher(scope, listState).invoke()
            }
        }
    }

    private class ScrollEffectLauncher(
        private val scope: CoroutineScope,
        private val listState: LazyListState,
    ) {

        operator fun invoke() {
            // The scroll runs on the remembered scope, so a later week change cancels the effect
            // but not a scroll already launched.
            scope.launch {
                ScrollToSavedPosition(listState).invoke()
            }
        }

        private class ScrollToSavedPosition(
            private val listState: LazyListState,
        ) {
            suspend operator fun invoke() {
                // Reads the index and offset and scrolls to that same spot; for example, item 3 at
                // offset 40 stays at item 3, offset 40.
                listState.scrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
            }
        }
    }
}
