/*
 * Builds selectable cards. A caller picks a color preset such as PastelGreen and invokes it with
 * text, a selected flag and a click handler. That call goes to Custom together with the preset's
 * colors and a border derived from the selected and enabled flags. Custom wraps the shared card
 * from CardDefaults in a clipped, selectable modifier and shows one row of body text tinted for
 * the enabled state. The preview at the end keeps one card's selection in remembered state, so
 * each click on it toggles it.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

/**
 * These cards represent a selection.
 */
object SelectionCards {
    /**
     * Subclasses supply only the colors. Invoking an instance passes those colors and the computed
     * border to Custom, so each preset shares the same layout and border rules.
     */
    abstract class BaseSelection {
        @Composable
        abstract fun getCardColors(): CardColors

        @Composable
        operator fun invoke(
            text: String,
            selected: Boolean,
            onSelected: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
        ) {
            Custom(
                text = text,
                selected = selected,
                onSelect = onSelected,
                modifier = modifier,
                enabled = enabled,
                colors = getCardColors(),
                border = getBorder(selected, enabled),
            )
        }
    }

    /**
     * Picks the outline from the two flags. Selected and enabled gives a 2 dp primary stroke.
     * Selected but disabled gives the same stroke faded by the disabled alpha. Unselected returns
     * null whether or not the card is enabled.
     */
    @Composable
    private fun getBorder(
        selected: Boolean,
        enabled: Boolean,
    ): BorderStroke? {
        return when {
            selected && enabled ->
                BorderStroke(
                    width = 2.dp,
                    color = AppTheme.colorScheme.primary.main,
                )

            // Reached only when enabled is false, because the selected-and-enabled case has
            // already matched above.
            selected ->
                BorderStroke(
                    width = 2.dp,
                    color =
                        AppTheme.colorScheme.primary.main
                            .copy(
                                alpha = AokCardDefaults.disabledAlpha,
                            ),
                )

            else -> null
        }
    }

    /** use this default. You may modify the colors whatever you want */
    val PastelGreen =
        object : BaseSelection() {
            // The disabled background reuses the primary container color at the disabled alpha,
            // matching the faded border of a disabled selected card.
            @Composable
            override fun getCardColors(): CardColors =
                AokCardDefaults.Colors.selection(
                    backgroundColor = AppTheme.colorScheme.primary.container,
                    disabledBackgroundColor =
                        AppTheme.colorScheme.primary.container
                            .copy(
                                alpha = AokCardDefaults.disabledAlpha,
                            ),
                )
        }

    /**
     * The border default is computed from the same selected and enabled arguments, so a caller
     * that omits it gets the same outline as the presets. Passing any other value, null included,
     * overrides it.
     */
    @Composable
    fun Custom(
        text: String,
        selected: Boolean,
        enabled: Boolean,
        onSelect: () -> Unit,
        modifier: Modifier = Modifier,
        colors: CardColors = AokCardDefaults.Colors.selection(),
        shape: Shape = AokCardDefaults.shape,
        elevation: Dp = AokCardDefaults.spacing,
        border: BorderStroke? = getBorder(selected, enabled),
    ) {
        // The caller's modifier is appended after clip and selectable, so anything it adds, such
        // as padding, sits inside the clipped, clickable area. Clicks are ignored while enabled is
        // false.
        CardDefaults.defaultCards
            .Custom(
                modifier =
                    Modifier
                        // Clipping to the given shape to support 'shape' argument
                        .clip(shape)
                        .selectable(selected = selected, enabled = enabled, onClick = onSelect)
                        .then(modifier),
                shape = shape,
                colors = colors,
                border = border,
                elevation = elevation,
            ) {
                // Padding comes before fillMaxWidth, so the content spans the card width minus the
                // default padding on each side.
                Column(
                    modifier =
                        Modifier
                            .padding(all = AokCardDefaults.padding)
                            .fillMaxWidth(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Texts.body1.TextString(
                            text = text,
                            // the content color follows the enabled state
                            color =
                                colors
                                    .contentColor(
                                        enabled,
                                    ).value,
                        )
                    }
                }
            }
    }
}

@Composable
@LightModePreview
@DarkModePreview
@ScalingPreviews
fun SelectionCardsPreview() {
    // Kept across recompositions so that clicks on the first card toggle its selection, while the
    // other samples show fixed states.
    var selected by remember { mutableStateOf(false) }
    val onClick = {
        selected = !selected
    }

    val selectedText =
        "This is a selected card with longer text: ${PreviewUtils.loremLong}"

    PreviewUtils.DefaultPreview(text = "Selection Card") {
        PreviewUtils.SpacedBy(
            {
                CardDefaults.selectionCards.PastelGreen(
                    "Click me!",
                    selected = selected,
                    onSelected = onClick,
                )
            },

            { SelectionCardsComposables.unselectedCard() },
            { SelectionCardsComposables.selectedCard() },

            { SelectionCardsComposables.disabledCard() },
            { SelectionCardsComposables.disabledSelectedCard() },

            {
                // Always selected with a no-op handler, to show a selected card holding long text.
                CardDefaults.selectionCards.PastelGreen(
                    selectedText,
                    selected = true,
                    onSelected = {},
                )
            },
        )
    }
}
