/*
 * Parcelable result of recognizing a medical certificate: a success flag plus an optional info
 * box, checkboxes, dates, intention, insured person type, patient fields and form type, each
 * defaulting to empty, null or unknown. The cropped bitmap is a body property, so it is dropped
 * when the result is parcelled and restored, and copy() leaves it null. The secondary constructor
 * lets callers set the bitmap at construction.
 */
package io.gallero.sdk.welvono.entity

import android.graphics.Bitmap
import android.os.Parcelable
import io.gallero.mcscanner.model.DateRecord
import io.gallero.mcscanner.model.McFormType
import io.gallero.mcscanner.model.McPatientInfoField
import io.gallero.mcscanner.model.MedicalCertificateInfoBox
import io.gallero.mcscanner.model.MedicalCertificateInsuredPersonType
import io.gallero.mcscanner.model.MedicalCertificateIntention
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalCertificateRecognizerResult(
    @JvmField val recognitionSuccessful: Boolean,
    @JvmField val patientInfoBox: MedicalCertificateInfoBox? = null,
    @JvmField val checkboxes: List<MedicalCertificateInfoBox> = emptyList(),
    @JvmField val dates: List<DateRecord> = emptyList(),
    @JvmField val intention: MedicalCertificateIntention? = null,
    @JvmField val insuredPersonType: MedicalCertificateInsuredPersonType? = null,
    @JvmField val patientInfoFields: List<McPatientInfoField> = emptyList(),
    @JvmField val mcFormType: McFormType = McFormType.Unknown,
) : Parcelable {

    // Not part of the parcel, equals or hashCode
    @JvmField
    var croppedImage: Bitmap? = null

    /**
     * Forwards the first eight arguments to the primary constructor, then stores croppedImage,
     * which the primary constructor cannot take.
     */
    constructor(
        recognitionSuccessful: Boolean,
        patientInfoBox: MedicalCertificateInfoBox? = null,
        checkboxes: List<MedicalCertificateInfoBox> = emptyList(),
        dates: List<DateRecord> = emptyList(),
        intention: MedicalCertificateIntention? = null,
        insuredPersonType: MedicalCertificateInsuredPersonType? = null,
        patientInfoFields: List<McPatientInfoField> = emptyList(),
        mcFormType: McFormType = McFormType.Unknown,
        croppedImage: Bitmap? = null,
    ) : this(
        recognitionSuccessful,
        patientInfoBox,
        checkboxes,
        dates,
        intention,
        insuredPersonType,
        patientInfoFields,
        mcFormType,
    ) {
        this.croppedImage = croppedImage
    }
}
