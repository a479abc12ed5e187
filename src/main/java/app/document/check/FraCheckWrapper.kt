/*
 * Wraps an FRACheck document, adding required account, cheque and routing number fields to the
 * base check fields. Each is looked up by bare field name in the constructor, so a document
 * missing any of them makes construction throw NullPointerException, as does a missing RawString
 * in the base class.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.TextFieldWrapper

class FraCheckWrapper(document: GenericDocument) : CheckWrapper(document) {

    companion object {
        const val TYPE_NAME = "FRACheck"
        const val DOCUMENT_TYPE_NAME = TYPE_NAME
    }

    object QualifiedFieldNames {
        const val QUALIFIED_ACCOUNT_NUMBER = "FRACheck.AccountNumber"
        const val QUALIFIED_CHEQUE_NUMBER = "FRACheck.ChequeNumber"
        const val QUALIFIED_ROUTING_NUMBER = "FRACheck.RoutingNumber"
    }

    object FieldNames {
        const val ACCOUNT_NUMBER = "AccountNumber"
        const val CHEQUE_NUMBER = "ChequeNumber"
        const val ROUTING_NUMBER = "RoutingNumber"
    }

    val accountNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.ACCOUNT_NUMBER)!!
    )

    val chequeNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.CHEQUE_NUMBER)!!
    )

    val routingNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.ROUTING_NUMBER)!!
    )

    /**
     * Returns the same name the factory matches on for this class.
     */
    override val requiredDocumentType: String get() {
        return DOCUMENT_TYPE_NAME
    }
}
