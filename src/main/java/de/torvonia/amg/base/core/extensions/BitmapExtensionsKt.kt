/*
 * Bitmap helpers for orientation and size. applyExifRotation reads the whole image at uri into
 * memory. getExifRotation maps its EXIF orientation tag to 90, 180 or 270 degrees, and rotate
 * builds a rotated, filtered copy. scaleToFit resizes to fit a box, enlarging too, while keeping
 * the aspect ratio.
 */
package de.torvonia.amg.base.core.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.IOException

private const val ROTATION_90 = 90
private const val ROTATION_180 = 180
private const val ROTATION_270 = 270

/**
 * Returns this unchanged when the stream is null, or when the tag is absent or not a plain
 * rotation; flipped orientations also count as 0.
 */
@SuppressLint("Recycle")
@Throws(IOException::class)
fun Bitmap.applyExifRotation(context: Context, uri: Uri): Bitmap {
    var transformedBitmap = this

    val inputStream = context.contentResolver.openInputStream(uri)
    val rotation = inputStream?.use { it.readBytes() }?.let {
        getExifRotation(it)
    } ?: 0

    if (rotation != 0) {
        transformedBitmap = rotate(transformedBitmap, rotation.toFloat())
    }

    return transformedBitmap
}

@Throws(IOException::class)
private fun getExifRotation(byteArray: ByteArray): Int {
    val stream = ByteArrayInputStream(byteArray)
    val exif = ExifInterface(stream)
    ByteArrayInputStream(byteArray).close()
    val rotation = when (exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )
    ) {
        ExifInterface.ORIENTATION_ROTATE_90 -> ROTATION_90
        ExifInterface.ORIENTATION_ROTATE_180 -> ROTATION_180
        ExifInterface.ORIENTATION_ROTATE_270 -> ROTATION_270
        else -> 0
    }
    return rotation
}

private fun rotate(source: Bitmap, degrees: Float): Bitmap {
    val w = source.width
    val h = source.height
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true)
}

fun Bitmap.scaleToFit(maxWidth: Int, maxHeight: Int): Bitmap {
    // Non-positive bounds return the same bitmap, which also avoids a division by zero in
    // outRatio.
    if (maxHeight <= 0 || maxWidth <= 0) return this

    val inWidth = this.width
    val inHeight = this.height
    val inRatio = inWidth.toFloat() / inHeight.toFloat()
    val outRatio = maxWidth.toFloat() / maxHeight.toFloat()

    // Example: 400x200 (ratio 2.0) into 100x100 (ratio 1.0) takes the else branch, giving width
    // 100 and height 100 / 2.0 = 50.
    return if (outRatio > inRatio) {
        val outWidth = (maxHeight.toFloat() * inRatio).toInt()
        Bitmap.createScaledBitmap(this, outWidth, maxHeight, true)
    } else {
        val outHeight = (maxWidth.toFloat() / inRatio).toInt()
        Bitmap.createScaledBitmap(this, maxWidth, outHeight, true)
    }
}
