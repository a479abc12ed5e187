/*
 * Holds the patient data as a list of typed fields that is empty by default, and Parcelize makes
 * it Parcelable.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanPatientInformation(
    @JvmField var fields: List<DEMedicalPlanPatientField> = emptyList()
) : Parcelable
