/*
 * Holds one recognized patient info field as a typed value with a confidence score, and is
 * Parcelable through the parcelize plugin so it can be written to a Parcel. The secondary
 * constructor accepts a raw integer type code and resolves it through patientInfoFieldTypeFromInt.
 * A caller holding raw codes therefore gets the same typed field as one passing the enum directly.
 */
package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Medical certificate info field representation.
 */
@Parcelize
public data class McPatientInfoField(
        /// Field type.
        public val patientInfoFieldType: McPatientInfoFieldType,
        /// Field value.
        public val value: String,
        /// Field value confidence.
        public val confidenceValue: Double
) : Parcelable {
    /**
     * This is the integer-code overload. For example, a code of 2 yields a field typed LastName,
     * with value and confidence passed through unchanged.
     */
    public constructor(patientInfoFieldType: Int, value: String, confidenceValue: Double) : this(
            patientInfoFieldType = patientInfoFieldTypeFromInt(value = patientInfoFieldType), value = value,
            confidenceValue = confidenceValue)

    companion object {

        @JvmStatic
        public fun patientInfoFieldTypeFromInt(value: Int): McPatientInfoFieldType {
            return when (value) {
                0 -> {
                    McPatientInfoFieldType.InsuranceProvider
                }
                1 -> {
                    McPatientInfoFieldType.FirstName
                }
                2 -> {
                    McPatientInfoFieldType.LastName
                }
                3 -> {
                    McPatientInfoFieldType.AddressString1
                }
                4 -> {
                    McPatientInfoFieldType.AddressString2
                }
                5 -> {
                    McPatientInfoFieldType.Diagnose
                }
                6 -> {
                    McPatientInfoFieldType.HealthInsuranceNumber
                }
                7 -> {
                    McPatientInfoFieldType.InsuredPersonNumber
                }
                8 -> {
                    McPatientInfoFieldType.Status
                }
                9 -> {
                    McPatientInfoFieldType.PlaceOfOperationNumber
                }
                10 -> {
                    McPatientInfoFieldType.DoctorNumber
                }
                else -> {
                    // Any code outside 0 to 10, such as -1 or 11, becomes Undefined rather than
                    // throwing, so an unknown code still produces a field.
                    McPatientInfoFieldType.Undefined
                }
            }
        }
    }
}
