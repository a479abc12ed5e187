package io.gallero.barcodescanner.model.MedicalCertificate

/**
 * The kind of a field of the barcode on a medical certificate. The native barcode parser names each field; Unknown stands for a field it
 * does not name.
 */
enum class MedicalCertificateDocumentFieldType {
    Unknown,
}
