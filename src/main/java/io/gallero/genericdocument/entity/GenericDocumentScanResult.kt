/*
 * Holds one recognition outcome: a status, plus a cropped bitmap and a parsed document, either of
 * which may be null.
 */
package io.gallero.genericdocument.entity

import android.graphics.Bitmap

data class GenericDocumentScanResult(
    val status: RecognitionStatus,
    val croppedImage: Bitmap?,
    val document: GenericDocument?
) {
    enum class RecognitionStatus {
        Success,
        SuccessFound,
        ErrorNothingFound,
        ErrorBadCrop,
        ErrorTooBlurry
    }

    /**
     * Pairs each document kind with an integer id; Junk takes -1.
     */
    enum class DocumentType(val id: Int) {
        DeIdBack(0),
        DeIdFront(1),
        DePassport(2),
        DeDriverLicenseFront(3),
        DeDriverLicenseBack(4),
        Junk(-1)
    }

}
