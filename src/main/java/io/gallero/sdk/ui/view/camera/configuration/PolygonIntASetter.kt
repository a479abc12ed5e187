package io.gallero.sdk.ui.view.camera.configuration

import databinding.CameraControlsHolder

internal class PolygonIntASetter(
  private val cameraControls: CameraControlsHolder,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey,
) : (Any) -> Unit {

  override fun invoke(checkIfValuePresented: Any) {
    cameraControls.cameraView.polygonConfiguration.apply {
      // Only setCornerRadius is called, in place on the polygon configuration; the cast throws unless the
      // entry is an Int.
      setCornerRadius(configurator.values[configKey.key] as Int)
    }
  }
}
