/*
 * Copies the entry under configKey.key in configurator.values into the camera view's hintTooSmall;
 * the cast throws unless the entry is a String.
 */
package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraActivityBinding

internal class HintTooSmallSetter(
  private val activityBinding: CameraActivityBinding,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey
) :
  (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    activityBinding.cameraView.hintTooSmall = configurator.values[configKey.key] as String
  }
}
