package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.runtime.Composable

import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Shows the shared button sample under AppTheme in dark mode, light mode and the scaling
 * variants.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewButtons() {
    AppTheme(ButtonsComposableSingletons.InternalButtonsLambda)
}
