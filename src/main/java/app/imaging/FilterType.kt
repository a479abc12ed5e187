/*
 * Ties each filter to a fixed numeric code and a lowercase name, and resolves codes back to
 * filters through a lookup table built once from all constants. Callers that store or transmit a
 * filter as an Int use fromCode to recover it, and getBinarizationFilters gives a fixed subset.
 */
package app.imaging

import android.util.SparseArray

/**
 * Declaration order differs from code order: PURE_GRAYSCALE is fourth but has code 21, so ordinal
 * and code must never be used interchangeably.
 */
@Suppress("UNUSED")
enum class FilterType(
    val code: Int,
    val filterName: String
) {
    NONE(FilterCodes.NONE_CODE, "none"),
    COLOR_ENHANCED(FilterCodes.COLOR_ENHANCED_CODE, "color_enhanced"),
    GRAYSCALE(FilterCodes.GRAYSCALE_CODE, "grayscale"),
    PURE_GRAYSCALE(FilterCodes.PURE_GRAYSCALE_CODE, "pure_grayscale"),
    BINARIZED(FilterCodes.BINARIZED_CODE, "binarized"),
    COLOR_DOCUMENT(FilterCodes.COLOR_DOCUMENT_CODE, "color_document"),
    PURE_BINARIZED(FilterCodes.PURE_BINARIZED_CODE, "pure_binarized"),
    BACKGROUND_CLEAN(FilterCodes.BACKGROUND_CLEAN_CODE, "background_clean"),
    BLACK_AND_WHITE(FilterCodes.BLACK_AND_WHITE_CODE, "black_and_white"),
    OTSU_BINARIZATION(FilterCodes.OTSU_BINARIZATION_CODE, "otsu_binarization"),
    DEEP_BINARIZATION(FilterCodes.DEEP_BINARIZATION_CODE, "deep_binarization"),
    EDGE_HIGHLIGHT(FilterCodes.EDGE_HIGHLIGHT_CODE, "edge_highlight"),
    LOW_LIGHT_BINARIZATION(FilterCodes.LOW_LIGHT_BINARIZATION_CODE, "low_light_binarization"),
    LOW_LIGHT_BINARIZATION_2(FilterCodes.LOW_LIGHT_BINARIZATION_2_CODE, "low_light_binarization_2"),
    SENSITIVE_BINARIZATION(FilterCodes.SENSITIVE_BINARIZATION_CODE, "sensitive_binarization");

    /**
     * Codes are sparse (5 to 10 and 12 are unassigned). A new code must stay unique, because
     * SparseArray.put on an existing key replaces the earlier filter, leaving it unreachable
     * through fromCode.
     */
    internal object FilterCodes {
        const val NONE_CODE = 0
        const val COLOR_ENHANCED_CODE = 1
        const val GRAYSCALE_CODE = 2
        const val BINARIZED_CODE = 3
        const val COLOR_DOCUMENT_CODE = 4
        const val PURE_BINARIZED_CODE = 11
        const val BACKGROUND_CLEAN_CODE = 13
        const val BLACK_AND_WHITE_CODE = 14
        const val OTSU_BINARIZATION_CODE = 15
        const val DEEP_BINARIZATION_CODE = 16
        const val EDGE_HIGHLIGHT_CODE = 17
        const val LOW_LIGHT_BINARIZATION_CODE = 18
        const val LOW_LIGHT_BINARIZATION_2_CODE = 19
        const val SENSITIVE_BINARIZATION_CODE = 20
        const val PURE_GRAYSCALE_CODE = 21
    }

    companion object {
        /**
         * Filled once when the companion initializes, keyed by the Int code so lookups avoid
         * boxing.
         */
        private val BY_CODE: SparseArray<FilterType> = SparseArray<FilterType>().apply {
            for (filter in values()) {
                put(filter.code, filter)
            }
        }

        /**
         * Builds a new six-entry list on each call, in the listed order. It leaves out
         * SENSITIVE_BINARIZATION and BLACK_AND_WHITE.
         */
        @JvmStatic
        fun getBinarizationFilters(): List<FilterType> = listOf(
            BINARIZED,
            DEEP_BINARIZATION,
            PURE_BINARIZED,
            LOW_LIGHT_BINARIZATION,
            LOW_LIGHT_BINARIZATION_2,
            OTSU_BINARIZATION
        )

        /**
         * For example, fromCode(15) returns OTSU_BINARIZATION, while fromCode(5) finds no entry,
         * so get yields null and the elvis throws IllegalStateException.
         */
        @JvmStatic
        fun fromCode(code: Int): FilterType =
            BY_CODE.get(code) ?: throw IllegalStateException(
                "No Optimization type for code: $code"
            )
    }
}
