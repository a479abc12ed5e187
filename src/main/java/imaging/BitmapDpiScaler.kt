package imaging

import android.graphics.Bitmap
import kotlin.math.max

/**
 * Utility class to make DPI scaling for bitmaps.
 */
class BitmapDpiScaler {
    /**
     * Standard paper sizes (in inches).
     */
    enum class PaperSize(val widthInches: Float, val heightInches: Float) {
        A1(23.4f, 33.1f),
        A2(16.5f, 23.4f),
        A3(11.7f, 16.5f),
        A4(8.3f, 11.7f),
        A5(5.8f, 8.3f),
        US_LETTER(8.5f, 11.0f),
        US_LEGAL(8.5f, 14.0f)
    }

    /**
     * Scale the bitmap in a way its DPI will be less or equal than required.
     * Does not change size of the bitmap if it does not exceed DPI specified.
     * So can't be used for image enlarging.
     * @param bitmap to be scaled
     * @param perpendicularWidthInches width of paper in inches assuming that bitmap occupies the
     * paper perpendicular to bitmap's width.
     * @param perpendicularHeightInches height of paper in inches assuming that one stretched to
     * fill the paper has height that not exceeds bitmap's height. If paper side is equal to bitmap
     * side, set the same value here.
     * @param maxRequiredDpi maximum required DPI. If bitmap's DPI is less than this parameter
     * the @param maxRequiredDpi bitmap will be returned unchanged.
     *
     * You can specify custom values and use predefined values in PaperSize enum:
     * @see PaperSize.A1
     * @see PaperSize.A2
     * @see PaperSize.A3
     * @see PaperSize.A4
     * @see PaperSize.A5
     * @see PaperSize.US_LETTER
     * @see PaperSize.US_LEGAL
     */
    fun scaleToDpi(
        bitmap: Bitmap,
        perpendicularWidthInches: Float,
        perpendicularHeightInches: Float,
        maxRequiredDpi: Long
    ): Bitmap {
        // Only the longer bitmap side is compared with the longer paper side, so the bitmap's
        // orientation doesn't matter.
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        // We should choose the maximum, because it is possible that bitmap has width that is defined
        // by law height (perpendicularHeightInches) and height that is defined by law width.
        val dpi =
            Math.round(max(bitmapWidth, bitmapHeight) / max(perpendicularHeightInches, perpendicularWidthInches))
        // For example, 2480x3508 on A4 gives 3508 / 11.7 ≈ 300 dpi. A maximum of 150 then gives a
        // factor of 0.5, so 1240x1754.
        val scaleFactor = maxRequiredDpi.toFloat() / dpi

        // A factor of 1 or more means the bitmap is already at or below the DPI, so it is returned
        // as is and never enlarged. A dpi that rounds to 0 gives an infinite factor and also
        // returns the bitmap unchanged.
        if (scaleFactor >= 1) {
            return bitmap
        }

        return Bitmap.createScaledBitmap(
            bitmap,
            Math.round(bitmapWidth * scaleFactor),
            Math.round(bitmapHeight * scaleFactor), false
        )
    }

    /**
     * Scale the bitmap in a way its DPI will be less or equal than required. The paper
     * dimensions will be equal to A4 page dimensions. If you need another dimensions, use the
     * [.scaleToDpi] method.
     * @param bitmap to be scaled
     * @param requiredDpi required maximal DPI
     */
    fun scaleToPaperDpi(bitmap: Bitmap, requiredDpi: Long): Bitmap {
        // Fixed to A4. The width and height order doesn't matter, because scaleToDpi uses only the
        // longer side.
        val size = PaperSize.A4
        return scaleToDpi(bitmap, size.widthInches, size.heightInches, requiredDpi)
    }
}
