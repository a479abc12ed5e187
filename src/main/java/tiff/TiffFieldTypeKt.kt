/*
 * Looks up the writer's field type by this entry's code.
 */
package tiff

import io.gallero.tiffwriter.model.TIFFWriterUserDefinedFieldType

internal fun TiffFieldType.toWriterType(): TIFFWriterUserDefinedFieldType {
    return TIFFWriterUserDefinedFieldType.getByCode(this.code)
}
