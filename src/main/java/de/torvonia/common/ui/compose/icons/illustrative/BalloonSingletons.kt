/*
 * Holds one shared composable lambda that draws the icon via BalloonLambda.renderBalloon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object BalloonSingletons {
  val previewContent: @Composable () -> Unit = { BalloonLambda.renderBalloon() }
}
