/*
 * Holds one shared composable lambda that draws the icon via HeadphonesLambda.renderHeadphones,
 * created once.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object HeadphonesSingletons {
  val previewContent: @Composable () -> Unit =
      { HeadphonesLambda.renderHeadphones() }
}
