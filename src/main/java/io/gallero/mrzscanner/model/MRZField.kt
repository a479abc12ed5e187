/*
 * Holds one parsed MRZ field: its text, the average recognition confidence, and which field it is.
 * The two secondary constructors give an empty placeholder and an integer-coded form, where codes
 * 1 to 18 select a field name and any other code gives MRZFieldName.Unknown. Parceling writes
 * text, confidence and the name's constant string, and CREATOR reads them back in that order.
 */
package io.gallero.mrzscanner.model

import android.os.Parcel
import android.os.Parcelable

data class MRZField(
        @JvmField val value: String,
        @JvmField val averageRecognitionConfidence: Double,
        @JvmField val name: MRZFieldName
) : Parcelable {

    /**
     * Placeholder for a field with no recognized content: empty text and zero confidence.
     */
    constructor(name: MRZFieldName) : this("", 0.0, name)

    /**
     * Arguments come in a different order from the primary constructor, with the name code first;
     * for example code 4 yields FirstName and code 0 yields Unknown.
     */
    constructor(name: Int, value: String, confidenceValue: Double) : this(
            value,
            confidenceValue,
            fieldNameFromInt(name)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeDouble(averageRecognitionConfidence)
        out.writeString(name.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRZField> = object : Parcelable.Creator<MRZField> {
            // Both strings are forced non-null with the assertion operator, so a parcel holding a
            // null string throws here instead of producing a field.
            override fun createFromParcel(parcel: Parcel): MRZField {
                return MRZField(
                        value = parcel.readString()!!,
                        averageRecognitionConfidence = parcel.readDouble(),
                        name = enumValueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MRZField?> = arrayOfNulls(size)
        }

        @JvmStatic
        private fun fieldNameFromInt(value: Int): MRZFieldName {
            return when (value) {
                1 -> MRZFieldName.DocumentCode
                2 -> MRZFieldName.IssuingStateOrOrganization
                3 -> MRZFieldName.DepartmentOfIssuance
                4 -> MRZFieldName.FirstName
                5 -> MRZFieldName.LastName
                6 -> MRZFieldName.Nationality
                7 -> MRZFieldName.DateOfBirth
                8 -> MRZFieldName.Gender
                9 -> MRZFieldName.DateOfExpiry
                10 -> MRZFieldName.PersonalNumber
                11 -> MRZFieldName.TravelDocType
                12 -> MRZFieldName.Optional1
                13 -> MRZFieldName.Optional2
                14 -> MRZFieldName.DiscreetIssuingStateOrOrganization
                15 -> MRZFieldName.KindOfDocument
                16 -> MRZFieldName.PINCode
                17 -> MRZFieldName.LanguageCode
                18 -> MRZFieldName.VersionNumber
                else -> MRZFieldName.Unknown
            }
        }
    }
}
