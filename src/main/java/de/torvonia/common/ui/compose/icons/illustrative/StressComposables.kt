/*
 * Supplies a composable lambda that renders the Stress illustrative icon from AppIcons.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object StressComposables {
    /**
     * With a null description and default tint, the icon is decorative and follows the current
     * content color.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Stress,
            contentDescription = null
        )
    }
}
