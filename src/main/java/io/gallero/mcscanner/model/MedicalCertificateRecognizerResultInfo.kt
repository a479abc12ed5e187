/*
 * Holds the outcome of a medical certificate recognition run and moves it across a Parcel. The
 * secondary constructor takes the three classifications as plain integers and maps them to enum
 * values through the companion's lookup functions, then attaches the optional cropped bitmap.
 * writeToParcel and CREATOR must stay in step: a success flag as an int, the patient box, then
 * each list as a count followed by its elements, with enums carried by constant name. The bitmap
 * is not part of that stream, so an instance rebuilt from a parcel has croppedImage set to null.
 */
package io.gallero.mcscanner.model

import kotlinx.parcelize.parcelableCreator
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class MedicalCertificateRecognizerResultInfo(

        @JvmField
        val recognitionSuccessful: Boolean,

        @JvmField
        val patientInfoBox: MedicalCertificateInfoBox,

        @JvmField
        val checkboxes: List<MedicalCertificateInfoBox>,

        @JvmField
        val dates: List<DateRecord>,

        @JvmField
        val intention: MedicalCertificateIntention,

        @JvmField
        val insuredPersonType: MedicalCertificateInsuredPersonType,

        @JvmField
        val patientInfoFields: List<McPatientInfoField>,

        @JvmField
        val mcFormType: McFormType

) : Parcelable {

    /**
     * Set by the integer-based constructor or by callers afterwards; the primary constructor
     * leaves it null.
     */
    @JvmField
    var croppedImage: Bitmap? = null

    /**
     * Takes integer codes: for example intention 1 gives CertificateIntentionInsuranceCompany and
     * mcFormType 9 gives McFormType.Unknown, so an out-of-range code lands on an Unknown constant
     * instead of failing.
     */
    constructor(

            recognitionSuccessful: Boolean,

            patientInfoBox: MedicalCertificateInfoBox,

            checkboxes: List<MedicalCertificateInfoBox>,

            dates: List<DateRecord>,

            intention: Int,

            insuredPersonType: Int,

            patientInfoFields: List<McPatientInfoField>,

            mcFormType: Int,

            croppedImage: Bitmap?

    ) : this(
            recognitionSuccessful,
            patientInfoBox,
            checkboxes,
            dates,
            intentionFromInt(intention),
            insuredPersonTypeFromInt(insuredPersonType),
            patientInfoFields,
            mcFormTypeFromInt(mcFormType)
    ) {
        this.croppedImage = croppedImage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (recognitionSuccessful) 1 else 0)

        patientInfoBox.writeToParcel(out, flags)

        // The count goes first so createFromParcel knows how many checkbox records to read before
        // it reaches the dates count.
        out.writeInt(checkboxes.size)
        checkboxes.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(dates.size)
        dates.forEach {
            it.writeToParcel(out, flags)
        }

        // Enums are stored by name, so renaming a constant makes enumValueOf throw
        // IllegalArgumentException when such a parcel is read back.
        out.writeString(intention.name)

        out.writeString(insuredPersonType.name)

        out.writeInt(patientInfoFields.size)
        patientInfoFields.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeString(mcFormType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalCertificateRecognizerResultInfo> = object : Parcelable.Creator<MedicalCertificateRecognizerResultInfo> {
            override fun createFromParcel(parcel: Parcel): MedicalCertificateRecognizerResultInfo {
                // Reads in exactly the order writeToParcel wrote; each list reads its count once,
                // then calls the element type's creator that many times, and a null enum name
                // fails on the non-null assertion.
                return MedicalCertificateRecognizerResultInfo(
                        recognitionSuccessful = parcel.readInt() != 0,
                        patientInfoBox = parcelableCreator<MedicalCertificateInfoBox>().createFromParcel(parcel),
                        checkboxes = (0 until parcel.readInt()).map { parcelableCreator<MedicalCertificateInfoBox>().createFromParcel(parcel) }.toList(),
                        dates = (0 until parcel.readInt()).map { parcelableCreator<DateRecord>().createFromParcel(parcel) }.toList(),
                        intention = enumValueOf(parcel.readString()!!),
                        insuredPersonType = enumValueOf(parcel.readString()!!),
                        patientInfoFields = (0 until parcel.readInt()).map { parcelableCreator<McPatientInfoField>().createFromParcel(parcel) }.toList(),
                        mcFormType = enumValueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MedicalCertificateRecognizerResultInfo?> =
                    arrayOfNulls(size)
        }

        @JvmStatic
        private fun intentionFromInt(value: Int): MedicalCertificateIntention {
            // Codes 0 to 2 map to a known intention; anything else, including negative values,
            // gives CertificateIntentionUnknown.
            return when (value) {
                0 -> MedicalCertificateIntention.CertificateIntentionEmployer
                1 -> MedicalCertificateIntention.CertificateIntentionInsuranceCompany
                2 -> MedicalCertificateIntention.CertificateIntentionInsuredPerson
                else -> MedicalCertificateIntention.CertificateIntentionUnknown
            }
        }

        @JvmStatic
        private fun insuredPersonTypeFromInt(value: Int): MedicalCertificateInsuredPersonType {
            return when (value) {
                0 -> MedicalCertificateInsuredPersonType.CertificateInsuredPersonTypeAdult
                1 -> MedicalCertificateInsuredPersonType.CertificateInsuredPersonTypeChild
                else -> MedicalCertificateInsuredPersonType.CertificateInsuredPersonTypeUnknown
            }
        }

        @JvmStatic
        private fun mcFormTypeFromInt(value: Int): McFormType {
            // Code 5 selects the custom 1b variant; codes 6 and above, and negative codes, yield
            // Unknown.
            return when (value) {
                0 -> McFormType.Form_1a
                1 -> McFormType.Form_1b
                2 -> McFormType.Form_1c
                3 -> McFormType.Form_1d
                4 -> McFormType.Form_21a
                5 -> McFormType.Form_1b_Custom
                else -> McFormType.Unknown
            }
        }
    }
}
