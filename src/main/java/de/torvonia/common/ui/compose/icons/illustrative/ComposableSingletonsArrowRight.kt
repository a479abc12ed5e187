/*
 * Holds one composable lambda that draws AppIcons.IllustrativeStyle.ArrowRight in a Material Icon,
 * stored as an object val so it is created once.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ComposableSingletonsArrowRight {
    // Preview content showing the ArrowRight icon.
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.ArrowRight, contentDescription = null)
    }
}
