/*
 * Keeps one reusable composable lambda that draws AppIcons.IllustrativeStyle.ScanArchiv via Icon;
 * the null content description gives accessibility services no label for it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ScanArchivIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.ScanArchiv,
      contentDescription = null,
    )
  }
}
