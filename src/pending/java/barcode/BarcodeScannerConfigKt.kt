package barcode

import barcode.config2.BarcodeScannerConfig as BarcodeScannerConfig2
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
  barcodeFormats.map { barcodeFormat -> barcodeFormat.toBarcodeType() },
  this.engineMode.toNative(),
  this.additionalConfig.minimumBarcodeLength,
  this.additionalConfig.maximumBarcodeLength,
  this.additionalConfig.resolutionDpi,
  this.additionalConfig.returnsAllCodes,
  this.additionalConfig.checksumModes.map { it.value }.reduce { acc, flag -> acc or flag },
  this.additionalConfig.enableSmoothing,
  this.additionalConfig.returnsQrCodes,
  this.additionalConfig.detectionSettings.value,
)
