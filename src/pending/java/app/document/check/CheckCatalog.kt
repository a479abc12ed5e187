package app.document.check

import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties

object CheckCatalog {

    val fieldProperties = mapOf(
        CheckWrapper.QualifiedFieldNames.QUALIFIED_FONT_TYPE to FieldProperties(
            title = "Check font",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        CheckWrapper.QualifiedFieldNames.QUALIFIED_RAW_STRING to FieldProperties(
            title = "Raw String",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.AccountNumber" to FieldProperties(
            title = "AccountNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.AuxiliaryOnUs" to FieldProperties(
            title = "AuxiliaryOnUs",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.TransitNumber" to FieldProperties(
            title = "TransitNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),

        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            title = "AccountNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_CHEQUE_NUMBER to FieldProperties(
            title = "ChequeNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_ROUTING_NUMBER to FieldProperties(
            title = "RoutingNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),

        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            title = "AccountNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_CHEQUE_NUMBER to FieldProperties(
            title = "ChequeNumber",
            displayState = FieldProperties.DisplayState.Hidden
        ),
        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_SORT_CODE to FieldProperties(
            title = "SortCode",
            displayState = FieldProperties.DisplayState.Hidden
        ),

        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            title = "AccountNumber",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_AUX_DOMESTIC to FieldProperties(
            title = "AuxDomestic",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_BSB to FieldProperties(
            title = "BSB",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_EXTRA_AUX_DOMESTIC to FieldProperties(
            title = "ExtraAuxDomestic",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_TRANSACTION_CODE to FieldProperties(
            title = "TransactionCode",
            displayState = FieldProperties.DisplayState.Hidden
        ),

        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            title = "AccountNumber",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_SERIAL_NUMBER to FieldProperties(
            title = "SerialNumber",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_SORT_NUMBER to FieldProperties(
            title = "SortNumber",
            displayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_TRANSACTION_CODE to FieldProperties(
            title = "TransactionCode",
            displayState = FieldProperties.DisplayState.Hidden
        )
    )

    /**
     * Keys are the same document type names DocumentWrapperFactory dispatches on, and each title
     * equals its key. USACheck and UnknownCheck are written as literals because no wrapper
     * constant for them appears here.
     */
    val documentProperties = mapOf(
        "USACheck" to DocumentProperties(title = "USACheck"),
        FraCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(title = FraCheckWrapper.TYPE_NAME),
        KwtCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(title = KwtCheckWrapper.TYPE_NAME),
        AusCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(title = AusCheckWrapper.TYPE_NAME),
        IndCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(title = IndCheckWrapper.TYPE_NAME),
        "UnknownCheck" to DocumentProperties(title = "UnknownCheck"),
    )

}
