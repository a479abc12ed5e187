package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * ```
 * AppIcons.OutlinedStyle.VideoCamera
 * ```
 */
internal var videoCameraLambda1: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.OutlinedStyle.VideoCamera, contentDescription = null)
}
