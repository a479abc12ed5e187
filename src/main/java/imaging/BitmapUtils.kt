/*
 * Static bitmap helpers for decoding, sampling, scaling, saving, converting drawables and
 * measuring content bounds, exposed to Java through @JvmStatic. Both sampled decoders work in two
 * passes. A bounds-only decode fills Options.outWidth/outHeight, calculateSampleSizeFromOptions
 * turns those into inSampleSize through calculateSampleSize, and a second decode allocates the
 * reduced bitmap. scaleBitmap applies the same power-of-two rule to a bitmap that is already
 * decoded. The object keeps no state between calls.
 */
package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import annotations.PublicApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

object BitmapUtils {
    /**
     * Calculates sample size involving uncertainty about orientation
     */
    @JvmStatic
    @PublicApi
    fun calculateSampleSize(reqWidth: Int, reqHeight: Int, width: Int, height: Int): Int {
        var reqWidth = reqWidth
        var reqHeight = reqHeight

        val isBitmapHorizontal = width > height
        val isSizeRequestedHorizontal = reqWidth > reqHeight

        // The request is turned to match the bitmap's orientation. For a 3000x4000 bitmap and a
        // 1000x800 request, the request becomes 800x1000, so long side is compared with long side.
        // A square counts as not horizontal.
        if (isBitmapHorizontal != isSizeRequestedHorizontal) {
            // swap width and height
            val tmp = reqWidth
            reqWidth = reqHeight
            reqHeight = tmp
        }

        var inSampleSize = 1

        // A bitmap already within the request on both sides keeps a sample size of 1.
        if ((height > reqHeight) || (width > reqWidth)) {

            // Trace for a 4000x3000 bitmap and a 1000x800 request: the halves are 2000 and 1500.
            // At 1 both exceed the request, so the size doubles to 2. At 2, 1500/2 = 750 is not
            // above 800, so the loop stops and returns 2.
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) > reqHeight) && ((halfWidth / inSampleSize) > reqWidth)) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    @JvmStatic
    @PublicApi
    fun calculateSampleSizeFromOptions(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val width = options.outWidth
        val height = options.outHeight
        return calculateSampleSize(reqWidth, reqHeight, width, height)
    }

    @JvmStatic
    @PublicApi
    @Throws(IOException::class)
    fun saveToFile(bitmap: Bitmap, format: Bitmap.CompressFormat?, quality: Int, file: File?) {
        // use closes the stream even when compress throws; an IOException from opening the file
        // reaches the caller.
        FileOutputStream(file).use { stream ->
            bitmap.compress(
                format,
                quality,
                stream
            )
        }
    }

    @JvmStatic
    @PublicApi
    fun decodeSampledResource(
        res: Resources?,
        imageRes: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        if (imageRes <= 0) {
            return null
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, the decode allocates no pixels and only fills outWidth and
        // outHeight, which the sample-size step reads, so this pass must come first.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, imageRes, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSizeFromOptions(options, targetWidth, targetHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, imageRes, options)
    }

    @JvmStatic
    @PublicApi
    fun scaleBitmap(image: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
        // The divisions below are integer divisions, so a 1001-pixel side with sample size 2
        // becomes 500; with sample size 1 the copy keeps the original dimensions.
        var image = image ?: return null
        val inSampleSize = calculateSampleSize(targetWidth, targetHeight, image.width, image.height)
        image = Bitmap.createScaledBitmap(
            image,
            image.width / inSampleSize,
            image.height / inSampleSize,
            false
        )
        return image
    }

    @JvmStatic
    @PublicApi
    fun decodeSampledByteArray(
        image: ByteArray?,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        if (image == null) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(image, 0, image.size, options)

        options.inSampleSize = calculateSampleSizeFromOptions(options, targetWidth, targetHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(image, 0, image.size, options)
    }

    @JvmStatic
    @PublicApi
    fun decodeSampledFile(
        path: String?,
        options: BitmapFactory.Options?
    ): Bitmap? {
        // Null, empty, missing or non-regular-file paths return null. The caller's options go to
        // decodeFile unchanged, so any sampling must already be set in them.
        if (path == null || path.isEmpty()) {
            return null
        }

        val file = File(path)
        if (!file.exists() || !file.isFile) {
            return null
        }

        return BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    @PublicApi
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        var bitmap: Bitmap

        // A BitmapDrawable with a bitmap yields a mutable ARGB_8888 copy rather than the
        // drawable's own bitmap.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }

        // A 1x1 bitmap is used when the drawable reports no positive intrinsic size, so
        // createBitmap never gets a zero or negative dimension.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            bitmap =
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // Bounds match the canvas so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    @PublicApi
    fun readBounds(path: String?): Rect {
        val rect =
            Rect()
        val bmpFactoryOptions = BitmapFactory.Options()
        bmpFactoryOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bmpFactoryOptions)
        // Indexed assignment is Kotlin's set operator, here calling Rect.set(0, 0, outWidth,
        // outHeight).
        rect[0, 0, bmpFactoryOptions.outWidth] = bmpFactoryOptions.outHeight
        return rect
    }

    @JvmStatic
    @PublicApi
    @Throws(NullPointerException::class)
    fun getContentBounds(bitmap: Bitmap?): Rect {
        if (bitmap == null) {
            throw NullPointerException("Bitmap is null")
        }

        // left and top start at the far edges and right and bottom at 0, so each pixel whose ARGB
        // value is not 0 pushes them outward. right and bottom end as indices of the last such
        // pixel, not one past it. If every pixel is 0, the result is Rect(width, height, 0, 0).
        var left = bitmap.width
        var top = bitmap.height
        var right = 0
        var bottom = 0
        for (i in 0 until bitmap.height) {
            for (j in 0 until bitmap.width) {
                if (bitmap.getPixel(j, i) != 0) {
                    if (j < left) {
                        left = j
                    }
                    if (i < top) {
                        top = i
                    }
                    if (j > right) {
                        right = j
                    }
                    if (i > bottom) {
                        bottom = i
                    }
                }
            }
        }

        return Rect(left, top, right, bottom)
    }

    @JvmStatic
    @PublicApi
    fun isUsable(bitmap: Bitmap?): Boolean {
        return bitmap != null && !bitmap.isRecycled
    }

    @JvmStatic
    @PublicApi
    fun scaleToFit(image: Bitmap, maxHeight: Int, maxWidth: Int): Bitmap {
        // Note the parameter order: height comes before width. The smaller ratio keeps the aspect
        // ratio. Example: 2000x1000 with maxWidth 800 and maxHeight 500 gives min(0.4, 0.5) = 0.4,
        // so the result is 800x400. Images already within both limits come back as the same
        // instance and are never enlarged.
        if (maxHeight < image.height || maxWidth < image.width) {
            val scale = min(
                maxWidth / image.width.toFloat(),
                maxHeight / image.height.toFloat()
            )
            return Bitmap.createScaledBitmap(
                image,
                (scale * image.width).roundToInt(),
                (scale * image.height).roundToInt(),
                false
            )
        }
        return image
    }
}
