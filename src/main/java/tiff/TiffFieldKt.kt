/*
 * Converts a TiffField into the writer's user-defined field, passing its type and all three value
 * slots.
 */
package tiff

import io.gallero.tiffwriter.model.TIFFWriterUserDefinedField

internal fun TiffField.toWriterField(): TIFFWriterUserDefinedField {
    return TIFFWriterUserDefinedField(
        this.name,
        this.tag,
        this.type.toWriterType(),
        this.intValue,
        this.doubleValue,
        this.stringValue
    )
}
