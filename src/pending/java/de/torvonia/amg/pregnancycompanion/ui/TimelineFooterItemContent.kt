/*
 * Draws the timeline's footer row by handing the close callback to the screen's Footer. It skips
 * when the composer is skipping and the row's flags report no change, and emits trace events only
 * while tracing is on.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class TimelineFooterItemContent(
    private val screen: PregnancyCompanionTimelineScreen,
    private val onClose: () -> Unit,
    private val changed: Int
) : (LazyItemScope, Composer, Int) -> Unit
{
    public override fun invoke(itemScope: LazyItemScope, composer: Composer, changedFlags: Int)
    {
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-793442184, changedFlags, -1, "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionTimelineScreen.Content.<anonymous>.<anonymous>.<anonymous> (PregnancyCompanionTimelineScreen.kt:142)")
            }
            // Bits 25 to 30 of the stored flags drop to bits 1 to 6 for Footer; e.g. changed =
            // 0x12000000 yields 0x12.
            this.screen.Footer(this.onClose, composer, (this.changed shr 24 and 0x70) or (this.changed shr 24 and 0xe))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
