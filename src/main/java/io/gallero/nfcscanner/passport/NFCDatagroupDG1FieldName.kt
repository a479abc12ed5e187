package io.gallero.nfcscanner.passport

/**
 * Fields of data group 1 (the MRZ data) of an electronic passport.
 */
enum class NFCDatagroupDG1FieldName {
    DocumentType,
    IssuingStateOrOrganization,
    DocumentNumber,
    CheckDigitDocNumber,
    OptionalData,
    OptionalData2,
    DateOfBirth6Digit,
    CheckDigitDateOfBirth,
    Sex,
    DateOfExpiry,
    CheckDigitExpiryDate,
    Nationality,
    CheckDigitComposite,
    NameOfDocumentHolder,
    CheckDigitOptionalData,
    Unknown,
}
