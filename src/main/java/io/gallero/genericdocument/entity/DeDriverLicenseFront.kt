/*
 * Wraps a GenericDocument for the front of a German driving license, giving each expected field a
 * typed property. Every property is resolved once, at construction, by passing a FieldNames
 * constant to fieldByTypeName. All eleven fields are required, so a document lacking any one of
 * them makes the constructor throw. Dates use ValidatedTextFieldWrapper, photo and signature the
 * plain FieldWrapper, and the rest TextFieldWrapper.
 */
package io.gallero.genericdocument.entity

/**
 * Driving License (Germany, front)
 */
class DeDriverLicenseFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    /**
     * Each lookup is forced with !!, so a missing field throws NullPointerException during
     * construction. Properties initialize top to bottom, so the first absent field in this order
     * is the one that fails.
     */
    val birthDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)
    val birthplace = TextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTHPLACE)!!)
    val expiryDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val givenNames = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val id = TextFieldWrapper(document.fieldByTypeName(FieldNames.ID)!!)
    val issueDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!)
    val issuingAuthority = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    val licenseCategories = TextFieldWrapper(document.fieldByTypeName(FieldNames.LICENSE_CATEGORIES)!!)
    val photo = FieldWrapper(document.fieldByTypeName(FieldNames.PHOTO)!!)
    val signature = FieldWrapper(document.fieldByTypeName(FieldNames.SIGNATURE)!!)
    val surname = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)

    override val requiredDocumentType: String get() = DOCUMENT_TYPE

    /**
     * These are the names passed to fieldByTypeName. A name that finds no field yields null, and
     * the !! above then throws.
     */
    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val LICENSE_CATEGORIES = "LicenseCategories"
        const val PHOTO = "Photo"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each normalized name is DOCUMENT_NORMALIZED_TYPE, a dot, then the FieldNames value, e.g.
     * "DeDriverLicenseFront" + "." + "BirthDate".
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "DeDriverLicenseFront.BirthDate"
        const val BIRTHPLACE = "DeDriverLicenseFront.Birthplace"
        const val EXPIRY_DATE = "DeDriverLicenseFront.ExpiryDate"
        const val GIVEN_NAMES = "DeDriverLicenseFront.GivenNames"
        const val ID = "DeDriverLicenseFront.ID"
        const val ISSUE_DATE = "DeDriverLicenseFront.IssueDate"
        const val ISSUING_AUTHORITY = "DeDriverLicenseFront.IssuingAuthority"
        const val LICENSE_CATEGORIES = "DeDriverLicenseFront.LicenseCategories"
        const val PHOTO = "DeDriverLicenseFront.Photo"
        const val SIGNATURE = "DeDriverLicenseFront.Signature"
        const val SURNAME = "DeDriverLicenseFront.Surname"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeDriverLicenseFront"
        const val DOCUMENT_NORMALIZED_TYPE = "DeDriverLicenseFront"
    }
}
