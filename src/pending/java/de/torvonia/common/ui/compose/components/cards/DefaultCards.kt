package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

/**
 * Default card preview.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun DefaultCardPreview() {
    // The annotations above render this preview in dark mode, in light mode and at several
    // scalings.
    PreviewUtils.defaultPreview(
        title = "Default Card",
        DefaultCardsSingletons.cardLambda9,
    )
}
