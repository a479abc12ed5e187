/*
 * Wraps a GenericDocument as a US check, reading the account, transit and optional auxiliary on-us
 * fields once, at construction, into TextFieldWrapper properties. It also exposes the field names
 * both bare and prefixed with the type name.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.TextFieldWrapper

class USACheck(document: GenericDocument) : CheckWrapper(document)
{
    override val requiredDocumentType: String get() = TYPE_NAME

    val accountNumber: TextFieldWrapper
    val auxiliaryOnUs: TextFieldWrapper?
    val transitNumber: TextFieldWrapper

    init {
        // The !! makes construction throw NullPointerException when the document has no
        // AccountNumber field. TransitNumber below is required in the same way.
        accountNumber = TextFieldWrapper(document.fieldByTypeName(FieldName.ACCOUNT_NUMBER)!!)
        // Optional: stays null when the document lacks this field.
        auxiliaryOnUs = document.fieldByTypeName(FieldName.AUXILIARY_ON_US)?.let { TextFieldWrapper(it) }
        transitNumber = TextFieldWrapper(document.fieldByTypeName(FieldName.TRANSIT_NUMBER)!!)
    }

    object FieldName {
        const val ACCOUNT_NUMBER = "AccountNumber"
        const val AUXILIARY_ON_US = "AuxiliaryOnUs"
        const val TRANSIT_NUMBER = "TransitNumber"
    }

    object QualifiedFieldName {
        /**
         * Each value is TYPE_NAME, a dot, then the bare name, e.g. "USACheck.AccountNumber".
         */
        const val ACCOUNT_NUMBER = "$TYPE_NAME.${ FieldName.ACCOUNT_NUMBER }"
        const val AUXILIARY_ON_US = "$TYPE_NAME.${ FieldName.AUXILIARY_ON_US }"
        const val TRANSIT_NUMBER = "$TYPE_NAME.${ FieldName.TRANSIT_NUMBER }"
    }

    companion object {
        const val TYPE_NAME = "USACheck"
        const val TYPE_NAME_ALT = "USACheck"
    }
}
