/*
 * Holds a composable lambda that draws the outlined VideoChat icon with no accessibility label,
 * exposed as a plain mutable field.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object VideoChatSingletons {
  // Content of the VideoChat preview surface
  @JvmField
  public var lambda1: @Composable () -> Unit = {
    Icon(AppIcons.OutlinedStyle.VideoChat, contentDescription = null)
  }
}
