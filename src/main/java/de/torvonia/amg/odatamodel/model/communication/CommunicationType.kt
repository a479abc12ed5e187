package de.torvonia.amg.odatamodel.model.communication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * order gives each type a fixed rank from 0 to 5; isPhoneFormat is also true for Push, not only
 * for call numbers.
 */
sealed class CommunicationType(
        val order: Int,
        val key: String,
        val isPhoneFormat: Boolean
) : Parcelable {
    @Deprecated("Deprecated in backend.")
    @Parcelize object Phone : CommunicationType(0, "TEL", true) // PhoneNumber
    @Parcelize object Mobile : CommunicationType(1, "MOB", true) // Mobile phone number
    @Deprecated("Deprecated in backend.")
    @Parcelize object Fax : CommunicationType(2, "FAX", true) // Fax
    @Parcelize object Email : CommunicationType(3, "INT", false) // Email address
    @Parcelize object Push : CommunicationType(4, "PUS", true) // Push Notification Number
    @Parcelize object Unknown : CommunicationType(5, "", false) // Unknown

    companion object {
        /**
         * Returns the communication type based on the key.
         * "TEL" – Phone number
         * "MOB" – Mobile phone number
         * "FAX" – Fax
         * "INT" – Email address
         * "PUS" – Push Notification Number
         *
         * @param [type] - key of the CommunicationType
         * @return Communication Type
         */
        fun fromKey(type: String?): CommunicationType {
            // Matching is exact and case-sensitive: "tel" or " TEL" yields Unknown, as does null
            // or any other key.
            return when (type) {
                Phone.key -> Phone
                Mobile.key -> Mobile
                Fax.key -> Fax
                Email.key -> Email
                Push.key -> Push

                else -> {
                    Unknown
                }
            }
        }
    }
}
