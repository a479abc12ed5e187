/*
 * Holds a composable lambda that draws the SecondOpinion illustrative icon, tinted by the current
 * content colour, with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SecondOpinionIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.SecondOpinion, null)
    }
}
