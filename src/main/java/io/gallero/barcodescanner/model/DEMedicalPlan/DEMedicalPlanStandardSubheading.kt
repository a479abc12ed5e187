package io.gallero.barcodescanner.model.DEMedicalPlan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A subheading of a German medication plan with the medicines listed under it.
 */
@Parcelize
data class DEMedicalPlanStandardSubheading(
    @JvmField
    var medicines: List<DEMedicalPlanMedicine> = emptyList()
) : Parcelable
