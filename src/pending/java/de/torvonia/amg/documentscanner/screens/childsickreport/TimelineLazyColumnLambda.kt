/*
 * Fills the timeline's lazy list from the state, in order. An info item always comes first. On
 * error, a single error item follows. Otherwise come the chips, a header for the actual year and
 * that year's entries. Last comes either a header with the previous year's entries or a footer
 * button, depending on showPreviousYear. Each item wraps one of the item lambdas, sharing the same
 * dirty value and callbacks.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

internal class TimelineLazyColumnLambda(private val state: ChildBrimeToState, private val screen: ChildBrimeToScreen, private val onInfoClick: () -> Unit, private val dirty: Int, private val onErrorRetryClick: () -> Unit, private val onChipClick: (String) -> Unit, private val onPreviousYearClick: () -> Unit): Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keys and content types are null, so items are told apart by position. The number given
        // to composableLambdaInstance matches the one that item's trace uses.
        scope.item(null, null, composableLambdaInstance(-1871700608, true, TimelineHeaderItemLambda(screen, onInfoClick, dirty)))
        // In the error case nothing else is added: no chips, no year headers and no entry lists.
        when (state.hasError) {
            true -> scope.item(null, null, composableLambdaInstance(-1913242488, true, TimelineEntryItemLambda(screen, state, onErrorRetryClick, dirty)))
            false -> {
                // Items show in the order they are added, so moving these calls reorders the
                // screen.
                scope.item(null, null, composableLambdaInstance(-739730881, true, TimelineEntryClickItemLambda(screen, state, onChipClick, dirty)))
                scope.item(null, null, composableLambdaInstance(-1314510296, true, TimelinePreviousYearItemLambda(screen, state, dirty)))
                // The actual year's entries are appended by addTimelineItems directly after its
                // header.
                screen.addTimelineItems(scope, state.actualYearList)
                // Exactly one of these two branches adds items, so the footer button and the
                // previous year's list never appear together.
                when (state.showPreviousYear) {
                    true -> {
                        scope.item(null, null, composableLambdaInstance(262654791, true, TimelineCurrentYearItemLambda(screen, state, dirty)))
                        screen.addTimelineItems(scope, state.previousYearList)
                    }
                    false -> {
                        scope.item(null, null, composableLambdaInstance(-141796162, true, TimelineFooterItemLambda(screen, onPreviousYearClick, dirty)))
                    }
                }
            }
        }
    }
}
