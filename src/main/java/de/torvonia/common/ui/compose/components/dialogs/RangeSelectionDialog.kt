/*
 * Shows a modal dialog where the user picks a start and an end value from one ordered list through
 * two dropdowns and then confirms. Picking a start narrows the end dropdown to items not before it
 * and moves the end to the last of those when the old end falls outside. Confirming reports both
 * values to onRangeSelected and then calls onClose. Dismissing only calls onClose.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.common.ui.compose.components.SelectableDropdown
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog.DialogAction
import de.torvonia.common.ui.compose.components.dialogs.utils.AokDialogDefaults
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import resources.R

/**
 * When start or end is left at its default, dataList must not be empty, since first() and last()
 * throw on an empty list.
 */
@Immutable
data class RangeSelectionDialog<T : Comparable<T>>(
    val dataList: List<T>,
    val start: T = dataList.first(),
    val end: T = dataList.last(),
    val label: (T) -> String = { it.toString() },
    val onClose: (DialogAction) -> Unit = {},
    val onRangeSelected: (T, T) -> Unit = { _, _ -> },
) : ComposableContent {

    // Keeps every item that does not come before [start].
    private fun List<T>.itemsAtOrAfter(start: T): List<T> =
        filterNot { it < start }

    @Composable
    override fun render() {
        // Both selections are remembered without keys, so they survive recomposition and are not
        // reset by a new instance with other bounds in the same place.
        val startState = remember { mutableStateOf(start) }
        val endState = remember { mutableStateOf(end) }
        // The key is the remembered startState object, which stays the same, so this list is built
        // once. It starts as the whole dataList even if start is not its first item. For example,
        // with dataList [1, 2, 3, 4] and start 3, the end dropdown offers 1 to 4 until a start is
        // picked.
        val selectableState = remember(startState) { mutableStateOf(dataList) }

        // Turning off the platform width lets the dialog take the width of its content.
        Dialog(
            onDismissRequest = { onClose(DialogAction.DismissRequest) },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // IntrinsicSize.Max sizes the column to its widest child, which the full-width confirm
            // button then fills.
            Column(
                modifier = Modifier
                    .clip(AokDialogDefaults.shape)
                    .background(AppTheme.colors.background.surface, shape = MaterialTheme.shapes.medium)
                    .padding(AppTheme.spacing.dialogPadding)
                    .width(IntrinsicSize.Max),
            ) {
                Row {
                    Column(
                        modifier = Modifier.padding(top = AppTheme.spacing.dialogTopSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Texts.body1.TextResource(
                            id = R.string.range_selection_dialog_from,
                            modifier = Modifier.clearSemantics(),
                        )
                        // With dataList [1, 2, 3, 4] and end 2, picking start 3 gives availableEnd
                        // [3, 4]. Since 2 is missing, the end becomes 4. The picked item is not
                        // before itself, so the list still holds it and last() has an item to
                        // return.
                        SelectableDropdown(
                            items = dataList,
                            selected = startState.value,
                            onSelected = { quarter ->
                                startState.value = quarter
                                val availableEnd = dataList.itemsAtOrAfter(startState.value)
                                selectableState.value = availableEnd
                                if (!availableEnd.contains(endState.value))
                                    endState.value = availableEnd.last()
                            },
                            label = label,
                            text = stringResource(R.string.range_selection_dialog_from),
                            color = AppTheme.colors.content.onSurface,
                            style = AppTheme.typography.body,
                            modifier = Modifier.clip(MaterialTheme.shapes.small),
                        )
                    }
                    Spacers.horizontalSpacer16dp()
                    Column(
                        modifier = Modifier.padding(top = AppTheme.spacing.dialogTopSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Texts.body1.TextResource(
                            id = R.string.range_selection_dialog_to,
                            modifier = Modifier.clearSemantics(),
                        )
                        // Offers only the list from the start dropdown's callback, so the end can
                        // equal the start but not come before it.
                        SelectableDropdown(
                            items = selectableState.value,
                            selected = endState.value,
                            onSelected = {
                                endState.value = it
                            },
                            label = label,
                            text = stringResource(R.string.range_selection_dialog_to),
                            color = AppTheme.colors.content.onSurface,
                            style = AppTheme.typography.body,
                            modifier = Modifier.clip(MaterialTheme.shapes.small),
                        )
                    }
                }
                // onRangeSelected runs before onClose, so the range is reported before the dialog
                // is told to close.
                Buttons.primary.Button(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onRangeSelected(startState.value, endState.value)
                        onClose(DialogAction.PrimaryButton)
                    },
                )
            }
        }
    }

    // Only the list and the two initial bounds count here. Two dialogs differing only in label or
    // callbacks compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // After the javaClass check this always holds; it lets the fields of other be read.
        if (other !is RangeSelectionDialog<*>) return false
        if (dataList != other.dataList) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    // Mixes the same three fields that equals compares, using a factor of 31, so equal dialogs get
    // equal hashes.
    override fun hashCode(): Int {
        var result = dataList.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
}
