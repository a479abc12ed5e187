package io.gallero.sdk.ui.view.camera.configuration

import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel

/**
 * Sets the forced user guidance (FORCE_USER_GUIDANCE): the view model's snapping-allowed flow, which the camera
 * view reads as forceUserGuidance.
 */
internal class SetBooleanOptionQ(
  private val viewModel: DocumentScannerCameraViewModel,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey
) :
  (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    viewModel.setAccepted(configurator.values[configKey.key] as Boolean)
  }
}
