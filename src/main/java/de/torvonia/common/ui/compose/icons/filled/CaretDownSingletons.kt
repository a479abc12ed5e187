/*
 * Keeps one composable lambda, created once with the object, that draws the filled CaretDown
 * vector as an Icon with a null content description.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CaretDownSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.CaretDown,
            contentDescription = null
        )
    }
}
