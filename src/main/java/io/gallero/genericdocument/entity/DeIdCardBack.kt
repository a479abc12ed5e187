/*
 * Wraps a GenericDocument for the back of a German ID card as typed properties, each resolved once
 * at construction from fieldByTypeName and a FieldNames constant. Besides its seven direct fields
 * it pulls a nested child document of type "MRZ" and wraps it in MRZ. The card's own fields and
 * that child are thus read through one object.
 */
package io.gallero.genericdocument.entity

/**
 * ID Card (Germany, back)
 */
class DeIdCardBack(document: GenericDocument) : GenericDocumentWrapper(document) {

    val address = TextFieldWrapper(document.fieldByTypeName(FieldNames.ADDRESS)!!)
    val eyeColor = TextFieldWrapper(document.fieldByTypeName(FieldNames.EYE_COLOR)!!)
    val height = TextFieldWrapper(document.fieldByTypeName(FieldNames.HEIGHT)!!)
    val issueDate = ValidatedTextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUE_DATE)!!)
    val issuingAuthority = TextFieldWrapper(document.fieldByTypeName(FieldNames.ISSUING_AUTHORITY)!!)
    val pseudonym = TextFieldWrapper(document.fieldByTypeName(FieldNames.PSEUDONYM)!!)
    val rawMRZ = TextFieldWrapper(document.fieldByTypeName(FieldNames.RAW_MRZ)!!)
    /**
     * The child is found by document type, not by field name, and is forced with !!. A document
     * without an "MRZ" child therefore fails construction just as a missing field does.
     */
    val mrz = MRZ(document.childByDocumentType("MRZ")!!)

    override val requiredDocumentType: String get() = DOCUMENT_TYPE

    object FieldNames {
        const val ADDRESS = "Address"
        const val EYE_COLOR = "EyeColor"
        const val HEIGHT = "Height"
        const val ISSUE_DATE = "IssueDate"
        const val ISSUING_AUTHORITY = "IssuingAuthority"
        const val PSEUDONYM = "Pseudonym"
        const val RAW_MRZ = "RawMRZ"
    }

    /**
     * There are entries only for the seven direct fields, none for the MRZ child.
     */
    object NormalizedFieldNames {
        const val ADDRESS = "DeIdCardBack.Address"
        const val EYE_COLOR = "DeIdCardBack.EyeColor"
        const val HEIGHT = "DeIdCardBack.Height"
        const val ISSUE_DATE = "DeIdCardBack.IssueDate"
        const val ISSUING_AUTHORITY = "DeIdCardBack.IssuingAuthority"
        const val PSEUDONYM = "DeIdCardBack.Pseudonym"
        const val RAW_MRZ = "DeIdCardBack.RawMRZ"
    }

    companion object {
        const val DOCUMENT_TYPE = "DeIdCardBack"
        const val DOCUMENT_NORMALIZED_TYPE = "DeIdCardBack"
    }
}
