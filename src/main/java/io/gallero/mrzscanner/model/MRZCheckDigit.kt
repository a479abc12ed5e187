/*
 * Describes one MRZ check digit: the character read, whether it validated, and which field it
 * guards. Callers can pass the type as an integer to the secondary constructor and read it back
 * through intValueFromMRZCheckDigitType, and the two mappings agree for codes 1 to 5. In a Parcel
 * the type travels by enum constant name instead of by code.
 */
package io.gallero.mrzscanner.model

import android.os.Parcel
import android.os.Parcelable

data class MRZCheckDigit(

        @JvmField
        var checkDigitCharacter: Byte,

        @JvmField
        var successfullyValidated: Boolean,

        @JvmField
        var type: MRZCheckDigitType

) : Parcelable {

    constructor(checkDigitCharacter: Byte, successfullyValidated: Boolean, type: Int) : this(
            checkDigitCharacter,
            successfullyValidated,
            checkDigitTypeFromInt(type)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Inverse of checkDigitTypeFromInt: code 3 becomes MRZCheckDigitTypeExpirationDate and returns
     * 3, while an unmapped code such as 9 becomes MRZCheckDigitTypeUndefined and comes back as 0.
     */
    fun intValueFromMRZCheckDigitType(): Int {
        return when (type) {
            MRZCheckDigitType.MRZCheckDigitTypeDocumentNumber -> 1
            MRZCheckDigitType.MRZCheckDigitTypeDateOfBirth -> 2
            MRZCheckDigitType.MRZCheckDigitTypeExpirationDate -> 3
            MRZCheckDigitType.MRZCheckDigitTypePersonalNumber -> 4
            MRZCheckDigitType.MRZCheckDigitTypeGeneral -> 5
            else -> 0
        }
    }

    /**
     * Order is byte, int flag, type name; createFromParcel reads the same order, and enumValueOf
     * throws if the stored name no longer matches a constant.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByte(checkDigitCharacter)
        out.writeInt(if (successfullyValidated) 1 else 0)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRZCheckDigit> = object : Parcelable.Creator<MRZCheckDigit> {
            override fun createFromParcel(parcel: Parcel): MRZCheckDigit {
                return MRZCheckDigit(
                        checkDigitCharacter = parcel.readByte(),
                        successfullyValidated = parcel.readInt() != 0,
                        type = enumValueOf<MRZCheckDigitType>(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MRZCheckDigit?> = arrayOfNulls(size)
        }

        @JvmStatic
        private fun checkDigitTypeFromInt(value: Int): MRZCheckDigitType {
            return when (value) {
                1 -> MRZCheckDigitType.MRZCheckDigitTypeDocumentNumber
                2 -> MRZCheckDigitType.MRZCheckDigitTypeDateOfBirth
                3 -> MRZCheckDigitType.MRZCheckDigitTypeExpirationDate
                4 -> MRZCheckDigitType.MRZCheckDigitTypePersonalNumber
                5 -> MRZCheckDigitType.MRZCheckDigitTypeGeneral
                else -> MRZCheckDigitType.MRZCheckDigitTypeUndefined
            }
        }
    }
}
