package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class TextFieldNSetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) : (Any) -> Unit {

  override fun invoke(checkIfValuePresented: Any) {
    // Replaces the whole text of flashToggleText; the cast throws unless the entry under configKey.key
    // is a String.
    cameraControls.flashToggleText.text = configurator.values[configKey.key] as String
  }
}
