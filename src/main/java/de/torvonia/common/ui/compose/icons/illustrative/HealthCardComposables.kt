/*
 * Provides a composable lambda that draws the HealthCard illustrative icon as decoration.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object HealthCardComposables {
    /**
     * Without a contentDescription, screen readers get no label for this icon.
     */
    val lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.HealthCard, contentDescription = null)
    }
}
