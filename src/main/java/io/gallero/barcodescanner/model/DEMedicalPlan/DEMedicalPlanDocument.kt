/*
 * Parcelable data class that serves as a BarCodeFormattedResult for one document. It holds a page
 * position, version and language strings, patient and doctor details and a list of
 * DEMedicalPlanStandardSubheading entries. Every field defaults to an empty value or zero.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDocument(

    @JvmField
    var GUID: String = "",
    @JvmField
    var currentPage: Int = 0,
    @JvmField
    var totalNumberOfPages: Int = 0,
    @JvmField
    var documentVersionNumber: String = "",
    @JvmField
    var patchVersionNumber: String = "",
    @JvmField
    var languageCountryCode: String = "",
    @JvmField
    var patient: DEMedicalPlanPatientInformation = DEMedicalPlanPatientInformation(),
    @JvmField
    var doctor: DEMedicalPlanDoctorInformation = DEMedicalPlanDoctorInformation(),
    @JvmField
    var subheadings: List<DEMedicalPlanStandardSubheading> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT), Parcelable {

    companion object {
        /**
         * Handed to the BarCodeFormattedResult constructor, so every instance reports this same
         * format string.
         */
        const val DOCUMENT_FORMAT = "DEMedicalPlan"
    }
}
