package io.gallero.sdk.ui.view.camera.configuration

import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel

internal class CameraFlagM2Setter(
  private val viewModel: DocumentScannerCameraViewModel,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey
) :
  (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    // Passes the flag to setFlashEnabled2 on the view model; the cast throws unless the stored entry
    // is a Boolean.
    viewModel.setFlashEnabled2(configurator.values[configKey.key] as Boolean)
  }
}
