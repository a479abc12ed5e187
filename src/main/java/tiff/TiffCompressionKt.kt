/*
 * Maps a TiffCompression to the writer's compression options by code.
 */
package tiff

import io.gallero.tiffwriter.model.TIFFWriterCompressionOptions

internal fun TiffCompression.toWriterOptions(): TIFFWriterCompressionOptions {
    return TIFFWriterCompressionOptions.getByCode(this.code)
}
