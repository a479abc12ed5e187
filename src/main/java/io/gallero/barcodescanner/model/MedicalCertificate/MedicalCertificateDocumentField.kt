/*
 * One medical-certificate entry: a nullable, possibly unset field type paired with its text value,
 * empty by default.
 */
package io.gallero.barcodescanner.model.MedicalCertificate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalCertificateDocumentField(
    @JvmField
    var type: MedicalCertificateDocumentFieldType? = null,
    @JvmField
    var value: String = ""
) : Parcelable
