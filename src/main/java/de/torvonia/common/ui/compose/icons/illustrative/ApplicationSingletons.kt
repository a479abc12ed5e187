/*
 * Holds one stored composable lambda that draws the Application icon from IllustrativeStyle
 * through Material Icon, with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Preview content showing the Application icon.
object ApplicationSingletons {
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = IllustrativeStyle.Application, contentDescription = null)
    }
}
