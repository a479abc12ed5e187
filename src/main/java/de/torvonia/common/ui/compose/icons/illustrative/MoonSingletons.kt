/*
 * Provides a single shared composable lambda that shows the Moon vector as a Material Icon,
 * passing a null content description so it counts as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MoonSingletons {
    // Shared composable content that shows the Moon icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Moon,
            contentDescription = null,
        )
    }
}
