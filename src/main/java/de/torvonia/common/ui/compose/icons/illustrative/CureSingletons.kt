/*
 * Provides one shared composable lambda that shows the Cure vector through Material Icon, passing
 * a null content description so it counts as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CureSingletons {
    // Shared composable content that shows the Cure icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Cure,
            contentDescription = null,
        )
    }
}
