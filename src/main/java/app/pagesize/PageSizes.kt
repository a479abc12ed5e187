package app.pagesize

import android.graphics.Rect
import android.graphics.RectF
import app.imaging.PageSize
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

object PageSizes {

    /**
     * The float literal forces float division, since integer 1/72 would be 0. Multiplying a point
     * length by this gives inches, at 72 points per inch.
     */
    const val PT_PER_INCH_INV = 1/72.0F

    const val A4_LONG_IN = 11.692F;
    const val A4_SHORT_IN = 8.27F;
    
    /**
     * Each point constant is its inch constant times 72, e.g. 8.27 × 72 = 595.44.
     */
    const val A4_LONG_PT = 841.82404F;
    const val A4_SHORT_PT = 595.44F;
    
    const val LETTER_LONG_IN = 10.98F
    const val LETTER_SHORT_IN = 8.5F

    const val LETTER_LONG_PT = 790.55994F;
    const val LETTER_SHORT_PT = 612F;


    /**
     * Returns the A4 frame size from the given bounds.
     *
     * The frame size depends on the rotation of the bounds.
     *
     * @param bounds bounds of the image
     * @return A4 frame size in inches, in the orientation of the bounds
     */
    @JvmStatic
    fun getA4Frame(bounds: RectF): RectF {
        // Landscape orientation
        return if (bounds.width() > bounds.height()) {
            RectF(
                0f,
                0f,
                A4_LONG_IN,
                A4_SHORT_IN
            )
        } else {
            // Square bounds get the portrait frame.
            RectF(
                0f,
                0f,
                A4_SHORT_IN,
                A4_LONG_IN
            )
        }
    }


    /**
     * Calculates the size of the output pdf document depending on provided [pageSize] and image [bounds].
     * @param pageSize one of the pre-defined sizes in [PageSize].
     * @param bounds a Rect defining the bounds of the frame in device dependent units (pixels).
     * @param rotation a rotation of page parameters values in clockwise direction (0/90/180/270).
     *
     * @return a new pdf page size in pixels depending on the passed page size and image bounds in pixels
     */
    @JvmStatic
    fun computePageRect(pageSize: PageSize?, bounds: Rect, rotation: Int): RectF {
        val locale = Locale.getDefault()

        var width: Int
        var height: Int

        // Quarter turns swap the axes so the page follows the rotated image. Any other rotation
        // value keeps the original axes.
        if (rotation == 90 || rotation == 270) {
            width = bounds.height()
            height = bounds.width()
        } else {
            width = bounds.width()
            height = bounds.height()
        }

        // Kept as is for FROM_IMAGE, a null pageSize and any unlisted value.
        var pageBounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

        when (pageSize) {
            PageSize.FROM_IMAGE -> pageBounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
            PageSize.FIXED_US_LETTER -> {
                pageBounds =
                    getLetterSize(width, height)
            }
            PageSize.FIXED_A4 -> {
                pageBounds =
                    getA4Size(width, height)
            }
            // Keeps the image aspect ratio, unlike the fixed sizes, which fill the whole page.
            PageSize.US_LETTER -> {
                val frame = getLetterFrame(pageBounds)
                pageBounds = fitToPhysicalBounds(pageBounds, frame)
            }
            PageSize.A4 -> {
                val frame = getA4Frame(pageBounds)
                pageBounds =
                    fitToPhysicalBounds(pageBounds, frame)
            }
            PageSize.AUTO_LOCALE -> {
                when {
                    // Equality comparison, so any locale equal to Locale.US selects Letter
                    // and every other locale goes to A4.
                    locale == Locale.US -> {
                        val frame = getLetterFrame(pageBounds)
                        pageBounds =
                            fitToPhysicalBounds(pageBounds, frame)
                    }
                    else -> {
                        val frame = getA4Frame(pageBounds)
                        pageBounds = fitToPhysicalBounds(pageBounds, frame)
                    }
                }
            }
            PageSize.AUTO -> {
                // Picks the standard whose aspect ratio is closest to the image's, and ties go to
                // A4. Example: 1000×1414 gives 0.7072, A4 0.7073 and Letter 0.7741, so A4 wins. A
                // zero height yields Infinity or NaN rather than throwing.
                val pageAspectRatio = pageBounds.width() / pageBounds.height()

                // Square images compare against the portrait ratios.
                val fitA4 = if (width <= height) A4_SHORT_IN / A4_LONG_IN else A4_LONG_IN / A4_SHORT_IN
                val fitLetter = if (width <= height) LETTER_SHORT_IN / LETTER_LONG_IN else LETTER_LONG_IN / LETTER_SHORT_IN

                val devA4 = abs(pageAspectRatio - fitA4)
                val devLetter = abs(pageAspectRatio - fitLetter)

                pageBounds = when {
                    devA4 <=  devLetter -> {
                        val frame = getA4Frame(pageBounds)
                        fitToPhysicalBounds(pageBounds, frame)
                    } else -> {
                        val frame = getLetterFrame(pageBounds)
                        fitToPhysicalBounds(pageBounds, frame)
                    }
                }
            }
            else -> {}
        }

        return pageBounds
    }


    /**
     * Returns a rect of a square with the longest A4 side.
     *
     * @return Square with the size of the longest A4 side
     */
    @JvmStatic
    fun getSquareA4(): RectF {
        return RectF(
            0f,
            0f,
            A4_LONG_IN,
            A4_LONG_IN
        )
    }

    /**
     * Scales [bounds] so that its physical size fits into the physical rect in inches
     *
     * @param bounds rect to be scaled
     * @param physicalBounds physical rect in inches
     * @return a scaled rect where [bounds] fits into [physicalBounds]
     */
    @JvmStatic
    fun fitToPhysicalBounds(bounds: RectF, physicalBounds: RectF): RectF {
        // Bounds units are treated as points. Taking the smaller axis scale keeps the aspect ratio
        // and both sides within the frame, and the result is in points. Example: 1000×1414 into
        // portrait A4 scales by about 0.5953, giving roughly 595×842.
        val scaleX = bounds.width() * PT_PER_INCH_INV

        val widthScale= physicalBounds.width() / scaleX
        val heightScale = physicalBounds.height() / (bounds.height() * PT_PER_INCH_INV)

        val maxSize = min(widthScale, heightScale)
        return RectF(0f, 0f, bounds.width() * maxSize, bounds.height() * maxSize)
    }

    /**
     * Returns the US letter frame size from the given bounds.
     *
     * The frame size depends on the rotation of the bounds.
     *
     * @param bounds bounds of the image
     * @return US letter frame size in inches, in the orientation of the bounds
     */
    @JvmStatic
    fun getLetterFrame(bounds: RectF): RectF {
        // Landscape orientation
        return if (bounds.width() > bounds.height()) {
            RectF(
                0f,
                0f,
                LETTER_LONG_IN,
                LETTER_SHORT_IN
            )
        } else {
            // Square bounds get the portrait frame.
            RectF(
                0f,
                0f,
                LETTER_SHORT_IN,
                LETTER_LONG_IN
            )
        }
    }

    /**
     * Only the orientation of width and height matters, squares count as portrait, and the result
     * is in points.
     */
    fun getA4Size(width: Int, height: Int) : RectF{
        val imageWidth = if (width <= height) A4_SHORT_PT else A4_LONG_PT
        val imageHeight = if (width <= height) A4_LONG_PT else A4_SHORT_PT

        return RectF(0f, 0f, imageWidth, imageHeight)
    }

    fun fitA4Rect(rotatedRect: RectF): RectF {
        return fitToPhysicalBounds(rotatedRect, getA4Frame(rotatedRect))
    }

    fun getLetterSize(width: Int, height: Int) : RectF {
        val imageWidth = if (width <= height) LETTER_SHORT_PT else LETTER_LONG_PT
        val imageHeight = if (width <= height) LETTER_LONG_PT else LETTER_SHORT_PT
        return RectF(0f, 0f, imageWidth, imageHeight)
    }

    fun fitLetterRect(rotatedRect: RectF): RectF {
        return fitToPhysicalBounds(rotatedRect, getLetterFrame(rotatedRect))
    }
}
