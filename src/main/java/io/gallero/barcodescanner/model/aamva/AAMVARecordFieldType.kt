package io.gallero.barcodescanner.model.aamva

/**
 * Fields of an AAMVA (North American driving licence) record.
 */
enum class AAMVARecordFieldType {
    Unknown,
}
