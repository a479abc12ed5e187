package io.gallero.mrzscanner.model

/** The kind of document a machine-readable zone belongs to (native codes 1 to 5, else undefined). */
enum class MRZDocumentType {
    Undefined,
    Passport,
    TravelDocument,
    Visa,
    IDCard,
    SwissDriverLicense,
}
