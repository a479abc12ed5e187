/*
 * Holds one shared composable lambda that draws the outlined left arrow, so each caller reuses a
 * single lambda instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content showing the ArrowLeftOutlineRound icon.
 */
internal object ArrowLeftIconSingletons {
  /**
   * A null contentDescription lets accessibility services skip the icon.
   */
  val arrowLeftLambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowLeftOutlineRound, contentDescription = null)
  }
}
