/*
 * Collects TIFF output settings: binarization filter, DPI, compression and user fields. The init
 * block throws UnsupportedFilterException for a filter that is neither NONE nor one of
 * FilterType's binarization filters. It also replaces a null filter with NONE, so
 * binarizationFilter is never null. The factories build 72-DPI presets: unfiltered LZW, or pure
 * binarization with CCITT Group 4 compression.
 */
package tiff

import annotations.PublicApi
import app.imaging.FilterType
import io.gallero.sdk.exceptions.tiff.UnsupportedFilterException

class TiffOptions(
    binarizationFilter: FilterType? = null,
    val dpi: Int,
    val compression: TiffCompression,
    val userDefinedFields: List<TiffField>) {

    val binarizationFilter: FilterType

    init {
        if (binarizationFilter != null && binarizationFilter != FilterType.NONE &&
            !FilterType.getBinarizationFilters().contains(binarizationFilter)) {
            throw UnsupportedFilterException("You can use only filter types from ImageFilterType.getBinarizationFilters() or ImageFilterType.NONE")
        }
        this.binarizationFilter = binarizationFilter ?: FilterType.NONE
    }

    companion object {
        @JvmStatic
        @PublicApi
        fun defaultOptions(): TiffOptions {
            return TiffOptions(
                FilterType.NONE,
                72,
                TiffCompression.COMPRESSION_LZW,
                ArrayList()
            )
        }

        @JvmStatic
        @PublicApi
        fun binarizedOptions(): TiffOptions {
            return TiffOptions(
                FilterType.PURE_BINARIZED,
                72,
                TiffCompression.COMPRESSION_CCITTFAX4,
                ArrayList()
            )
        }
    }
}
