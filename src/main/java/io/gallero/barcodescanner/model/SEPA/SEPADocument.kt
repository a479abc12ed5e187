/*
 * Wraps an ordered list of typed fields as a parcelable barcode result whose format tag is SEPA.
 */
package io.gallero.barcodescanner.model.SEPA

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class SEPADocument(
    @JvmField
    var fields: List<SEPADocumentField> = listOf()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {
    companion object {
        /**
         * Passed to the base constructor to label each instance.
         */
        const val DOCUMENT_FORMAT = "SEPA"
    }
}
