/*
 * Keeps an expanded flag in remembered state. Tapping the row sets it, and the menu closes either
 * when dismissed or when an item is picked, which also reports that item. The component does not
 * store the selection: it shows whatever selected value the caller passes, so the caller must
 * update it in onSelected.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Dropdown
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Shows [selected] (as [label] writes it) with a dropdown arrow; a tap opens the list of [items],
 * and picking one reports it through [onSelected]. [text] names the choice for accessibility
 * services, which read it together with the selected item.
 */
@Composable
fun <T> SelectableDropdown(
    items: List<T>,
    selected: T,
    onSelected: (T) -> Unit,
    label: (T) -> String,
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions. It starts false, so the menu is closed, and
    // belongs to this call site only.
    var expanded by remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu, so the menu opens at the position of this component.
    Box(modifier = modifier) {
        // mergeDescendants turns the row into one accessibility node whose description joins text
        // and the selected label, e.g. text "Sort by" with label "Date" is read as "Sort by Date".
        Row(
            modifier = Modifier
                .clickable(role = Role.DropdownList) { expanded = true }
                .semantics(mergeDescendants = true) { contentDescription = "$text ${label(selected)}" }
                .padding(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label(selected), color = color, style = style)
            // The arrow has no description because the merged row description already covers it.
            Icon(imageVector = AppIcons.OutlinedStyle.Dropdown, contentDescription = null, tint = color)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu is closed before onSelected runs, so it stays closed even if the callback
            // recomposes or leaves the screen.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelected(item)
                }) {
                    // Items get the style but not the color parameter, so they keep the menu's
                    // default content colour.
                    Text(text = label(item), style = style)
                }
            }
        }
    }
}
