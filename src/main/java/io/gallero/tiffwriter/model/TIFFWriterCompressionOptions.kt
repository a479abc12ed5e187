package io.gallero.tiffwriter.model

enum class TIFFWriterCompressionOptions constructor(@JvmField val id: Int) {

    COMPRESSION_NONE(1),
    COMPRESSION_CCITTRLE(2),
    // The following two options define the same compression type:
    COMPRESSION_CCITTFAX3(3),
    /**
     * Duplicate ids mean getByCode(3) returns COMPRESSION_CCITTFAX3, the first declared match,
     * never COMPRESSION_CCITT_T4. Likewise getByCode(4) returns COMPRESSION_CCITTFAX4.
     */
    COMPRESSION_CCITT_T4(3),
    // The following two options define the same compression type:
    COMPRESSION_CCITTFAX4(4),
    COMPRESSION_CCITT_T6(4),
    COMPRESSION_LZW(5),
    COMPRESSION_CCITTRLEW(32771),
    COMPRESSION_PACKBITS(32773),
    COMPRESSION_DEFLATE(32946),
    COMPRESSION_ADOBE_DEFLATE(8);

    companion object {

        /**
         * Returns the option with the given code, or [COMPRESSION_NONE] if none matches.
         */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterCompressionOptions {
            // An unrecognised code silently falls back to COMPRESSION_NONE.
            return values().firstOrNull { it.id == code } ?: COMPRESSION_NONE
        }
    }
}
