/*
 * Wraps the illustrative Health vector in a composable lambda that can be passed wherever content
 * is expected.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object HealthIcon {
    /**
     * No content description, so accessibility services ignore this icon.
     */
    val healthLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Health, contentDescription = null
        )
    }
}
