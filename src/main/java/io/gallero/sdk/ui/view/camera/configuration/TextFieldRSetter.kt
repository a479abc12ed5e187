package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class TextFieldRSetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) : (Any) -> Unit {

  override fun invoke(checkIfValuePresented: Any) {
    // Replaces the whole text of multiPageToggleText; the cast throws unless the entry under configKey.key
    // is a String.
    cameraControls.multiPageToggleText.text = configurator.values[configKey.key] as String
  }
}
