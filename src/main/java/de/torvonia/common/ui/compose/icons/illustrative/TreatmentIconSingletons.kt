package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the treatment icon.
 */
object TreatmentIconSingletons {
  /**
   * The icon carries no accessibility label; a null contentDescription marks it as decorative.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.IllustrativeStyle.Treatment, contentDescription =
        null)
  }
}
