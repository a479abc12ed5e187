package de.torvonia.amg.mydata.changeable

/**
 * Stored on FieldUi, where StandardFieldType is the default.
 */
sealed class FieldType {
    /**
     * Mandatory Field.
     */
    object MandatoryFieldType : FieldType()

    /**
     * Standard field.
     */
    object StandardFieldType : FieldType()

    /**
     * Optional field.
     */
    object OptionalFieldType : FieldType()
}
