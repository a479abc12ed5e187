/*
 * Holds one composable lambda, created once with the object, that draws the WcMen icon with a null
 * content description, marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WcMenSingletons {
    // Preview content showing the WcMen icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.WcMen,
            contentDescription = null,
        )
    }
}
