/*
 * Offers one composable lambda that renders the Medal illustrative icon from AppIcons.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object MedalComposables {
    /**
     * No tint is passed, so the icon takes the surrounding content color and alpha.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Medal,
            contentDescription = null
        )
    }
}
