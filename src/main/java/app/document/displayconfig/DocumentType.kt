/*
 * Enumerates the document kinds, each converted one-to-one into a RootDocumentType.
 */
package app.document.displayconfig

enum class DocumentType {
    DeIdCardFront,
    DeIdCardBack,
    DePassport,
    DeDriverLicenseFront,
    DeDriverLicenseBack,
}
