/*
 * Wraps a KWTCheck document, adding account number, cheque number and sort code to the base check
 * fields. All three are required, so a document lacking any of them, matched by bare field name,
 * makes construction throw NullPointerException.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.TextFieldWrapper

class KwtCheckWrapper(document: GenericDocument) : CheckWrapper(document) {

    companion object {
        const val TYPE_NAME = "KWTCheck"
        const val DOCUMENT_TYPE_NAME = TYPE_NAME
    }

    /**
     * These qualified names are the keys for this type's fields in CheckCatalog.
     */
    object QualifiedFieldNames {
        const val QUALIFIED_ACCOUNT_NUMBER = "KWTCheck.AccountNumber"
        const val QUALIFIED_CHEQUE_NUMBER = "KWTCheck.ChequeNumber"
        const val QUALIFIED_SORT_CODE = "KWTCheck.SortCode"
    }

    object FieldNames {
        const val ACCOUNT_NUMBER = "AccountNumber"
        const val CHEQUE_NUMBER = "ChequeNumber"
        const val SORT_CODE = "SortCode"
    }

    val accountNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.ACCOUNT_NUMBER)!!
    )

    val chequeNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.CHEQUE_NUMBER)!!
    )

    val sortCode: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.SORT_CODE)!!
    )

    override val requiredDocumentType: String get() {
        return DOCUMENT_TYPE_NAME
    }
}
