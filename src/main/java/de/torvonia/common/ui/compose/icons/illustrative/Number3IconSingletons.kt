package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the number 3 icon.
 */
object Number3IconSingletons {
  /**
   * No content description is given, so accessibility services treat this icon as decorative.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.IllustrativeStyle.Number3, contentDescription =
        null)
  }
}
