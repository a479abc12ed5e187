/*
 * Draws the timeline's header row: on each run that isn't skipped it reads the current week number
 * and the companion-setup and contact visibility from the state, and passes them with both
 * navigation callbacks to the screen's Header. A new ScrollToCurrentWeekCallback over the shared
 * scope, state and list state is built on every such run. Trace events wrap the call only while
 * tracing is on.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import kotlinx.coroutines.CoroutineScope

class TimelineHeaderItemContent(
    private val screen: PregnancyCompanionTimelineScreen,
    private val state: PregnancyCompanionState,
    private val onNavigateToCompanionSetup: () -> Unit,
    private val onNavigateToContact: () -> Unit,
    private val changed: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (LazyItemScope, Composer, Int) -> Unit
{
    // Header's flags take changed bits 13 to 18 shifted right by 3 into bits 10 to 15, and bits 28
    // to 30 shifted right by 9 into bits 19 to 21; e.g. changed = 0x2000 gives 0x400.
    public override fun invoke(itemScope: LazyItemScope, composer: Composer, changedFlags: Int)
    {
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(641173953, changedFlags, -1, "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionTimelineScreen.Content.<anonymous>.<anonymous>.<anonymous> (PregnancyCompanionTimelineScreen.kt:111)")
            }
            // Moves the outer $changed bits of the two navigation callbacks to the header's positions
            this.screen.Header(
                this.state.getCurrentWeekNumber(),
                this.state.isCompanionSetupVisible(),
                this.state.isContactVisible(),
                this.onNavigateToCompanionSetup,
                this.onNavigateToContact,
                ScrollToCurrentWeekCallback(this.scope, this.state, this.listState),
                composer,
                (this.changed shr 3 and 0x1c00) or (0xe000 and (this.changed shr 3)) or (this.changed shr 9 and 0x380000)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
