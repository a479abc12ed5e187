package io.gallero.barcodescanner.model.DEMedicalPlan

/**
 * The kind of a patient field of a German medication plan. The native barcode parser names each field; Unknown stands for a field it
 * does not name.
 */
enum class DEMedicalPlanPatientFieldType {
    Unknown,
}
