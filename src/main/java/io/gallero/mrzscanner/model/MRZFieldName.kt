/*
 * Lists the field names of a machine-readable zone. Declaration order fixes each constant's
 * ordinal, so inserting or reordering entries shifts the ordinal of every later one.
 */
package io.gallero.mrzscanner.model

/**
 * Fields of a machine readable zone.
 */
enum class MRZFieldName {
    Unknown,
    DocumentCode,
    IssuingStateOrOrganization,
    DepartmentOfIssuance,
    FirstName,
    LastName,
    Nationality,
    DateOfBirth,
    Gender,
    DateOfExpiry,
    PersonalNumber,
    TravelDocType,
    Optional1,
    Optional2,
    DiscreetIssuingStateOrOrganization,
    KindOfDocument,
    PINCode,
    LanguageCode,
    VersionNumber,
}
