package io.gallero.barcodescanner.model.VCard

/**
 * Fields of a vCard.
 */
enum class VCardDocumentFieldType {
    Custom,
}
