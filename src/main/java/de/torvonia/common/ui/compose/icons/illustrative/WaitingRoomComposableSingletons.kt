/*
 * Keeps one composable lambda that draws the WaitingRoom icon with the default tint and no content
 * description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WaitingRoomComposableSingletons {
    val lambda_1: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.WaitingRoom, contentDescription = null)
    }
}
