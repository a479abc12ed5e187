package io.gallero.barcodescanner.model.boardingPass

/**
 * The kind of a field of a boarding pass leg. The native barcode parser names each field; Unknown stands for a field it
 * does not name.
 */
enum class BoardingPassDocumentFieldType {
    Unknown,
}
