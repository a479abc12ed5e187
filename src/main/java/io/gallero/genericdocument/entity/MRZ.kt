/*
 * Gives typed access to the fields of a document whose type name is MRZ, which the base
 * constructor checks before any field here is read. Each property is resolved once at construction
 * through fieldByTypeName, which matches a field's type name or else its common type name, and is
 * wrapped as a plain or validated text field. Required fields use !!, so a missing one throws
 * NullPointerException. The two optional fields become null instead, and the check digits collect
 * every exact match in document order.
 */
package io.gallero.genericdocument.entity

class MRZ(
    document: GenericDocument
) : GenericDocumentWrapper(document) {

    /**
     * Returns the constant from a getter because the base init reads it before this class's
     * properties are initialized.
     */
    override val requiredDocumentType: String
        get() = DOCUMENT_NORMALIZED_TYPE

    val birthDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)
    /**
     * Uses exact type-name matching only, without the common-type fallback, so an absent check
     * digit yields an empty list rather than an exception.
     */
    val checkDigits: List<ValidatedTextFieldWrapper> = document.fieldsByTypeName(FieldNames.CHECK_DIGIT).map(::ValidatedTextFieldWrapper)
    val documentNumber: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.DOCUMENT_NUMBER)!!)
    val expiryDate: ValidatedTextFieldWrapper = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val gender: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.GENDER)!!)
    val givenNames: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val issuingAuthority: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    val nationality: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.NATIONALITY)!!)
    /**
     * A missing Optional1 or Optional2 leaves the property null rather than throwing.
     */
    val optional1 = document.fieldByTypeName(FieldNames.OPTIONAL_1)?.let(::ValidatedTextFieldWrapper)
    val optional2 = document.fieldByTypeName(FieldNames.OPTIONAL_2)?.let(::ValidatedTextFieldWrapper)
    val surname: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)
    val travelDocType: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE)!!)
    val travelDocTypeVariant: TextFieldWrapper = TextFieldWrapper(document.fieldByTypeName(FieldNames.TRAVEL_DOC_TYPE_VARIANT)!!)

    /**
     * Both constants hold the same value, and only the normalized one is compared against the
     * document's type name.
     */
    companion object {
        const val DOCUMENT_TYPE = "MRZ"
        const val DOCUMENT_NORMALIZED_TYPE = "MRZ"
    }

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val CHECK_DIGIT = "CheckDigit"
        const val DOCUMENT_NUMBER = "DocumentNumber"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GENDER = "Gender"
        const val GIVEN_NAMES = "GivenNames"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val NATIONALITY = "Nationality"
        const val OPTIONAL_1 = "Optional1"
        const val OPTIONAL_2 = "Optional2"
        const val SURNAME = "Surname"
        const val TRAVEL_DOC_TYPE = "TravelDocType"
        const val TRAVEL_DOC_TYPE_VARIANT = "TravelDocTypeVariant"
    }

    /**
     * Prefixes each field name with the normalized type and a dot, for example MRZ.BirthDate; the
     * lookups above use the short names, not these.
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.BIRTH_DATE}"
        const val CHECK_DIGIT = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.CHECK_DIGIT}"
        const val DOCUMENT_NUMBER = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.DOCUMENT_NUMBER}"
        const val EXPIRY_DATE = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.EXPIRY_DATE}"
        const val GENDER = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.GENDER}"
        const val GIVEN_NAMES = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.GIVEN_NAMES}"
        const val ISSUING_AUTHORITY = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.ISSUING_AUTHORITY}"
        const val NATIONALITY = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.NATIONALITY}"
        const val OPTIONAL_1 = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.OPTIONAL_1}"
        const val OPTIONAL_2 = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.OPTIONAL_2}"
        const val SURNAME = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.SURNAME}"
        const val TRAVEL_DOC_TYPE = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.TRAVEL_DOC_TYPE}"
        const val TRAVEL_DOC_TYPE_VARIANT = "${DOCUMENT_NORMALIZED_TYPE}.${FieldNames.TRAVEL_DOC_TYPE_VARIANT}"
    }
}
