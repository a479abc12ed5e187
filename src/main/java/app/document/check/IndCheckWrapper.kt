/*
 * Wraps an INDCheck document, adding account number, serial number, sort number and transaction
 * code to the base check fields. Lookup uses the bare field name, and a missing required field
 * makes the constructor throw NullPointerException.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.TextFieldWrapper

class IndCheckWrapper(document: GenericDocument) : CheckWrapper(document) {

    companion object {
        const val TYPE_NAME = "INDCheck"
        const val DOCUMENT_TYPE_NAME = TYPE_NAME
    }

    object QualifiedFieldNames {
        const val QUALIFIED_ACCOUNT_NUMBER = "INDCheck.AccountNumber"
        const val QUALIFIED_SERIAL_NUMBER = "INDCheck.SerialNumber"
        const val QUALIFIED_SORT_NUMBER = "INDCheck.SortNumber"
        const val QUALIFIED_TRANSACTION_CODE = "INDCheck.TransactionCode"
    }

    object FieldNames {
        const val ACCOUNT_NUMBER = "AccountNumber"
        const val SERIAL_NUMBER = "SerialNumber"
        const val SORT_NUMBER = "SortNumber"
        const val TRANSACTION_CODE = "TransactionCode"
    }

    val accountNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.ACCOUNT_NUMBER)!!
    )

    val serialNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.SERIAL_NUMBER)!!
    )

    /**
     * Sort number is the only optional field in this class and is null when absent, so callers
     * must check for null before reading it.
     */
    val sortNumber: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.SORT_NUMBER)?.let { TextFieldWrapper(it) }

    val transactionCode: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.TRANSACTION_CODE)!!
    )

    override val requiredDocumentType: String get() {
        return DOCUMENT_TYPE_NAME
    }
}
