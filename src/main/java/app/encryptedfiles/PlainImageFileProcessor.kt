package app.encryptedfiles

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import logging.LoggerFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Provides methods for handling images and other binary data to and from the file system. Does NOT provide data encryption.
 *
 * @constructor Creates a [PlainImageFileProcessor] with a [Context]
 */
class PlainImageFileProcessor(val context: Context) : FileStore {
    val logger = LoggerFactory.getLogger()
    override var enabled: Boolean = false

    /**
     * Decode a bitmap from the file system.
     *
     * @param sourceUri the image source [Uri]
     * @param options [BitmapFactory.Options]
     * @return a [Bitmap] read from a file, or null
     */
    override fun readBitmap(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        if (!File(sourceUri.path).exists()) {
            throw SourceFileDoesNotExistException()
        }

        return BitmapFactory.decodeFile(sourceUri.path, options)
    }

    /**
     * Decode a bitmap from the file system.
     *
     * @param source the image source [File]
     * @param options [BitmapFactory.Options]
     * @return a [Bitmap] read from a file, or null
     */
    override fun readBitmap(source: File, options: BitmapFactory.Options?): Bitmap? {
        val uri = Uri.fromFile(source)
        return readBitmap(uri, options)
    }

    /**
     * Compress a bitmap using a [Bitmap.CompressFormat], a quality score, and write the bitmap to a file.
     *
     * @param bitmap the [Bitmap] to write.
     * @param compressFormat the [Bitmap.CompressFormat] for the bitmap
     * @param quality a quality score for the final image
     * @param destination the destination [File] to write the [Bitmap] to.
     */
    override fun writeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File) {
        if (destination.exists())
            destination.delete()

        FileOutputStream(destination).use { out ->
            bitmap.compress(compressFormat, quality, out)
        }
    }

    /**
     * Writes a [ByteArray] to a file
     *
     * @param byteArray the [ByteArray] to write
     * @param destination a [File] to write to.
     */
    override fun writeBytes(byteArray: ByteArray, destination: File) {
        if (destination.exists())
            destination.delete()

        destination.writeBytes(byteArray)
    }

    /**
     * Read a [File] as a [ByteArray]
     *
     * @return a [ByteArray] with the contents of the file.
     */
    override fun readBytes(source: File): ByteArray? {
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }

        return source.readBytes()
    }

    /**
     * Copy one file to another destination
     *
     * @param source the source [File]
     * @param destination the destination [File]
     */
    override fun copyFile(source: File, destination: File) {
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }

        source.copyTo(destination, true)
    }

    /**
     * Open an input stream for an unencrypted [File]
     *
     * @param sourceFile the source [File]
     * @return an [InputStream] object.
     */
    override fun openInputStream(sourceFile: File): InputStream {
        return FileInputStream(sourceFile)
    }

    /**
     * Open an output stream for an unencrypted [File]
     *
     * @param destinationFile the destination [File]
     * @return an [OutputStream] object.
     */
    override fun openOutputStream(destinationFile: File): OutputStream {
        return FileOutputStream(destinationFile)
    }
}
