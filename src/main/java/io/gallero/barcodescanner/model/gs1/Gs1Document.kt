/*
 * Holds the fields read from a GS1 barcode as a parcelable result; its constructor always passes
 * the GS1 format tag to the base class.
 */
package io.gallero.barcodescanner.model.gs1

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gs1Document(

    @JvmField
    var fields: List<Gs1DocumentField> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {

        /**
         * Document format for GS1 documents.
         */
        const val DOCUMENT_FORMAT = "GS1"
    }
}
