/*
 * Parcelable wrapper holding an ordered list of DEMedicalPlanDoctorField entries, empty when none
 * are given.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDoctorInformation(
    @JvmField
    var fields: List<DEMedicalPlanDoctorField> = emptyList()
) : Parcelable
