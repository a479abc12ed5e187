package io.gallero.tiffwriter.model

/**
 * Represents a user defined field to be saved with the TIFF.
 *
 * @param fieldName - Name of the field.
 * @param fieldTag - Tag number of the field.
 * @param fieldType - TIFFWriterUserDefinedFieldType.
 * @param intValue - The integer value if field type is 'NumericInteger'.
 * @param doubleValue - The double value if field type is 'NumericDouble'.
 * @param stringValue - The string value if field type is 'String'.
 */
data class TIFFWriterUserDefinedField constructor(
    @JvmField val fieldName: String,
    @JvmField val fieldTag: Int,
    @JvmField val fieldType: TIFFWriterUserDefinedFieldType,
    @JvmField val intValue: Int?,
    @JvmField val doubleValue: Double?,
    @JvmField val stringValue: String?
)
