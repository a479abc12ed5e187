package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Preview fuer das Chips Component.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
internal fun PreviewChips() {
    // Passes the shared chips lambda directly as theme content, so every preview variant renders
    // it under AppTheme.
    AppTheme(content = ChipsComposables.chipsLambda)
}
