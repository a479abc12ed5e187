/*
 * Lazy-list item content for the top of the timeline, rendering the info element wired to
 * onInfoClick. The body runs unless changed masked with 81 equals 16 while the composer is
 * skipping. In that case skipToGroupEnd keeps the earlier output. Tracing wraps the call only when
 * active.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TimelineHeaderItemLambda(private val screen: ChildBrimeToScreen, private val onInfoClick: () -> Unit, private val dirty: Int): Function3<LazyItemScope, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Changed 64 masks to 64, not 16, so the info element is recomposed.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1871700608, changed, -1, "de.examplehealth.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen.Timeline.<anonymous>.<anonymous> (ChildBrimeToScreen.kt:157)")
            }
            // Forwards the relevant bits of the captured change flags
            screen.Info(onInfoClick, composer, (dirty shr 12 and 112) or (dirty shr 3 and 14))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
