/*
 * Wraps a GenericDocument for the front of a German ID card, resolving each field once at
 * construction through fieldByTypeName and a FieldNames constant. Ten of the eleven fields are
 * forced with !!, so any one of them missing makes the constructor throw; maidenName alone may be
 * absent. Dates use ValidatedTextFieldWrapper, photo and signature the plain FieldWrapper, and the
 * rest TextFieldWrapper.
 */
package io.gallero.genericdocument.entity

/**
 * ID Card (Germany, front)
 */
class DeIdCardFront(document: GenericDocument) : GenericDocumentWrapper(document) {

    val birthDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTH_DATE)!!)
    val birthplace = TextFieldWrapper(document.fieldByTypeName(FieldNames.BIRTHPLACE)!!)
    val expiryDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.EXPIRY_DATE)!!)
    val givenNames = TextFieldWrapper(document.fieldByTypeName(FieldNames.GIVEN_NAMES)!!)
    val id = TextFieldWrapper(document.fieldByTypeName(FieldNames.ID)!!)
    /**
     * Optional field: when fieldByTypeName returns null, let is skipped and maidenName becomes
     * null instead of throwing. Callers must handle a null wrapper here.
     */
    val maidenName = document.fieldByTypeName(FieldNames.MAIDEN_NAME)?.let(::TextFieldWrapper)
    val nationality = TextFieldWrapper(document.fieldByTypeName(FieldNames.NATIONALITY)!!)
    val pin = TextFieldWrapper(document.fieldByTypeName(FieldNames.PIN)!!)
    val photo = FieldWrapper(document.fieldByTypeName(FieldNames.PHOTO)!!)
    val signature = FieldWrapper(document.fieldByTypeName(FieldNames.SIGNATURE)!!)
    val surname = TextFieldWrapper(document.fieldByTypeName(FieldNames.SURNAME)!!)

    override val requiredDocumentType: String get() = DOCUMENT_TYPE

    object FieldNames {
        const val BIRTH_DATE = "BirthDate"
        const val BIRTHPLACE = "Birthplace"
        const val EXPIRY_DATE = "ExpiryDate"
        const val GIVEN_NAMES = "GivenNames"
        const val ID = "ID"
        const val MAIDEN_NAME = "MaidenName"
        const val NATIONALITY = "Nationality"
        const val PHOTO = "Photo"
        const val PIN = "PIN"
        const val SIGNATURE = "Signature"
        const val SURNAME = "Surname"
    }

    /**
     * Each name is DOCUMENT_NORMALIZED_TYPE, a dot, then the field name, e.g. "DeIdCardFront.PIN".
     */
    object NormalizedFieldNames {
        const val BIRTH_DATE = "DeIdCardFront.BirthDate"
        const val BIRTHPLACE = "DeIdCardFront.Birthplace"
        const val EXPIRY_DATE = "DeIdCardFront.ExpiryDate"
        const val GIVEN_NAMES = "DeIdCardFront.GivenNames"
        const val ID = "DeIdCardFront.ID"
        const val MAIDEN_NAME = "DeIdCardFront.MaidenName"
        const val NATIONALITY = "DeIdCardFront.Nationality"
        const val PHOTO = "DeIdCardFront.Photo"
        const val PIN = "DeIdCardFront.PIN"
        const val SIGNATURE = "DeIdCardFront.Signature"
        const val SURNAME = "DeIdCardFront.Surname"
    }

    /**
     * requiredDocumentType returns DOCUMENT_TYPE. DOCUMENT_NORMALIZED_TYPE is the prefix of every
     * NormalizedFieldNames entry and here has the same value.
     */
    companion object {
        const val DOCUMENT_TYPE = "DeIdCardFront"
        const val DOCUMENT_NORMALIZED_TYPE = "DeIdCardFront"
    }
}
