package io.gallero.barcodescanner.model

import io.gallero.barcodescanner.BarcodeScanner

/**
 * Configuration object.
 */
data class BarcodeScannerConfig(
        /**
         * List of barcode formats to detect. Available types:
         * @see BarcodeType
         */
        val barcodeFormats: List<BarcodeType>,
        /**
         * Core engine mode, see available modes in [BarcodeScanner.CoreEngineMode]
         */
        val coreEngineMode: BarcodeScanner.CoreEngineMode,
        /**
         * Reject barcode not matching minimum text length.
         */
        val minimumTextLength: Int,
        /**
         * Reject barcode not matching maximum text length.
         */
        val maximumTextLength: Int,
        /**
         * Sets quiet zone size for 1D barcodes.
         */
        val minimum1DQuietZoneSize: Int,
        /**
         * Sets the switch to scan GS1 codes.
         */
        val gs1DecodingEnabled: Boolean,
        /**
         * Sets which checksum algorithms must be checked when scanning MSI codes.
         */
        val msiPlesseyChecksumAlgorithms: Int,
        /**
         * Sets whether the check digits for MSI barcodes must be stripped.
         */
        val stripCheckDigits: Boolean,
        val lowPowerMode: Boolean,
        /**
         * Specifies the expected density of the barcode.
         */
        val codeDensity: Int
)
