/*
 * Keeps one composable lambda that renders the Heart vector from AppIcons through Material Icon,
 * marked decorative by a null content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HeartSingletons {
    // Shared composable content that shows the Heart icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Heart,
            contentDescription = null,
        )
    }
}
