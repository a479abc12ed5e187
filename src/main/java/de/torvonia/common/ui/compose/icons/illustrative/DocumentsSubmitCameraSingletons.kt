/*
 * Holds one shared composable lambda that draws the icon via
 * DocumentsSubmitCameraLambda.renderDocumentsSubmitCamera, reused on every access.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object DocumentsSubmitCameraSingletons {
  val previewContent: @Composable () -> Unit =
      { DocumentsSubmitCameraLambda.renderDocumentsSubmitCamera() }
}
