/*
 * Holds extra decoder settings for the barcode scanner, with a default for each field: text
 * lengths of 0, a 1D quiet zone of 10, GS1 decoding on, LOW code density, and the MSI Plessey
 * checksum set from BarcodeScannerAdditionalConfig.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import barcode.config2.BarcodeScannerAdditionalConfig
import barcode.config2.ChecksumMode
import barcode.config2.CodeDensity
import java.util.EnumSet

data class BarcodeScannerAdditionalConfiguration(
    val minimumTextLength: Int = 0,
    val maximumTextLength: Int = 0,
    val minimum1DQuietZoneSize: Int = 10,
    val gs1DecodingEnabled: Boolean = true,
    val msiPlesseyChecksumAlgorithms: EnumSet<ChecksumMode> = BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms,
    val stripCheckDigits: Boolean = false,
    val lowPowerMode: Boolean = false,
    val codeDensity: CodeDensity = CodeDensity.LOW
)
