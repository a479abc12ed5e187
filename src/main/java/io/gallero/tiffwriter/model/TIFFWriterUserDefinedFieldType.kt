package io.gallero.tiffwriter.model

enum class TIFFWriterUserDefinedFieldType constructor(@JvmField val id: Int) {

    NumericInteger(0),
    NumericDouble(1),
    String(2);

    companion object {

        /**
         * Returns the type with the given code, or [NumericInteger] if none matches.
         */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterUserDefinedFieldType {
            // Any unrecognised code, such as 5, silently becomes NumericInteger rather than
            // failing.
            return values().firstOrNull { it.id == code } ?: NumericInteger
        }
    }
}
