/*
 * Describes an active certificate by id and description and derives its type from the id unless a
 * type is passed in. The nested enum maps fixed three-digit codes to certificate kinds. Any id
 * without a matching code becomes UNKNOWN. Because type is a var, it can later be reassigned apart
 * from the id.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveCertificate(
    val id: String,
    val description: String,
    var type: CertificateType = CertificateType.fromCode(id)
) : Parcelable {

    enum class CertificateType {
        STUDENT_CERT,
        STUDENT_ASSISTANCE_CERT,
        TAX_OFFICE_CERT,
        MEMBER_AND_INSURANCE_CERT,
        EGK_REPLACEMENT_CERT,
        UNKNOWN;

        companion object FACTORY {
            const val STUDENT_CERT_CODE = "001"
            const val STUDENT_ASSISTANCE_CERT_CODE = "002"
            const val TAX_OFFICE_CERT_CODE = "004"
            const val MEMBER_AND_INSURANCE_CERT_CODE = "005"
            const val EGK_REPLACEMENT_CERT_CODE = "007"
            /**
             * Matching is exact: "004" gives TAX_OFFICE_CERT, while "4" or "003" gives UNKNOWN.
             */
            fun fromCode(id: String): CertificateType {
                return when (id) {
                    STUDENT_CERT_CODE -> STUDENT_CERT
                    STUDENT_ASSISTANCE_CERT_CODE -> STUDENT_ASSISTANCE_CERT
                    TAX_OFFICE_CERT_CODE -> TAX_OFFICE_CERT
                    MEMBER_AND_INSURANCE_CERT_CODE -> MEMBER_AND_INSURANCE_CERT
                    EGK_REPLACEMENT_CERT_CODE -> EGK_REPLACEMENT_CERT
                    else -> UNKNOWN
                }
            }
        }
    }
}
