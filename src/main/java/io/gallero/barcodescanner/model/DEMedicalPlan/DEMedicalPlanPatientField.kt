/*
 * Pairs a string value, empty by default, with a required patient field type, and Parcelize makes
 * it Parcelable.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanPatientField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanPatientFieldType
) : Parcelable
