/*
 * Keeps a reassignable composable lambda that draws the outlined Mic icon through Icon, with a
 * null content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content showing the Mic icon.
 */
object MicSingletons {
    var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Mic, null)
    }
}
