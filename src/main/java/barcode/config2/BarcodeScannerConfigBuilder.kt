/*
 * Builds a BarcodeScannerConfig the same copy-and-replace way, with each setter returning the
 * builder for chaining. configure passes the current additional config through an
 * AdditionalConfigBuilder and stores what the block produced.
 */
package barcode.config2

/**
 * Builds a [BarcodeScannerConfig] configuration.
 *
 * Create a new instance of this Builder and pass an instance of [BarcodeScannerConfig] to the
 * Builder constructor.
 */
class BarcodeScannerConfigBuilder(
    config: BarcodeScannerConfig
) {

    var config: BarcodeScannerConfig = config
        private set

    /**
     * The block starts from the config's present additionalConfig, so fields it leaves alone keep
     * their values. A later setAdditionalConfig call replaces this whole result.
     */
    fun configure(builderFunc: AdditionalConfigBuilder.() -> Unit): BarcodeScannerConfigBuilder {
        val builder =
            AdditionalConfigBuilder(config.additionalConfig).apply { builderFunc.invoke(this) }
        return setAdditionalConfig(builder.additionalConfig)
    }

    fun setAcceptedDocumentFormats(acceptedDocumentFormats: List<DocumentFormat>) = apply {
        config = config.copy(acceptedDocumentFormats = acceptedDocumentFormats)
    }

    fun setAdditionalConfig(additionalConfig: BarcodeScannerAdditionalConfig) =
        apply {
            config = config.copy(additionalConfig = additionalConfig)
        }

    fun setBarcodeFormats(barcodeFormats: List<BarcodeFormat>) = apply {
        config = config.copy(barcodeFormats = barcodeFormats)
    }

    fun setEngineMode(engineMode: BarcodeEngineMode) = apply {
        config = config.copy(engineMode = engineMode)
    }

    fun setSaveCameraPreviewFrame(saveCameraPreviewFrame: Boolean) = apply {
        config = config.copy(saveCameraPreviewFrame = saveCameraPreviewFrame)
    }

}
