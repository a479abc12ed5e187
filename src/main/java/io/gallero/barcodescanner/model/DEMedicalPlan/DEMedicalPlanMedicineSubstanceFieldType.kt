package io.gallero.barcodescanner.model.DEMedicalPlan

/**
 * The kind of a substance field of a medicine in a German medication plan. The native barcode parser names each field; Unknown stands for a field it
 * does not name.
 */
enum class DEMedicalPlanMedicineSubstanceFieldType {
    Unknown,
}
