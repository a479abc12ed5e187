package io.gallero.barcodescanner.model.IDCardPDF417

/**
 * The kind of a field of the PDF417 code on an ID card. The native barcode parser names each field; Unknown stands for a field it
 * does not name.
 */
enum class IDCardPDF417DocumentFieldType {
    Unknown,
}
