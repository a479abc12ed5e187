/*
 * Parcelable pair of a text value, empty by default, and a required DEMedicalPlanDoctorFieldType.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanDoctorField(
    @JvmField
    var value: String = "",
    @JvmField
    var type: DEMedicalPlanDoctorFieldType
) : Parcelable
