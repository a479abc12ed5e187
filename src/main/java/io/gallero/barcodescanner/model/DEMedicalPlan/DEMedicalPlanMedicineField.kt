/*
 * Pairs a string value, empty by default, with a required medicine field type, and Parcelize makes
 * it Parcelable.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanMedicineField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanMedicineFieldType
) : Parcelable
