/*
 * Keeps a header's raw text next to separate file type, issuer, version and entry-count fields,
 * plus a list of subfiles, as a parcelable result labelled AAMVA.
 */
package io.gallero.barcodescanner.model.aamva

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class AAMVADocument(
    @JvmField
    var headerRawString: String = "",
    @JvmField
    var fileType: String = "",
    @JvmField
    var issuerIdentificationNumber: String = "",
    @JvmField
    var AAMVAVersionNumber: String = "",
    @JvmField
    var jurisdictionVersionNumber: String = "",
    @JvmField
    var numberOfEntries: Int = 0,
    @JvmField
    var subfiles: List<AAMVADocumentSubfile> = listOf()
) : BarCodeFormattedResult(DOCUMENT_FORMAT), Parcelable {
    companion object {
        const val DOCUMENT_FORMAT = "AAMVA"
    }
}
