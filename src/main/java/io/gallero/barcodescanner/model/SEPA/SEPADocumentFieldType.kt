package io.gallero.barcodescanner.model.SEPA

/**
 * Fields of a SEPA payment code.
 */
enum class SEPADocumentFieldType {
    ServiceTag,
}
