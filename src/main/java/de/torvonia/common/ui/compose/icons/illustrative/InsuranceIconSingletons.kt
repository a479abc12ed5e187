package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the insurance icon.
 */
object InsuranceIconSingletons {
  /**
   * A null contentDescription marks the icon as decorative, so screen readers skip it.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.IllustrativeStyle.Insurance, contentDescription = null)
  }
}
