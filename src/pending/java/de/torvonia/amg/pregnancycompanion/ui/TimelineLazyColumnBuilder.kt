/*
 * Fills the timeline's lazy column in a fixed order: one header item, one item per week, then one
 * footer item. The callbacks, state, scope and list state are only passed on to the item content
 * classes, each wrapped as a composable lambda.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import kotlinx.coroutines.CoroutineScope

class TimelineLazyColumnBuilder(
    private val state: PregnancyCompanionState,
    private val screen: PregnancyCompanionTimelineScreen,
    private val onNavigateToCompanionSetup: () -> Unit,
    private val onNavigateToContact: () -> Unit,
    private val changed: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onLinkClick: (String) -> Unit,
    private val onDocumentScannerOpen: (String) -> Unit,
    private val onClose: () -> Unit
) : (LazyListScope) -> Unit
{
    public override fun invoke(listScope: LazyListScope)
    {
        this.buildLazyColumn(listScope)
    }

    private fun buildLazyColumn(listScope: LazyListScope)
    {
        // Header and footer items get no key and no content type.
        listScope.item(null, null, composableLambdaInstance(641173953, true, TimelineHeaderItemContent(this.screen, this.state, this.onNavigateToCompanionSetup, this.onNavigateToContact, this.changed, this.scope, this.listState)))

        // The weeks list is read once and shared by the key, content type and content lambdas, so
        // their indexes all point into the same list; an empty list leaves only the header and
        // footer.
        val weeks = this.state.getTimelineWeeksList()
        // Each week row is keyed by its week number and given its week value's content type.
        listScope.items(weeks.size, { listIdx -> TimelineWeekKeyFunction(listIdx, weeks.get(listIdx)) }, { listIdx -> weeks.get(listIdx).getWeekValue().getContentType() }, composableLambdaInstance(-1091073711, true, TimelineWeekItemsContent(weeks, this.screen, this.state, this.onLinkClick, this.onDocumentScannerOpen, this.onNavigateToCompanionSetup, this.onNavigateToContact, this.changed)))

        listScope.item(null, null, composableLambdaInstance(-793442184, true, TimelineFooterItemContent(this.screen, this.onClose, this.changed)))
    }
}
