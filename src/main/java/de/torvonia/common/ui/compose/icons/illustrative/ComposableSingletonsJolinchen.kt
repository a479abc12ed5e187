/*
 * Holds one composable lambda that draws AppIcons.IllustrativeStyle.Jolinchen in a Material Icon,
 * stored as an object val so it is created once.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ComposableSingletonsJolinchen {
    // Preview content showing the Jolinchen icon.
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Jolinchen, contentDescription = null)
    }
}
