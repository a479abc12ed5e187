/*
 * Builds a barcode scanner configuration from JSON text. fromJson parses the text with the Gson
 * instance prepared by GsonHelper into the mapping class, then applyJsonConfig copies values into
 * the inherited settings map under BarcodeScannerConfigurationKey strings. The base class applies
 * its shared fields first, then this class adds the image generation type and the scan delay.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import io.gallero.sdk.ui.configuration.json.GsonHelper
import app.mapping3.BarcodeScannerJsonConfiguration as JSONBarcodeScannerJsonConfiguration
import app.mapping3.toScanMode

/**
 * Settings go into the inherited settings map under BarcodeScannerConfigurationKey strings.
 */
class BarcodeScannerJsonConfiguration : BarcodeConfigurationMap() {

    fun setBarcodeImageGenerationType(imageType: BarcodeImageType) {
        settings.put(BarcodeScannerConfigurationKey.BARCODE_IMAGE_GENERATION_TYPE.key, imageType)
    }

    fun setDelayAfterFocusCompleteMs(delayAfterFocusCompleteMs: Long) {
        settings.put(BarcodeScannerConfigurationKey.DELAY_AFTER_FOCUS_COMPLETE_MS.key, delayAfterFocusCompleteMs)
    }

    fun setDelayAfterScan(delayAfterScan: Long) {
        settings.put(BarcodeScannerConfigurationKey.DELAY_AFTER_SCAN.key, delayAfterScan)
    }

    /**
     * delayAfterScan is multiplied by 1000 before it is stored, so 1.5 seconds becomes 1500 ms,
     * and toLong drops any fraction of a millisecond.
     */
    override fun applyJsonConfig(jsonConfig: JSONBarcodeScannerJsonConfiguration) {
        super.applyJsonConfig(jsonConfig)

        // Fields left null in the JSON are skipped, so no entry is written for them.
        jsonConfig.barcodeImageGenerationType?.also { scanMode ->
            setBarcodeImageGenerationType(scanMode.toScanMode())
        }

        // JSON delay is given in seconds
        jsonConfig.delayAfterScan?.also { delayAfterScan ->
            setDelayAfterScan((delayAfterScan.toDouble() * 1000).toLong())
        }
    }

    companion object {
        fun fromJson(input: String): BarcodeScannerJsonConfiguration {
            val jsonConfig = GsonHelper.prepareGson().fromJson(input,
                JSONBarcodeScannerJsonConfiguration::class.java
            )
            // Each call starts from a new instance, so no settings carry over between calls.
            val configuration = BarcodeScannerJsonConfiguration()
            configuration.applyJsonConfig(jsonConfig)
            return configuration
        }
    }
}
