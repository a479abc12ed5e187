/*
 * Translates the JSON configuration enums into the scanner's runtime enums, one extension function
 * per pair, each a fixed constant-to-constant mapping with no shared state and no required call
 * order. Each function is a when with no else branch whose result is used as a value, so for enum
 * sources a new constant breaks compilation until it gets a branch. Where source and target share
 * a simple name (DocumentFormat, BarcodeFormat), the target must be fully qualified because the
 * imported json type owns the short name.
 */
package app.mapping3

import io.gallero.sdk.ui.configuration.json.DocumentFormat
import io.gallero.sdk.ui.configuration.json.BarcodeFormat
import io.gallero.sdk.ui.configuration.json.ImageSource
import io.gallero.sdk.ui.configuration.json.TextFormat
import io.gallero.sdk.ui.configuration.json.RendererType
import io.gallero.sdk.ui.configuration.json.CheckDigitAlgorithm
/**
 * Exhaustive when with no else branch, so a new ImageSource constant stops compilation here instead of
 * falling through to a default.
 */
fun ImageSource.toScanMode(): io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType = when (this) {
    ImageSource.NONE -> io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType.NONE
    ImageSource.VIDEO_FRAME -> io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType.VIDEO_FRAME
    ImageSource.CAPTURED_IMAGE -> io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageType.CAPTURED_IMAGE
}

/**
 * No declared return type, so it is inferred from the branches; all of them yield
 * barcode.config2.DocumentFormat, but a branch returning another type would quietly widen the
 * inferred type to a common supertype instead of failing to compile here.
 */
fun DocumentFormat.toDocumentType() = when (this) {
    DocumentFormat.AAMVA -> barcode.config2.DocumentFormat.AAMVA
    DocumentFormat.BOARDING_PASS -> barcode.config2.DocumentFormat.BOARDING_PASS
    DocumentFormat.DE_MEDICAL_PLAN -> barcode.config2.DocumentFormat.DE_MEDICAL_PLAN
    DocumentFormat.MEDICAL_CERTIFICATE -> barcode.config2.DocumentFormat.MEDICAL_CERTIFICATE
    DocumentFormat.ID_CARD_PDF_417 -> barcode.config2.DocumentFormat.ID_CARD_PDF_417
    DocumentFormat.SEPA -> barcode.config2.DocumentFormat.SEPA
    DocumentFormat.SWISS_QR -> barcode.config2.DocumentFormat.SWISS_QR
    DocumentFormat.VCARD -> barcode.config2.DocumentFormat.VCARD
    DocumentFormat.GS1 -> barcode.config2.DocumentFormat.GS1
}

/**
 * UNKNOWN is mapped like any other constant and passes through as the target's UNKNOWN, so callers
 * get a value for it rather than an error.
 */
fun BarcodeFormat.toBarcodeFormat(): barcode.config2.BarcodeFormat = when (this) {
    BarcodeFormat.AZTEC -> barcode.config2.BarcodeFormat.AZTEC
    BarcodeFormat.CODABAR -> barcode.config2.BarcodeFormat.CODABAR
    BarcodeFormat.CODE_39 -> barcode.config2.BarcodeFormat.CODE_39
    BarcodeFormat.CODE_93 -> barcode.config2.BarcodeFormat.CODE_93
    BarcodeFormat.CODE_128 -> barcode.config2.BarcodeFormat.CODE_128
    BarcodeFormat.DATA_MATRIX -> barcode.config2.BarcodeFormat.DATA_MATRIX
    BarcodeFormat.EAN_8 -> barcode.config2.BarcodeFormat.EAN_8
    BarcodeFormat.EAN_13 -> barcode.config2.BarcodeFormat.EAN_13
    BarcodeFormat.ITF -> barcode.config2.BarcodeFormat.ITF
    BarcodeFormat.PDF_417 -> barcode.config2.BarcodeFormat.PDF_417
    BarcodeFormat.QR_CODE -> barcode.config2.BarcodeFormat.QR_CODE
    BarcodeFormat.RSS_14 -> barcode.config2.BarcodeFormat.RSS_14
    BarcodeFormat.RSS_EXPANDED -> barcode.config2.BarcodeFormat.RSS_EXPANDED
    BarcodeFormat.UPC_A -> barcode.config2.BarcodeFormat.UPC_A
    BarcodeFormat.UPC_E -> barcode.config2.BarcodeFormat.UPC_E
    BarcodeFormat.UNKNOWN -> barcode.config2.BarcodeFormat.UNKNOWN
    BarcodeFormat.MSI_PLESSEY -> barcode.config2.BarcodeFormat.MSI_PLESSEY
    BarcodeFormat.IATA_2_OF_5 -> barcode.config2.BarcodeFormat.IATA_2_OF_5
    BarcodeFormat.INDUSTRIAL_2_OF_5 -> barcode.config2.BarcodeFormat.INDUSTRIAL_2_OF_5
}

/**
 * Names differ here: LEGACY selects LegacyFast and NEXT_GEN selects NextGen, so no other
 * BarcodeEngineMode value can come out of this function.
 */
fun RendererType.toScanEngine(): barcode.config2.BarcodeEngineMode = when (this) {
    RendererType.NEXT_GEN -> barcode.config2.BarcodeEngineMode.NextGen
    RendererType.LEGACY -> barcode.config2.BarcodeEngineMode.LegacyFast
}



/**
 * Block body with an explicit return, but the when is still used as an expression, so it must
 * cover every CheckDigitAlgorithm constant just like the expression-bodied mappings.
 */
fun CheckDigitAlgorithm.toChecksumAlgorithm(): barcode.config2.ChecksumMode {
    return when (this) {
        CheckDigitAlgorithm.None -> barcode.config2.ChecksumMode.None
        CheckDigitAlgorithm.Mod10 -> barcode.config2.ChecksumMode.Mod10
        CheckDigitAlgorithm.Mod11IBM -> barcode.config2.ChecksumMode.Mod11IBM
        CheckDigitAlgorithm.Mod11NCR -> barcode.config2.ChecksumMode.Mod11NCR
        CheckDigitAlgorithm.Mod1010 -> barcode.config2.ChecksumMode.Mod1010
        CheckDigitAlgorithm.Mod1110IBM -> barcode.config2.ChecksumMode.Mod1110IBM
        CheckDigitAlgorithm.Mod1110NCR -> barcode.config2.ChecksumMode.Mod1110NCR
    }
}

/**
 * Unlike the other targets, the result type lives in barcode.ui rather than barcode.config2.
 */
fun TextFormat.toExtractionMode(): barcode.ui.BarcodeScanMode = when (this) {
    TextFormat.NONE -> barcode.ui.BarcodeScanMode.NONE
    TextFormat.CODE -> barcode.ui.BarcodeScanMode.CODE
    TextFormat.CODE_AND_TYPE -> barcode.ui.BarcodeScanMode.CODE_AND_TYPE
}
