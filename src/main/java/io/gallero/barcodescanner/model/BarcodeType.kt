/*
 * Lists nineteen symbologies in a fixed order that ends with UNKNOWN; ordinal() and values()
 * follow this order, so reordering the constants shifts them.
 */
package io.gallero.barcodescanner.model

/**
 * Barcode symbologies the barcode scanner recognizes.
 */
enum class BarcodeType {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    MSI_PLESSEY,
    IATA_2_OF_5,
    INDUSTRIAL_2_OF_5,
    UNKNOWN,
}
