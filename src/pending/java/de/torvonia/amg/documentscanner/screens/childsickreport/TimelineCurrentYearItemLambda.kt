/*
 * Lazy-list item content that renders a timeline header for the year before state.actualYear,
 * together with state.takenDaysPreviousYear. The body runs unless changed masked with 81 equals 16
 * while the composer is skipping. In that case skipToGroupEnd keeps the item's earlier output.
 * Trace events wrap the header call only while tracing is active.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TimelineCurrentYearItemLambda(private val screen: ChildBrimeToScreen, private val state: ChildBrimeToState, private val dirty: Int): Function3<LazyItemScope, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // For example, changed 16 can skip, while changed 17 masks to 17 and always reruns.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(262654791, changed, -1, "de.examplehealth.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen.Timeline.<anonymous>.<anonymous> (ChildBrimeToScreen.kt:166)")
            }
            // Forwards the relevant bits of the captured change flags
            screen.TimelineHeader(state, (state.actualYear - 1).toString(), state.takenDaysPreviousYear, composer, (dirty shr 6 and 7168) or 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
