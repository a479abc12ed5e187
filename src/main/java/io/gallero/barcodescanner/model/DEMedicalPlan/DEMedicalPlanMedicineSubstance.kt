/*
 * Holds a substance as a list of typed fields that is empty by default, and Parcelize makes it
 * Parcelable.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanMedicineSubstance(
    @JvmField var fields: List<DEMedicalPlanMedicineSubstanceField> = emptyList()
) : Parcelable
