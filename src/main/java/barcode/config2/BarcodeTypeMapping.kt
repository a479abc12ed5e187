/*
 * Converts between the scanner's own BarcodeFormat and the library's BarcodeType by matching entry
 * names one to one, with UNKNOWN as the fallback in both directions. For example, CODE_93 maps to
 * BarcodeType.CODE_93 and back to CODE_93. BarcodeFormat.UNKNOWN maps to BarcodeType.UNKNOWN,
 * which is not named in the reverse table, so it also comes back as UNKNOWN. A round trip
 * therefore returns every BarcodeFormat entry unchanged.
 */
package barcode.config2

import io.gallero.barcodescanner.model.BarcodeType

fun BarcodeFormat.toBarcodeType(): BarcodeType {
    // Of the BarcodeFormat entries, only UNKNOWN reaches the else branch.
    return when (this) {
        BarcodeFormat.AZTEC ->  BarcodeType.AZTEC
        BarcodeFormat.CODABAR -> BarcodeType.CODABAR
        BarcodeFormat.CODE_39 -> BarcodeType.CODE_39
        BarcodeFormat.CODE_93 -> BarcodeType.CODE_93
        BarcodeFormat.CODE_128 -> BarcodeType.CODE_128
        BarcodeFormat.DATA_MATRIX -> BarcodeType.DATA_MATRIX
        BarcodeFormat.EAN_8 -> BarcodeType.EAN_8
        BarcodeFormat.EAN_13 -> BarcodeType.EAN_13
        BarcodeFormat.ITF -> BarcodeType.ITF
        BarcodeFormat.PDF_417 -> BarcodeType.PDF_417
        BarcodeFormat.QR_CODE -> BarcodeType.QR_CODE
        BarcodeFormat.RSS_14 -> BarcodeType.RSS_14
        BarcodeFormat.RSS_EXPANDED -> BarcodeType.RSS_EXPANDED
        BarcodeFormat.UPC_A -> BarcodeType.UPC_A
        BarcodeFormat.UPC_E -> BarcodeType.UPC_E
        BarcodeFormat.MSI_PLESSEY -> BarcodeType.MSI_PLESSEY
        BarcodeFormat.IATA_2_OF_5 -> BarcodeType.IATA_2_OF_5
        BarcodeFormat.INDUSTRIAL_2_OF_5 -> BarcodeType.INDUSTRIAL_2_OF_5
        else -> BarcodeType.UNKNOWN
    }
}

/**
 * The receiver is nullable, so this can be called on a missing type, and null yields UNKNOWN
 * rather than throwing.
 */
fun BarcodeType?.toBarcodeFormat(): BarcodeFormat {
    return if (this == null) {
        BarcodeFormat.UNKNOWN
    } else {
        // Any BarcodeType value not named in the 18 cases below falls to BarcodeFormat.UNKNOWN.
        when (this) {
            BarcodeType.AZTEC ->  BarcodeFormat.AZTEC
            BarcodeType.CODABAR -> BarcodeFormat.CODABAR
            BarcodeType.CODE_39 -> BarcodeFormat.CODE_39
            BarcodeType.CODE_93 -> BarcodeFormat.CODE_93
            BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
            BarcodeType.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            BarcodeType.EAN_8 -> BarcodeFormat.EAN_8
            BarcodeType.EAN_13 -> BarcodeFormat.EAN_13
            BarcodeType.ITF -> BarcodeFormat.ITF
            BarcodeType.PDF_417 -> BarcodeFormat.PDF_417
            BarcodeType.QR_CODE -> BarcodeFormat.QR_CODE
            BarcodeType.RSS_14 -> BarcodeFormat.RSS_14
            BarcodeType.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
            BarcodeType.UPC_A -> BarcodeFormat.UPC_A
            BarcodeType.UPC_E -> BarcodeFormat.UPC_E
            BarcodeType.MSI_PLESSEY -> BarcodeFormat.MSI_PLESSEY
            BarcodeType.IATA_2_OF_5 -> BarcodeFormat.IATA_2_OF_5
            BarcodeType.INDUSTRIAL_2_OF_5 -> BarcodeFormat.INDUSTRIAL_2_OF_5
            else -> BarcodeFormat.UNKNOWN
        }
    }
}
