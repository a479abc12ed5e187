/*
 * Holds one composable lambda that draws AppIcons.IllustrativeStyle.Number7 in a Material Icon,
 * created once as a val of this object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ComposableSingletonsNumber7 {
    // Preview content showing the Number7 icon.
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Number7, contentDescription = null)
    }
}
