/*
 * Wraps an AUSCheck document and exposes its check fields as text field wrappers, looked up by
 * bare field name when the wrapper is built. Account number, BSB and transaction code are
 * required, so the constructor throws NullPointerException if any of them is absent. The two
 * auxiliary domestic fields are optional and stay null when missing. The base class adds the font
 * type and raw string fields.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.TextFieldWrapper

class AusCheckWrapper(document: GenericDocument) : CheckWrapper(document) {

    companion object {
        const val TYPE_NAME = "AUSCheck"
        const val DOCUMENT_TYPE_NAME = TYPE_NAME
    }

    /**
     * Qualified names prefix each field with the type name, as in "AUSCheck.BSB", and CheckCatalog
     * keys its display properties by them.
     */
    object AusQualifiedFieldNames {
        const val QUALIFIED_ACCOUNT_NUMBER = "AUSCheck.AccountNumber"
        const val QUALIFIED_AUX_DOMESTIC = "AUSCheck.AuxDomestic"
        const val QUALIFIED_BSB = "AUSCheck.BSB"
        const val QUALIFIED_EXTRA_AUX_DOMESTIC = "AUSCheck.ExtraAuxDomestic"
        const val QUALIFIED_TRANSACTION_CODE = "AUSCheck.TransactionCode"
    }

    object AusFieldNames {
        const val ACCOUNT_NUMBER = "AccountNumber"
        const val AUX_DOMESTIC = "AuxDomestic"
        const val BSB = "BSB"
        const val EXTRA_AUX_DOMESTIC = "ExtraAuxDomestic"
        const val TRANSACTION_CODE = "TransactionCode"
    }

    val accountNumber: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(AusFieldNames.ACCOUNT_NUMBER)!!
    )
    val auxDomestic: TextFieldWrapper? =
        document.fieldByTypeName(AusFieldNames.AUX_DOMESTIC)?.let { TextFieldWrapper(it) }
    val bsb: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(AusFieldNames.BSB)!!
    )
    val extraAuxDomestic: TextFieldWrapper? =
        document.fieldByTypeName(AusFieldNames.EXTRA_AUX_DOMESTIC)?.let { TextFieldWrapper(it) }
    val transactionCode: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(AusFieldNames.TRANSACTION_CODE)!!
    )

    override val requiredDocumentType: String get() {
        return DOCUMENT_TYPE_NAME
    }
}
