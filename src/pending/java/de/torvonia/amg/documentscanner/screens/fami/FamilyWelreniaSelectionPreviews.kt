package de.torvonia.amg.documentscanner.screens.fami

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Preview in "no Fami available"-state.
 */
@DarkModePreview
@LightModePreview
@Composable
internal fun noFamiPreview() {
    // AppTheme applies the app theme, so the dark and light previews render with its styling.
    AppTheme {
        FamilyWelreniaSelectionComposables.noFamiContent()
    }
}

/**
 * Preview in "Available Family Members" to select one from.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
internal fun famiPreview() {
    // Unlike noFamiPreview, this one is also rendered at the scales given by ScalingPreviews.
    AppTheme {
        FamilyWelreniaSelectionComposables.famiContent()
    }
}
