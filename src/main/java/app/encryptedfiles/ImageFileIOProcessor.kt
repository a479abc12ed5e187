package app.encryptedfiles

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * The storage format is set by the implementation, so read a file back through the same
 * implementation that wrote it.
 */
interface ImageFileIOProcessor {

    /**
     * Reads the bitmap from a file path with the required [options]
     * and returns the resulting bitmap. If [options] is null, the image will be loaded in the original, unscaled size.
     */
    @Throws(IOException::class)
    fun readBitmap(source: File, options: BitmapFactory.Options? = null): Bitmap?

    /**
     * Reads the bitmap from the file url with the required [options]
     * and returns the resulting bitmap. If [options] is null, the image will be loaded in the original, unscaled size.
     */
    @Throws(IOException::class)
    fun readBitmap(sourceUri: Uri, options: BitmapFactory.Options? = null): Bitmap?

    /**
     * Writes a [bitmap] to a file path [destination].
     */
    @Throws(IOException::class)
    fun writeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File)
}
