/*
 * Holds one composable lambda, created once when the object initialises and visible only within
 * the module, so callers reuse a single File-drawing instance.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object FileSingletons {
    // Shows the File icon without a content description.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.File,
            contentDescription = null,
        )
    }
}
