/*
 * Enumerates tuning adjustments, each with a numeric code, a name and the inclusive range a value
 * must fall in. A SparseArray built once in the companion maps codes back to constants for
 * fromCode.
 */
package io.gallero.sdk.process

import android.util.SparseArray

enum class ImageFilterTuneType(val code: Int, val filterName: String, val minValue: Float, val maxValue: Float) {
    BRIGHTNESS(0, "BRIGHTNESS", -1.0f, 1.0f),
    CONTRAST(1, "CONTRAST", -1.0f, 1.0f),
    SATURATION_LOWER_BALANCE(2, "SATURATION_LOWER_BALANCE", -1.0f, 1.0f),
    SATURATION_UPPER_BALANCE(3, "SATURATION_UPPER_BALANCE", -1.0f, 1.0f),
    VIBRANCE(4, "VIBRANCE", -1.0f, 1.0f),
    BLACK_POINT(5, "BLACK_POINT", -1.0f, 1.0f),
    WHITE_POINT(6, "WHITE_POINT", -1.0f, 1.0f),
    SATURATION(7, "SATURATION", -1.0f, 1.0f),
    TINT(8, "TINT", -1.0f, 1.0f),
    TEMPERATURE(9, "TEMPERATURE", -1.0f, 1.0f),
    SHADOW(10, "SHADOW", -1.0f, 1.0f),
    HIGHLIGHTS(11, "HIGHLIGHTS", -1.0f, 1.0f),
    SPECIAL_CONTRAST(12, "SPECIAL_CONTRAST", -1.0f, 1.0f),
    /**
     * The zero-based variants accept only 0..1, unlike the -1..1 range used by most other entries.
     */
    WHITE_POINT_ZERO_BASED(13, "WHITE_POINT_ZERO_BASED", 0.0f, 1.0f),
    BLACK_POINT_ZERO_BASED(14, "BLACK_POINT_ZERO_BASED", 0.0f, 1.0f),
    CONTRAST_ZERO_BASED(15, "CONTRAST_ZERO_BASED", 0.0f, 1.0f),
    COMBINED_WHITE_BLACK_POINT(16, "COMBINED_WHITE_BLACK_POINT", -1.0f, 1.0f),
    COMBINED_SATURATION_ZERO_BASED(17, "COMBINED_SATURATION_ZERO_BASED", 0.0f, 1.0f)
    ;

    companion object ImageFilterTuneTypeCompanion {

        /**
         * Filled once, when the companion initialises, from values(). The codes 0 to 17 are
         * unique, so each put adds a new key.
         */
        private val codeMap = SparseArray<ImageFilterTuneType>().apply {
            for (imageFilterTuneType in values()) {
                this.put(imageFilterTuneType.code, imageFilterTuneType)
            }
        }

        fun fromCode(code: Int): ImageFilterTuneType {
            val kind = codeMap.get(code)
            if (kind != null) {
                return kind
            }
            // An unknown code, such as 18, throws IllegalStateException instead of returning null.
            throw IllegalStateException("No Optimization type for code: $code")
        }
    }
}
