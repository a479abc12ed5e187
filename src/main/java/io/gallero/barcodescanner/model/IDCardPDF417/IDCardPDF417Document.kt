/*
 * Holds an ordered list of typed ID-card fields as a formatted barcode result, tagged by the
 * constant handed to the superclass.
 */
package io.gallero.barcodescanner.model.IDCardPDF417

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDCardPDF417Document(
    @JvmField
    var fields: List<IDCardPDF417DocumentField> = listOf()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {
    companion object {
        const val DOCUMENT_FORMAT = "IDCardPDF417"
    }
}
