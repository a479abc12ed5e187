/*
 * Passes the entry stored under configKey.key in configurator.values to the view model's
 * setAutoCapture; the cast throws unless it is a Boolean.
 */
package io.gallero.sdk.ui.view.camera.configuration

import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel

internal class CameraFlagP2Setter(
  private val viewModel: DocumentScannerCameraViewModel,
  private val configurator: CameraConfigurationApplier,
  private val configKey: ConfigurationKey
) : (Any) -> Unit {
  override fun invoke(checkIfValuePresented: Any) {
    viewModel.setAutoCapture(configurator.values[configKey.key] as Boolean)
  }
}
