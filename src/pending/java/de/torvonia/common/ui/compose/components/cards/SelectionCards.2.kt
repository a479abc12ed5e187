package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

@Composable
@LightModePreview
@DarkModePreview
@ScalingPreviews
fun SelectionCardsPreview() {
    // Remembered so the toggled value survives recomposition. Only the first card reads it; all
    // other cards show fixed states.
    var selected by remember { mutableStateOf(false) }
    val onClick = {
        selected = !selected
    }

    val selectedText =
        "This is a selected card with longer text: ${PreviewUtils.loremLong}"

    PreviewUtils.defaultPreview(previewTextId = "Selection Card") {
        PreviewUtils.spacedBy(
            {
                CardDefaults.cards.primary.button(
                    "Click me!",
                    selected = selected,
                    onClick = onClick,
                )
            },

            { unselectedCard() },
            { selectedCard() },

            { disabledCard() },
            { disabledSelectedCard() },

            {
                // Always selected, with a long text, to show how a selected card lays out wrapped
                // content. The empty onClick keeps its state from changing.
                CardDefaults.cards.primary.button(
                    selectedText,
                    selected = true,
                    onClick = {},
                )
            },
        )
    }
}
