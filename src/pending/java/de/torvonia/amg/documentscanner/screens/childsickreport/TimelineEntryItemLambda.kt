/*
 * Lazy-list item content that renders the screen's error view with the state and a retry callback.
 * It is added only when the state reports an error. The body runs unless changed masked with 81
 * equals 16 while the composer is skipping. In that case skipToGroupEnd keeps the earlier output.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TimelineEntryItemLambda(private val screen: ChildBrimeToScreen, private val state: ChildBrimeToState, private val onErrorRetryClick: () -> Unit, private val dirty: Int): Function3<LazyItemScope, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Changed 1 masks to 1, which is not 16, so the error view is recomposed.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1913242488, changed, -1, "de.examplehealth.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen.Timeline.<anonymous>.<anonymous> (ChildBrimeToScreen.kt:159)")
            }
            // Forwards the relevant bits of the captured change flags
            screen.ErrorScreen(state, onErrorRetryClick, composer, (dirty shr 9 and 896) or (dirty shr 6 and 112) or 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
