/*
 * Parcelable grouping of one medicine's DEMedicalPlanMedicineField entries and its
 * DEMedicalPlanMedicineSubstance entries, with both lists empty by default.
 */
package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DEMedicalPlanMedicine(
    @JvmField
    var fields: List<DEMedicalPlanMedicineField> = emptyList(),
    @JvmField
    var substances: List<DEMedicalPlanMedicineSubstance> = emptyList()
) : Parcelable
