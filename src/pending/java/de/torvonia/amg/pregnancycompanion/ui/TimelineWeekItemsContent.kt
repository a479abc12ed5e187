/*
 * Draws one timeline week row per position. It folds into its dirty flags whether the item scope
 * and the index changed, skips when the composer is skipping and nothing changed, and otherwise
 * draws the week at that index with the state's reference date, date range and current week
 * number, flagging position 0 as the first row. The index must lie within weeks, which holds
 * because the builder counts items by weeks.size.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.amg.pregnancycompanion.TimelineWeekUi

class TimelineWeekItemsContent(
    private val weeks: List<TimelineWeekUi>,
    private val screen: PregnancyCompanionTimelineScreen,
    private val state: PregnancyCompanionState,
    private val onLinkClick: (String) -> Unit,
    private val onDocumentScannerOpen: (String) -> Unit,
    private val onNavigateToCompanionSetup: () -> Unit,
    private val onNavigateToContact: () -> Unit,
    private val changed: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit
{
    public override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int)
    {
        var dirty = changedFlags
        // When the caller left bits 1 to 3 (or 4 to 6) empty, the item scope (or index) is
        // compared, adding 4 or 2 (32 or 16) for changed or unchanged.
        if ((changedFlags and 0xe) == 0) {
            dirty = changedFlags or (if (composer.changed(itemScope)) 4 else 2)
        }
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs 146: changedFlags = 0x80 with scope and index unchanged gives 0x92 and is
        // skipped; a changed index gives 0xA2 and the row redraws.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
            }
            // TimelineWeekItem gets a fixed 0x1240 plus changed bits 19 to 24 moved right by 3,
            // bits 13 to 18 moved left by 9 and bits 28 to 30 kept; e.g. changed = 0x2000 gives
            // 0x401240.
            val week = this.weeks.get(index)
            // Moves the outer $changed bits of the callbacks to the week item's positions
            this.screen.TimelineWeekItem(
                index == 0,
                week,
                this.state.getReferenceDate(),
                this.state.getDateRange(),
                this.state.getCurrentWeekNumber(),
                this.onLinkClick,
                this.onDocumentScannerOpen,
                this.onNavigateToCompanionSetup,
                this.onNavigateToContact,
                composer,
                (0x70000 and (this.changed shr 3)) or 0x1240 or (0x380000 and (this.changed shr 3)) or (0x1c00000 and (this.changed shl 9)) or (0xe000000 and (this.changed shl 9)) or (this.changed and 0x70000000)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
