/*
 * Renders the position at the given index by delegating to the screen's TimelineCard; an index
 * outside items throws.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition

@Composable
fun LazyItemScope.ChildBrimeToItemsContent(
    items: List<ChildBrimeToPosition>,
    screen: ChildBrimeToScreen,
    index: Int,
) {
    val position = items[index]
    screen.TimelineCard(position)
}
