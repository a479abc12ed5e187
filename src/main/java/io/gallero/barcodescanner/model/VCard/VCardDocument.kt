/*
 * Wraps a list of VCardDocumentField entries as a parcelable barcode result labelled with the
 * VCard format string.
 */
package io.gallero.barcodescanner.model.VCard

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
class VCardDocument(
    @JvmField
    var fields: List<VCardDocumentField> = listOf()
) : BarCodeFormattedResult(DOCUMENT_FORMAT), Parcelable {
    companion object {
        const val DOCUMENT_FORMAT = "VCard"
    }
}
