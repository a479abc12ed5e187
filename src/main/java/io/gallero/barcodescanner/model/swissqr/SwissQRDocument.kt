/*
 * Holds the typed fields of a Swiss QR document with its version, as a parcelable result always
 * tagged SwissQR for the base class.
 */
package io.gallero.barcodescanner.model.swissqr

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * Built without arguments, it has version V2_1 and no fields.
 */
@Parcelize
data class SwissQRDocument(

    @JvmField
    var version: SwissQRVersion = SwissQRVersion.V2_1,

    @JvmField
    var fields: List<SwissQRDocumentField> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {

        /**
         * Document format for SwissQR documents.
         */
        const val DOCUMENT_FORMAT = "SwissQR"
    }
}
