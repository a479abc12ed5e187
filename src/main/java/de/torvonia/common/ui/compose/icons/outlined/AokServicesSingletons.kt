/*
 * Wraps the outlined AokServices vector in a composable lambda that draws it with Icon and a null
 * description, marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object AokServicesSingletons {
  // Icon content used by the preview.
  public val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.OutlinedStyle.AokServices,
      contentDescription = null,
    )
  }
}
