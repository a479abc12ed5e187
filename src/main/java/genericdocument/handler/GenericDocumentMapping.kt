/*
 * Converts recognition data between two type families. One extension maps scan statuses to
 * recognition statuses, one maps root document types to scan document types, and one turns a whole
 * scan result into a recognition result. Each when has no else branch, so adding a constant to a
 * source enum stops compilation until it is mapped here.
 */
package genericdocument.handler

import io.gallero.genericdocument.entity.GenericDocumentScanResult
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult

/**
 * Maps one-to-one by name, covering all five statuses.
 */
private fun GenericDocumentScanResult.RecognitionStatus.toRecognitionStatus(): GenericDocumentRecognitionResult.RecognitionStatus {
    return when (this) {
        GenericDocumentScanResult.RecognitionStatus.Success -> GenericDocumentRecognitionResult.RecognitionStatus.Success
        GenericDocumentScanResult.RecognitionStatus.SuccessFound -> GenericDocumentRecognitionResult.RecognitionStatus.SuccessFound
        GenericDocumentScanResult.RecognitionStatus.ErrorNothingFound -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorNothingFound
        GenericDocumentScanResult.RecognitionStatus.ErrorBadCrop -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorBadCrop
        GenericDocumentScanResult.RecognitionStatus.ErrorTooBlurry -> GenericDocumentRecognitionResult.RecognitionStatus.ErrorTooBlurry
    }
}

/**
 * The target names differ for ID cards: DeIdCardBack becomes DeIdBack and DeIdCardFront becomes
 * DeIdFront.
 */
internal fun RootDocumentType.toDocumentType(): GenericDocumentScanResult.DocumentType {
    return when (this) {
        RootDocumentType.DeIdCardBack -> GenericDocumentScanResult.DocumentType.DeIdBack
        RootDocumentType.DeIdCardFront -> GenericDocumentScanResult.DocumentType.DeIdFront
        RootDocumentType.DePassport -> GenericDocumentScanResult.DocumentType.DePassport
        RootDocumentType.DeDriverLicenseFront -> GenericDocumentScanResult.DocumentType.DeDriverLicenseFront
        RootDocumentType.DeDriverLicenseBack -> GenericDocumentScanResult.DocumentType.DeDriverLicenseBack
    }
}

/**
 * A null receiver gives null. Otherwise the status is converted, and croppedImage and document are
 * passed through as they are.
 */
internal fun GenericDocumentScanResult?.toRecognitionResult(): GenericDocumentRecognitionResult? {
    return if (this == null) {
        null
    } else GenericDocumentRecognitionResult(status.toRecognitionStatus(), croppedImage, document)
}
