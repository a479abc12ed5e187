/*
 * Keeps a composable lambda that renders the outlined Insurance vector through Icon with a null
 * description, so it is treated as decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object InsuranceSingletons {
  // Icon content used by the preview.
  public val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.OutlinedStyle.Insurance,
      contentDescription = null,
    )
  }
}
