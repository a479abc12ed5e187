/*
 * Holds a reusable composable lambda that draws the outlined Pause vector as an Icon with no
 * content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object PauseIconSingletons {
    val pauseIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Pause,
            contentDescription = null,
        )
    }
}
