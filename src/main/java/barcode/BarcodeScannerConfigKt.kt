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
  this.engineMode.engineMode,
  this.additionalConfig.minimumTextLength,
  this.additionalConfig.maximumTextLength,
  this.additionalConfig.minimum1DQuietZoneSize,
  this.additionalConfig.gs1DecodingEnabled,
  this.additionalConfig.msiPlesseyChecksumAlgorithms.map { it.value }.fold(0) { acc, flag -> acc or flag },
  this.additionalConfig.stripCheckDigits,
  this.additionalConfig.lowPowerMode,
  this.additionalConfig.codeDensity.value,
)
