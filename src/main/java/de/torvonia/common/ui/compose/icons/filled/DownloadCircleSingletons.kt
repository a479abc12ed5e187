/*
 * Holds a reusable composable lambda that draws the DownloadCircle icon with no description for
 * accessibility.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DownloadCircleSingletons {
  @JvmField
  val lambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.FilledStyle.DownloadCircle, contentDescription = null)
  }
}
