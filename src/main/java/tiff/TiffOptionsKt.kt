/*
 * Builds writer parameters from the filter's code, converted compression and each converted field,
 * with the fields copied into a new ArrayList.
 */
package tiff

import io.gallero.tiffwriter.model.TIFFWriterParameters

internal fun TiffOptions.toWriterParameters(): TIFFWriterParameters {
    val writerFilter = binarizationFilter.code
    val writerCompression = compression.toWriterOptions()
    val writerFields = userDefinedFields.map { it.toWriterField() }
    return TIFFWriterParameters(writerFilter, dpi, writerCompression, ArrayList(writerFields))
}
