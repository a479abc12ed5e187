/*
 * Holds one recognized card field: its type, text and confidence, and is parcelable for passing
 * between Android components. The secondary constructor accepts the type as an integer code and
 * converts it through the companion's mapping.
 */
package io.gallero.hicscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthInsuranceCardField(
    @JvmField
    val type: HealthInsuranceCardFieldType,

    @JvmField
    val value: String,

    @JvmField
    val confidence: Double
) : Parcelable {
    constructor(type: Int, value: String, confidence: Double) :
            this(healthInsuranceCardFieldTypeFromInt(type), value, confidence)

    companion object {
        // Codes 0 to 8 map to the types in the order listed here, and any other code, such as 9 or
        // -1, also yields SURNAME.
        @JvmStatic
        private fun healthInsuranceCardFieldTypeFromInt(value: Int) = when (value) {
            0 -> HealthInsuranceCardFieldType.SURNAME
            1 -> HealthInsuranceCardFieldType.GIVEN_NAME
            2 -> HealthInsuranceCardFieldType.DATE_OF_BIRTH
            3 -> HealthInsuranceCardFieldType.PERSONAL_IDENTIFICATION_NUMBER
            4 -> HealthInsuranceCardFieldType.INSTITUTION_NUMBER
            5 -> HealthInsuranceCardFieldType.INSTITUTION_NAME
            6 -> HealthInsuranceCardFieldType.CARD_NUMBER
            7 -> HealthInsuranceCardFieldType.CARD_EXPIRATION_DATE
            8 -> HealthInsuranceCardFieldType.COUNTRY
            else -> HealthInsuranceCardFieldType.SURNAME
        }
    }
}
