/*
 * Copies the entry under configKey.key in configurator.values into the camera view's
 * hintBadAngles; the cast throws unless that entry is a String.
 */
package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraActivityBinding

internal class HintBadAnglesSetter(
  private val activityBinding: CameraActivityBinding,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey
) :
  (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    activityBinding.cameraView.hintBadAngles = configurator.values[configKey.key] as String
  }
}
