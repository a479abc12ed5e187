/*
 * Presents a GenericDocument as a German passport by looking up each field with fieldByTypeName,
 * using the raw names in FieldNames, and wrapping it in a typed wrapper. All lookups run eagerly
 * in the property initializers, so construction is the only point where wrapping a document can
 * fail; after that every property is a stored value. Required fields and the MRZ child are
 * asserted with !!, so a document missing any of them throws NullPointerException from the
 * constructor, and MaidenName is the only field that may be absent. NormalizedFieldNames gives the
 * same fields qualified by the document type.
 */
package io.gallero.genericdocument.entity

/**
 * @property  BIRTH_DATE				Date of birth.
 * @property  BIRTHPLACE				Place of birth.
 * @property  COUNTRY_CODE				Code of the document issuing country.
 * @property  EXPIRY_DATE				Document expiry date.
 * @property  GENDER					Person gender.
 * @property  GIVEN_NAMES				Given names.
 * @property  ID						Document identification number.
 * @property  ISSUE_DATE				Document issue date.
 * @property  ISSUING_AUTHORITY			Authority of the issuing country.
 * @property  MAIDEN_NAME				Maiden name.
 * @property  NATIONALITY				Bearer nationality/citizenship/country of origin.
 * @property  PHOTO						Owner photo.
 * @property  RAW_MRZ					Plain Machine Readable Zone from the document.
 * @property  SIGNATURE					Signature of the document bearer.
 * @property  SURNAME					Surname.
 */
class DePassport(document: GenericDocument) : GenericDocumentWrapper(document) {
    /**
     * Dates use ValidatedTextFieldWrapper rather than TextFieldWrapper, as do expiryDate and
     * issueDate below; all three are required and throw if the field is not found.
     */
    val birthDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)
    val birthplace: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTHPLACE)!!)
    val countryCode: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.COUNTRY_CODE)!!)
    val expiryDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val gender: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.GENDER)!!)
    val givenNames: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val id: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.ID)!!)
    val issueDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!)
    val issuingAuthority: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    /**
     * If MaidenName is not found, this property is null instead of throwing, so callers must
     * null-check it before use.
     */
    val maidenName: TextFieldWrapper? = document.fieldByTypeName(FieldNames.MAIDEN_NAME)?.let(::TextFieldWrapper)
    val nationality: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.NATIONALITY)!!)
    val passportType: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.PASSPORT_TYPE)!!)
    /**
     * Photo and signature are wrapped as plain FieldWrapper, which exposes only the field type and
     * image and no text value.
     */
    val photo: FieldWrapper = FieldWrapper(document.fieldByTypeName(FieldNames.PHOTO)!!)
    val rawMRZ: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.RAW_MRZ)!!)
    val signature: FieldWrapper = FieldWrapper(document.fieldByTypeName(FieldNames.SIGNATURE)!!)
    val surname: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)
    /**
     * The MRZ is resolved as a child document of type "MRZ", not as a field, and it is required: a
     * document without that child fails construction here.
     */
    val mrz: MRZ = MRZ(document.childByDocumentType("MRZ")!!)

    companion object {
        // Both constants hold the same string; DOCUMENT_TYPE is what requiredDocumentType reports,
        // while DOCUMENT_NORMALIZED_TYPE prefixes the normalized field names.
        const val DOCUMENT_TYPE = "DePassport"
        const val DOCUMENT_NORMALIZED_TYPE = "DePassport"
    }

    /**
     * Overrides the base-class hook to report this class's document type string, "DePassport".
     */
    override val requiredDocumentType: String
        get() = DOCUMENT_TYPE

    /**
     * Raw field type names passed to fieldByTypeName when the properties above are resolved.
     */
    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val COUNTRY_CODE = "CountryCode"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PASSPORT_TYPE = "PassportType"
        const val PHOTO = "Photo"
        const val RAW_MRZ = "RawMRZ"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each name is the normalized document type, a dot and the raw field name, so BIRTH_DATE
     * becomes "DePassport.BirthDate"; being const, these strings are built at compile time.
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.BIRTH_DATE}"
        const val BIRTHPLACE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.BIRTHPLACE}"
        const val COUNTRY_CODE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.COUNTRY_CODE}"
        const val EXPIRY_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.EXPIRY_DATE}"
        const val GENDER = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.GENDER}"
        const val GIVEN_NAMES = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.GIVEN_NAMES}"
        const val ID = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ID}"
        const val ISSUE_DATE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ISSUE_DATE}"
        const val ISSUING_AUTHORITY = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.ISSUING_AUTHORITY}"
        const val MAIDEN_NAME = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.MAIDEN_NAME}"
        const val NATIONALITY = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.NATIONALITY}"
        const val PASSPORT_TYPE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.PASSPORT_TYPE}"
        const val PHOTO = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.PHOTO}"
        const val RAW_MRZ = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.RAW_MRZ}"
        const val SIGNATURE = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SIGNATURE}"
        const val SURNAME = "$DOCUMENT_NORMALIZED_TYPE.${FieldNames.SURNAME}"
    }
}
