/*
 * Draws pill-shaped chips that can be selected. Each public variant only chooses an accessibility
 * role, its icons and whether the chip can look selected, then hands everything to the private
 * Chip. Chip swaps between the normal and the selected colour triple according to the selected
 * flag. Default shape and colours come from ChipDefaults, which reads AppTheme whenever a chip is
 * built without its own values.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * The app's chips: a [ChoiceChip] picks one of several options, a [FilterChip] switches a filter
 * on or off, an [InputChip] shows an entered value that a tap removes.
 */
object Chips {
    /** The colours of a chip that can be selected, for either state. */
    @Immutable
    data class SelectableChipColors(
        val background: Color,
        val content: Color,
        val border: Color,
        val selectedBackground: Color,
        val selectedContent: Color,
        val selectedBorder: Color,
    )

    object Defaults {
        /**
         * A corner radius of 50 percent turns each short side into a half circle, giving the pill
         * shape.
         */
        val shape: Shape = RoundedCornerShape(50)
    }

    object ChipDefaults {
        /**
         * Returns the one shared shape, so all chips round alike unless a caller passes its own
         * shape.
         */
        fun chipShape(): Shape = Defaults.shape

        /**
         * As a default parameter this runs each time a chip is composed without explicit colors.
         * Selected chips take the brand colour for both fill and border, with inverse content on
         * top.
         */
        fun defaultSelectableChipColors() = SelectableChipColors(
            background = AppTheme.colors.surface.chip,
            content = AppTheme.colors.text.onChip,
            border = AppTheme.colors.neutral.border,
            selectedBackground = AppTheme.colors.primary.main,
            selectedContent = AppTheme.colors.content.inverse,
            selectedBorder = AppTheme.colors.primary.main,
        )
    }

    /**
     * Role.RadioButton marks the chip as one option of a group, but nothing here clears the other
     * options: the caller holds selected and must keep only one chip true.
     */
    @Composable
    fun ChoiceChip(
        text: String,
        selected: Boolean,
        modifier: Modifier = Modifier,
        shape: Shape = ChipDefaults.chipShape(),
        colors: SelectableChipColors = ChipDefaults.defaultSelectableChipColors(),
        onSelected: () -> Unit,
    ) = Chip(text, selected, modifier, shape, colors, Role.RadioButton, null, onSelected)

    /**
     * Same as ChoiceChip but with Role.Checkbox, so each chip toggles on its own; onSelected fires
     * on every tap, and the caller flips selected.
     */
    @Composable
    fun FilterChip(
        text: String,
        selected: Boolean,
        modifier: Modifier = Modifier,
        shape: Shape = ChipDefaults.chipShape(),
        colors: SelectableChipColors = ChipDefaults.defaultSelectableChipColors(),
        onSelected: () -> Unit,
    ) = Chip(text, selected, modifier, shape, colors, Role.Checkbox, null, onSelected)

    /** A chip that starts an action, with the action's icon in front of the text. */
    @Composable
    fun ActionChip(
        text: String,
        selected: Boolean,
        modifier: Modifier = Modifier,
        leadingIcon: ImageVector? = null,
        onClicked: () -> Unit,
    ) = Chip(
        text, selected, modifier, ChipDefaults.chipShape(), ChipDefaults.defaultSelectableChipColors(),
        Role.Button, null, onClicked, leadingIcon,
    )

    /** Never shown as selected; the trailing cross tells that a tap removes it. */
    @Composable
    fun InputChip(
        text: String,
        modifier: Modifier = Modifier,
        trailingIcon: ImageVector? = null,
        onClicked: () -> Unit,
    ) = Chip(
        text, false, modifier, ChipDefaults.chipShape(), ChipDefaults.defaultSelectableChipColors(),
        Role.Button, trailingIcon, onClicked,
    )

    /**
     * trailingIcon comes before onClick positionally, while leadingIcon is last with a default, so
     * only ActionChip passes a leading icon.
     */
    @Composable
    private fun Chip(
        text: String,
        selected: Boolean,
        modifier: Modifier,
        shape: Shape,
        colors: SelectableChipColors,
        role: Role,
        trailingIcon: ImageVector?,
        onClick: () -> Unit,
        leadingIcon: ImageVector? = null,
    ) {
        // One content colour is used for the text and both icons, so all of them follow the
        // selection state together.
        val content = if (selected) colors.selectedContent else colors.content
        // Order matters: clip comes before border and background so the fill stays inside the
        // rounded shape, and selectable comes before padding so the padded area is part of the
        // touch target. heightIn keeps the chip at least 32 dp tall.
        Row(
            modifier = modifier
                .heightIn(min = 32.dp)
                .clip(shape)
                .border(BorderStroke(1.dp, if (selected) colors.selectedBorder else colors.border), shape)
                .background(if (selected) colors.selectedBackground else colors.background)
                .selectable(selected = selected, role = role, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icons have no content description because the text already names the chip; 4 dp of
            // padding separates each icon from the text.
            leadingIcon?.let {
                Icon(imageVector = it, contentDescription = null, tint = content, modifier = Modifier.padding(end = 4.dp))
            }
            Text(text = text, color = content, style = AppTheme.typography.body2)
            trailingIcon?.let {
                Icon(imageVector = it, contentDescription = null, tint = content, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }
}
