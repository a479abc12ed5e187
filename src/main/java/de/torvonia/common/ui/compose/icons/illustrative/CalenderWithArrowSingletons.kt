/*
 * Keeps a single composable lambda that renders the CalenderWithArrow vector as a Material Icon,
 * marked decorative by passing a null content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CalenderWithArrowSingletons {
    // Shared composable content that shows the CalenderWithArrow icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CalenderWithArrow,
            contentDescription = null,
        )
    }
}
