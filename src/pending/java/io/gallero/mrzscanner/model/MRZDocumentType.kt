package io.gallero.mrzscanner.model

/**
 * The kind of travel document whose machine readable zone was recognized.
 */
enum class MRZDocumentType {
    Passport,
    TravelDocument,
    Visa,
    IDCard,
    SwissDriverLicense,
    Undefined
}
