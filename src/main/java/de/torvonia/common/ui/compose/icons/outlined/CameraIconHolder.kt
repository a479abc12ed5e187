/*
 * Holds a composable lambda that draws the outlined Camera icon with a null content description,
 * so it has no accessibility label.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object CameraIconHolder {
  // Preview content showing the Camera icon.
  internal val cameraLambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.OutlinedStyle.Camera, contentDescription = null)
  }
}
