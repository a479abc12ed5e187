/*
 * Holds fixed display metadata for check documents in two maps. One maps qualified field names to
 * field display properties, and the other maps document type names to document display properties.
 * Each field entry uses the field's own name as display text and starts hidden. Keys come from the
 * wrapper classes' constants where those exist and are literal strings for USACheck and
 * UnknownCheck, so renaming a constant moves its key with it, while the literals must be kept in
 * step by hand.
 */
package app.document.check

import io.gallero.genericdocument.entity.DocumentProperties
import io.gallero.genericdocument.entity.FieldProperties

/**
 * As a Kotlin object, both maps are built once, when the object is first accessed.
 */
object CheckCatalog {

    /**
     * Keys are the type name, a dot and the field name, for example "AUSCheck.BSB", while the
     * wrappers look fields up by the bare name such as "BSB". The two "Check." entries cover the
     * fields every wrapper inherits from CheckWrapper. Because mapOf keeps the last value for a
     * repeated key, a duplicated qualified name here would silently replace the earlier entry
     * rather than fail.
     */
    val fieldProperties = mapOf(
        CheckWrapper.QualifiedFieldNames.QUALIFIED_FONT_TYPE to FieldProperties(
            defaultDisplayText = "Check font",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        CheckWrapper.QualifiedFieldNames.QUALIFIED_RAW_STRING to FieldProperties(
            defaultDisplayText = "Raw String",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.AccountNumber" to FieldProperties(
            defaultDisplayText = "AccountNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.AuxiliaryOnUs" to FieldProperties(
            defaultDisplayText = "AuxiliaryOnUs",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        "USACheck.TransitNumber" to FieldProperties(
            defaultDisplayText = "TransitNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),

        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            defaultDisplayText = "AccountNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_CHEQUE_NUMBER to FieldProperties(
            defaultDisplayText = "ChequeNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        FraCheckWrapper.QualifiedFieldNames.QUALIFIED_ROUTING_NUMBER to FieldProperties(
            defaultDisplayText = "RoutingNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),

        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            defaultDisplayText = "AccountNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_CHEQUE_NUMBER to FieldProperties(
            defaultDisplayText = "ChequeNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),
        KwtCheckWrapper.QualifiedFieldNames.QUALIFIED_SORT_CODE to FieldProperties(
            defaultDisplayText = "SortCode",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),

        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            defaultDisplayText = "AccountNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_AUX_DOMESTIC to FieldProperties(
            defaultDisplayText = "AuxDomestic",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_BSB to FieldProperties(
            defaultDisplayText = "BSB",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_EXTRA_AUX_DOMESTIC to FieldProperties(
            defaultDisplayText = "ExtraAuxDomestic",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        AusCheckWrapper.AusQualifiedFieldNames.QUALIFIED_TRANSACTION_CODE to FieldProperties(
            defaultDisplayText = "TransactionCode",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        ),

        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_ACCOUNT_NUMBER to FieldProperties(
            defaultDisplayText = "AccountNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_SERIAL_NUMBER to FieldProperties(
            defaultDisplayText = "SerialNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_SORT_NUMBER to FieldProperties(
            defaultDisplayText = "SortNumber",
            defaultDisplayState = FieldProperties.DisplayState.Hidden,
        ),
        IndCheckWrapper.QualifiedFieldNames.QUALIFIED_TRANSACTION_CODE to FieldProperties(
            defaultDisplayText = "TransactionCode",
            defaultDisplayState = FieldProperties.DisplayState.Hidden
        )
    )

    /**
     * Has one entry per CheckType constant. The wrapper entries use TYPE_NAME as display text,
     * which equals DOCUMENT_TYPE_NAME, so each display text matches its key. UnknownCheck gets no
     * field entries in the map above beyond the two shared "Check." ones.
     */
    val documentProperties = mapOf(
        "USACheck" to DocumentProperties(defaultDisplayText = "USACheck"),
        FraCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(defaultDisplayText = FraCheckWrapper.TYPE_NAME),
        KwtCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(defaultDisplayText = KwtCheckWrapper.TYPE_NAME),
        AusCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(defaultDisplayText = AusCheckWrapper.TYPE_NAME),
        IndCheckWrapper.DOCUMENT_TYPE_NAME to DocumentProperties(defaultDisplayText = IndCheckWrapper.TYPE_NAME),
        "UnknownCheck" to DocumentProperties(defaultDisplayText = "UnknownCheck"),
    )

}
