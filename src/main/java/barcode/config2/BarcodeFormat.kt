package barcode.config2

/**
 * Supported barcode formats.
 */
enum class BarcodeFormat {
    /**
     * The 1D/2D notes are informational only; nothing in this file reads them.
     */
    AZTEC, // 2D
    CODABAR, // 1D
    CODE_39, // 1D
    CODE_93, // 1D
    CODE_128, // 1D
    DATA_MATRIX, // 2D
    EAN_8, // 1D
    EAN_13, // 1D
    ITF, // 1D
    PDF_417, // 2D
    QR_CODE, // 2D
    RSS_14, // 1D
    RSS_EXPANDED, // 1D
    UPC_A, // 1D
    UPC_E, // 1D
    MSI_PLESSEY, // 1D
    IATA_2_OF_5, // 1D
    INDUSTRIAL_2_OF_5, // 1D
    /**
     * UNKNOWN is the fallback for type conversions and is in neither list below.
     */
    UNKNOWN;

    /**
     * The default list is the supported list without MSI_PLESSEY, IATA_2_OF_5 and
     * INDUSTRIAL_2_OF_5, so a config built with defaults leaves those three out.
     */
    companion object {

        /**
         * Default list of barcode formats to be recognized by the scanner.
         */
        @JvmField
        val DEFAULT_BARCODE_FORMATS: List<BarcodeFormat> = listOf(
            AZTEC,  // 2D
            CODABAR,  // 1D
            CODE_39,  // 1D
            CODE_93,  // 1D
            CODE_128,  // 1D
            DATA_MATRIX,  // 2D
            EAN_8,  // 1D
            EAN_13,  // 1D
            ITF,  // 1D
            PDF_417,  // 2D
            QR_CODE,  // 2D
            RSS_14,  // 1D
            RSS_EXPANDED,  // 1D
            UPC_A,  // 1D
            UPC_E // 1D
        )

        /**
         * Supported list of barcode formats.
         */
        @JvmField
        val SUPPORTED_BARCODE_FORMATS: List<BarcodeFormat> = listOf(
            AZTEC,  // 2D
            CODABAR,  // 1D
            CODE_39,  // 1D
            CODE_93,  // 1D
            CODE_128,  // 1D
            DATA_MATRIX,  // 2D
            EAN_8,  // 1D
            EAN_13,  // 1D
            ITF,  // 1D
            PDF_417,  // 2D
            QR_CODE,  // 2D
            RSS_14,  // 1D
            RSS_EXPANDED,  // 1D
            UPC_A,  // 1D
            UPC_E,  // 1D
            MSI_PLESSEY,  // 1D
            IATA_2_OF_5,  // 1D
            INDUSTRIAL_2_OF_5 // 1D
        )
    }
}
