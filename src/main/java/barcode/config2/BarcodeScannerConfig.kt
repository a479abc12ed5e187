package barcode.config2

/**
 * Configuration for the barcode scanner.
 */
data class BarcodeScannerConfig(
    /**
     * Barcode formats that should be detected by the SDK.
     * The default is [BarcodeFormat.DEFAULT_BARCODE_FORMATS].
     */
    val barcodeFormats: List<BarcodeFormat> = BarcodeFormat.DEFAULT_BARCODE_FORMATS,

    /**
     * The list of barcode document formats to be accepted by the scanner.
     * The default is empty list.
     */
    val acceptedDocumentFormats: List<DocumentFormat> = emptyList(),

    /**
     * Barcode scanner engine to use to perform barcode recognition.
     *
     * The default is [BarcodeEngineMode.NextGen].
     */
    val engineMode: BarcodeEngineMode = BarcodeEngineMode.NextGen,

    /**
     * If 'true' then the barcode scanner use case will save the latest camera frame,
     * used by the barcode scanner engine. The default is 'false'.
     */
    val saveCameraPreviewFrame: Boolean = false,

    /**
     * Additional configuration for the barcode scanner.
     *
     * The default is [BarcodeScannerAdditionalConfig].
     */
    val additionalConfig: BarcodeScannerAdditionalConfig = BarcodeScannerAdditionalConfig()
)
