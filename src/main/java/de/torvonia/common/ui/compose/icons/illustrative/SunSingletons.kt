/*
 * Holds one composable lambda, created once with the object, that draws the Sun icon with a null
 * content description, so accessibility skips it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SunSingletons {
    // Preview content showing the Sun icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Sun,
            contentDescription = null,
        )
    }
}
