/*
 * Holds one shared composable lambda that draws the icon via Cloud2Lambda.renderCloud2.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object Cloud2Singletons {
  val previewContent: @Composable () -> Unit = { Cloud2Lambda.renderCloud2() }
}
