/*
 * Holds one composable lambda that draws AppIcons.OutlinedStyle.Images through Icon without a
 * content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ComposableSingletonsImages {
  val lambda: @Composable () -> Unit = {
    Icon(AppIcons.OutlinedStyle.Images, null)
  }
}
