package barcode

import barcode.config2.BarcodeScannerConfig2
import barcode.config2.toBarcodeType
import io.gallero.barcodescanner.model.BarcodeScannerConfig

/**
 * Converts a [BarcodeScannerConfig2] to a [BarcodeScannerConfig].
 * This function maps the properties of the source configuration to the target configuration format.
 *
 * @receiver The [BarcodeScannerConfig2] instance to be converted.
 * @return A [BarcodeScannerConfig] instance with values mapped from the source configuration.
 */
fun BarcodeScannerConfig2.toBarcodeScannerConfig(): BarcodeScannerConfig = BarcodeScannerConfig(
  barcodeFormatsList.map { barcodeFormat -> barcodeFormat.toBarcodeType() },
  this.engineModeValue.toNative(),
  this.additionalConfigValue.minimumBarcodeLength,
  this.additionalConfigValue.maximumBarcodeLength,
  this.additionalConfigValue.resolutionDpi,
  this.additionalConfigValue.returnsAllCodes,
  this.additionalConfigValue.checksumModes.map { it.value }.reduce { acc, flag -> acc or flag },
  this.additionalConfigValue.enableSmoothing,
  this.additionalConfigValue.returnsQrCodes,
  this.additionalConfigValue.detectionSettings.value,
)
