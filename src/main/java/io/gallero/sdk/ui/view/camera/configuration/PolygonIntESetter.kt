package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class PolygonIntESetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) : (Any) -> Unit {

  override fun invoke(checkIfValuePresented: Any) {
    cameraControls.cameraView.polygonConfiguration.apply {
      // Only setAutoSnapProgressStrokeColor is called; the other polygon configuration fields stay as they were. A
      // non-Int entry makes the cast throw.
      setAutoSnapProgressStrokeColor(configurator.values[configKey.key] as Int)
    }
  }
}
