/*
 * Holds one stored composable lambda that draws the WriteMessage illustrative icon with a null
 * content description, so it is treated as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WriteMessageComposables {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Icon(imageVector = AppIcons.IllustrativeStyle.WriteMessage, contentDescription = null)
        }
}
