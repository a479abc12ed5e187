/*
 * Pairs a string value, empty by default, with a required substance field type, and Parcelize
 * makes it Parcelable.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanMedicineSubstanceField(
    @JvmField var value: String = "",
    @JvmField var type: DEMedicalPlanMedicineSubstanceFieldType
) : Parcelable
