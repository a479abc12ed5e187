/*
 * Holds a composable lambda that draws the outlined ArrowRight icon with a null content
 * description, so it carries no accessibility label.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object ArrowRightIconHolder {
  // Preview content showing the ArrowRight icon.
  internal val arrowRightLambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowRight, contentDescription = null)
  }
}
