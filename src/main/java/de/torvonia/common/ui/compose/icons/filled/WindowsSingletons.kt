/*
 * Stores one composable lambda that shows the Windows icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WindowsSingletons {
  @JvmField
  val lambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.FilledStyle.Windows, contentDescription = null)
  }
}
