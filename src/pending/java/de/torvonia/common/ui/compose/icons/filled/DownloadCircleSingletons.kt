package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

internal object DownloadCircleSingletons {
  @JvmField
  val lambda: @Composable () -> Unit = {
    Icon(imageVector = AokIcons.Filled.DownloadCircle, contentDescription = null)
  }
}
