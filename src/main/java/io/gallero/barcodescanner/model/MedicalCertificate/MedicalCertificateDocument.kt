/*
 * Holds typed medical-certificate fields as a formatted barcode result, parcelable for passing
 * between Android components.
 */
package io.gallero.barcodescanner.model.MedicalCertificate

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalCertificateDocument(
    @JvmField
    var fields: List<MedicalCertificateDocumentField> = listOf()
) : BarCodeFormattedResult(DOCUMENT_FORMAT), Parcelable {
    companion object {
        /**
         * The format tag handed to the superclass; its wording differs from the class name.
         */
        const val DOCUMENT_FORMAT = "DisabilityCertificate"
    }
}
