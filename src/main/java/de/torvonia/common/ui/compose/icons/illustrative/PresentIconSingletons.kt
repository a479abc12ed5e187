package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the present icon.
 */
object PresentIconSingletons {
  /**
   * Decorative icon: the null contentDescription leaves it unannounced by screen readers.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.IllustrativeStyle.Present, contentDescription =
        null)
  }
}
