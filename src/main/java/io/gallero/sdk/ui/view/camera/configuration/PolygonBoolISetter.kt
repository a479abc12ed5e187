package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class PolygonBoolISetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) : (Any) -> Unit {

  override fun invoke(checkIfValuePresented: Any) {
    cameraControls.cameraView.polygonConfiguration.apply {
      // Only setAutoSnapProgressEnabled is called; the other polygon configuration fields stay as they were. A
      // non-Boolean entry makes the cast throw.
      setAutoSnapProgressEnabled(configurator.values[configKey.key] as Boolean)
    }
  }
}
