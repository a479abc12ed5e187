/*
 * A preview composable that wraps the other card samples in the shared default preview frame
 * labelled "Other". Its annotations render it in light mode, dark mode and the scaling variants.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

@LightModePreview
@DarkModePreview
@ScalingPreviews
@Composable
fun OtherCardsPreview() {
    PreviewUtils.DefaultPreview(
        text = "Other",
        content = {
            OtherCardsComposables.cardsPreview()
        },
    )
}
