/*
 * Decodes image content URIs into bitmaps through the given ContentResolver and returns one Result
 * per URI. A URI that fails to decode gives a failure entry and does not stop the rest of the
 * batch.
 */
package de.torvonia.common.features.scannercore.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

class BitmapLoader(private val contentResolver: ContentResolver) {
    private fun decodeBitmap(uri: Uri): Result<Bitmap> {
        return try {
            Result.success(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 (P) ImageDecoder is used; older versions fall back to
                    // MediaStore.Images.Media.getBitmap.
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(contentResolver, uri),
                    )
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                },
            )
        } catch (ex: Throwable) {
            // Every Throwable is caught here, errors included, so decodeBitmap never throws.
            Result.failure(ex)
        }
    }

    /**
     * The output keeps the input order and size, and an empty input gives an empty list.
     */
    fun loadBitmaps(data: List<Uri>): List<Result<Bitmap>> {
        val bitmaps: MutableList<Result<Bitmap>> = ArrayList()

        data.forEach {
            bitmaps.add(decodeBitmap(it))
        }

        return bitmaps
    }
}
