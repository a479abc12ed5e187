package io.gallero.tiffwriter.model

/**
 * Use this to define parameters for creation of the TIFF file.
 *
 * @param binarizeFilter Sets the filter for the binarization algorithm.
 * @param dpi Sets DPI (dots per inch) value of the produced file.
 * @param compression Type of compression to use (see TIFFWriterCompressionOptions).
 * @param userDefinedFields User defined fields to be saved with the TIFF.
 */
data class TIFFWriterParameters constructor(
    @JvmField val binarizeFilter: Int,
    @JvmField val dpi: Int,
    @JvmField val compression: TIFFWriterCompressionOptions,
    @JvmField val userDefinedFields: ArrayList<TIFFWriterUserDefinedField>
)
