/*
 * Lays out selectable chips that wrap across the full width, highlighting the item equal to
 * selectedItem and reporting taps by the item's id.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.google.accompanist.flowlayout.FlowRow
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Reusable chip lists built on Accompanist's FlowRow.
 */
object ChipLists {
    /**
     * Holds no selection state itself, so the highlight moves only when the caller passes a new
     * selectedItem after onChipClick.
     */
    @Composable
    fun ChipFlowRow(
        verticalSpacing: Dp = AppTheme.dimensions.spacing,
        horizontalSpacing: Dp = AppTheme.dimensions.spacing,
        colors: Chips.SelectableChipColors = Chips.ChipDefaults.defaultSelectableChipColors(),
        shape: Shape = Chips.ChipDefaults.chipShape(),
        selectedItem: ChipItem?,
        onChipClick: (value: String) -> Unit,
        list: List<ChipItem>,
    ) {
        // mainAxisSpacing separates chips within a row; crossAxisSpacing separates wrapped rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = horizontalSpacing,
            crossAxisSpacing = verticalSpacing,
        ) {
            // Equal ChipItems all show as selected, and a null selectedItem selects none.
            list.forEach { item ->
                val isSelected = item == selectedItem
                Chips.ChoiceChip(
                    text = item.title,
                    selected = isSelected,
                    shape = shape,
                    onSelected = { onChipClick(item.id) },
                    colors = colors,
                )
            }
        }
    }
}
