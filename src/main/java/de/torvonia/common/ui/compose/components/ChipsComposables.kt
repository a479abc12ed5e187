/*
 * Holds a composable lambda that renders a fixed sample of every chip kind from Chips, stacked in
 * a padded Column on the theme surface color. Each kind that has a selected state appears both
 * selected and unselected, with 8dp spacers between items. All click and select handlers are
 * empty, so interacting with a chip changes nothing.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Share
object ChipsComposables {
    /**
     * Kept as a value rather than a function, so it can be passed around and invoked wherever
     * composable content is expected.
     */
    val chipsLambda: @Composable () -> Unit = {

        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .padding(16.dp)
        ) {
            // Selected is fixed, so tapping never toggles the chip and the state shown stays the
            // same.
            Chips.ChoiceChip(
                text = "ChoiceChip selected",
                selected = true,
                onSelected = {}
            )

            Spacers.verticalSpacer8dp()

            Chips.ChoiceChip(
                text = "ChoiceChip not selected",
                selected = false,
                onSelected = {}
            )

            Spacers.verticalSpacer8dp()

            Chips.FilterChip(
                text = "FilterChip selected",
                selected = true,
                onSelected = {}
            )

            Spacers.verticalSpacer8dp()

            Chips.FilterChip(
                text = "FilterChip not selected",
                selected = false,
                onSelected = {}
            )

            Spacers.verticalSpacer8dp()

            // InputChip takes no selected flag, so it appears only once.
            Chips.InputChip(
                text = "InputChip",
                onClicked = {}
            )

            Spacers.verticalSpacer8dp()

            Chips.ActionChip(
                text = "ActionChip selected",
                selected = true,
                onClicked = {},
                leadingIcon = AppIcons.OutlinedStyle.Share
            )

            Spacers.verticalSpacer8dp()

            Chips.ActionChip(
                text = "ActionChip not selected",
                selected = false,
                onClicked = {},
                leadingIcon = AppIcons.OutlinedStyle.Share
            )
        }
    }
}
