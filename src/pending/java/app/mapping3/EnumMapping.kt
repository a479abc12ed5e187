package app.mapping3

import io.gallero.sdk.ui.configuration.json.b_2
import io.gallero.sdk.ui.configuration.json.c_2
import io.gallero.sdk.ui.configuration.json.d_2
import io.gallero.sdk.ui.configuration.json.e_2
import io.gallero.sdk.ui.configuration.json.j_2
import io.gallero.sdk.ui.configuration.json.l_2

/**
 * Exhaustive when with no else branch, so a new d_2 constant stops compilation here instead of
 * falling through to a default.
 */
fun d_2.toScanMode(): io.gallero.sdk.ui.view.barcode.configuration.b_2 = when (this) {
    d_2.NONE -> io.gallero.sdk.ui.view.barcode.configuration.b_2.NONE
    d_2.VIDEO_FRAME -> io.gallero.sdk.ui.view.barcode.configuration.b_2.VIDEO_FRAME
    d_2.CAPTURED_IMAGE -> io.gallero.sdk.ui.view.barcode.configuration.b_2.CAPTURED_IMAGE
}

/**
 * Return type is inferred from the branches; each constant maps to the DocumentFormat of the same
 * name.
 */
fun b_2.toDocumentType() = when (this) {
    b_2.AAMVA -> barcode.config2.DocumentFormat.AAMVA
    b_2.BOARDING_PASS -> barcode.config2.DocumentFormat.BOARDING_PASS
    b_2.DE_MEDICAL_PLAN -> barcode.config2.DocumentFormat.DE_MEDICAL_PLAN
    b_2.MEDICAL_CERTIFICATE -> barcode.config2.DocumentFormat.MEDICAL_CERTIFICATE
    b_2.ID_CARD_PDF_417 -> barcode.config2.DocumentFormat.ID_CARD_PDF_417
    b_2.SEPA -> barcode.config2.DocumentFormat.SEPA
    b_2.SWISS_QR -> barcode.config2.DocumentFormat.SWISS_QR
    b_2.VCARD -> barcode.config2.DocumentFormat.VCARD
    b_2.GS1 -> barcode.config2.DocumentFormat.GS1
}

/**
 * UNKNOWN maps through like any other constant, so it is neither filtered nor rejected here.
 */
fun c_2.toBarcodeFormat(): barcode.config2.BarcodeFormat = when (this) {
    c_2.AZTEC -> barcode.config2.BarcodeFormat.AZTEC
    c_2.CODABAR -> barcode.config2.BarcodeFormat.CODABAR
    c_2.CODE_39 -> barcode.config2.BarcodeFormat.CODE_39
    c_2.CODE_93 -> barcode.config2.BarcodeFormat.CODE_93
    c_2.CODE_128 -> barcode.config2.BarcodeFormat.CODE_128
    c_2.DATA_MATRIX -> barcode.config2.BarcodeFormat.DATA_MATRIX
    c_2.EAN_8 -> barcode.config2.BarcodeFormat.EAN_8
    c_2.EAN_13 -> barcode.config2.BarcodeFormat.EAN_13
    c_2.ITF -> barcode.config2.BarcodeFormat.ITF
    c_2.PDF_417 -> barcode.config2.BarcodeFormat.PDF_417
    c_2.QR_CODE -> barcode.config2.BarcodeFormat.QR_CODE
    c_2.RSS_14 -> barcode.config2.BarcodeFormat.RSS_14
    c_2.RSS_EXPANDED -> barcode.config2.BarcodeFormat.RSS_EXPANDED
    c_2.UPC_A -> barcode.config2.BarcodeFormat.UPC_A
    c_2.UPC_E -> barcode.config2.BarcodeFormat.UPC_E
    c_2.UNKNOWN -> barcode.config2.BarcodeFormat.UNKNOWN
    c_2.MSI_PLESSEY -> barcode.config2.BarcodeFormat.MSI_PLESSEY
    c_2.IATA_2_OF_5 -> barcode.config2.BarcodeFormat.IATA_2_OF_5
    c_2.INDUSTRIAL_2_OF_5 -> barcode.config2.BarcodeFormat.INDUSTRIAL_2_OF_5
}

fun j_2.toScanEngine(): barcode.config2.BarcodeEngineMode = when (this) {
    j_2.NEXT_GEN -> barcode.config2.BarcodeEngineMode.NextGen
    // Names differ here: LEGACY maps to LegacyFast, so renaming either enum needs this branch
    // changed by hand.
    j_2.LEGACY -> barcode.config2.BarcodeEngineMode.LegacyFast
}



/**
 * Block-body form of the same exhaustive mapping; every constant keeps its name.
 */
fun l_2.toChecksumAlgorithm(): barcode.config2.ChecksumMode {
    return when (this) {
        l_2.None -> barcode.config2.ChecksumMode.None
        l_2.Mod10 -> barcode.config2.ChecksumMode.Mod10
        l_2.Mod11IBM -> barcode.config2.ChecksumMode.Mod11IBM
        l_2.Mod11NCR -> barcode.config2.ChecksumMode.Mod11NCR
        l_2.Mod1010 -> barcode.config2.ChecksumMode.Mod1010
        l_2.Mod1110IBM -> barcode.config2.ChecksumMode.Mod1110IBM
        l_2.Mod1110NCR -> barcode.config2.ChecksumMode.Mod1110NCR
    }
}

/**
 * The target is BarcodeScanMode, whatever the function name says; constants map by name.
 */
fun e_2.toExtractionMode(): barcode.ui.BarcodeScanMode = when (this) {
    e_2.NONE -> barcode.ui.BarcodeScanMode.NONE
    e_2.CODE -> barcode.ui.BarcodeScanMode.CODE
    e_2.CODE_AND_TYPE -> barcode.ui.BarcodeScanMode.CODE_AND_TYPE
}
