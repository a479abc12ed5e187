/*
 * Hands the entry under configKey.key in configurator.values to the shutter button's
 * setShutterButtonAutoOuterColor; the cast throws unless it is an Int.
 */
package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class ShutterOuterColorSetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) :
  (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    cameraControls.shutterButton.setShutterButtonAutoOuterColor(configurator.values[configKey.key] as Int)
  }
}
