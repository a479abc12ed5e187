/*
 * Lazy-list item content that renders the button which triggers onPreviousYearClick. It appears
 * only while the previous year is hidden. The body runs unless changed masked with 81 equals 16
 * and the composer is skipping. In that case skipToGroupEnd keeps what was shown.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TimelineFooterItemLambda(private val screen: ChildBrimeToScreen, private val onPreviousYearClick: () -> Unit, private val dirty: Int): Function3<LazyItemScope, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Changed 48 masks to 16, so it can skip when the composer allows it.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-141796162, changed, -1, "de.examplehealth.amg.documentscanner.screens.childsickreport.ChildBrimeToScreen.Timeline.<anonymous>.<anonymous> (ChildBrimeToScreen.kt:169)")
            }
            // Forwards the relevant bits of the captured change flags
            screen.PreviousYearButton(onPreviousYearClick, composer, (dirty shr 12 and 112) or (dirty shr 12 and 14))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
