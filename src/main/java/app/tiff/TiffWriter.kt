/*
 * Produces TIFF data from a list of files or from bitmaps in memory, using a NativeTIFFWriter and
 * writing the bytes through the injected FileStore. Encrypted source files are decoded into
 * bitmaps and routed through the bitmap path. Plain files go straight to the native writer. A null
 * from the native writer becomes an IOException. The save methods log it and return false, while
 * encodeTiffFromImages lets it reach the caller.
 */
package app.tiff

import android.graphics.Bitmap
import app.encryptedfiles.FileStore
import io.gallero.sdk.util.log.Logger
import io.gallero.tiffwriter.NativeTIFFWriter
import java.io.File
import java.io.IOException
import logging.LoggerFactory
import tiff.TiffOptions
import tiff.toWriterParameters

/**
 * One NativeTIFFWriter is created per instance and reused by every call.
 */
class TiffWriter(val fileIOProcessor: FileStore) {

    private val tiffWriter = NativeTIFFWriter()
    private val logger: Logger = LoggerFactory.getLogger()

    fun saveTiffFromFiles(
        sourceFiles: List<File>,
        sourceFilesEncrypted: Boolean,
        targetFile: File,
        parameters: TiffOptions
    ): Boolean {
        try {
            // All encrypted sources are decoded into memory first. If any single file cannot be
            // read, the job stops before anything is written.
            if (sourceFilesEncrypted) {
                val images = sourceFiles.map {
                    fileIOProcessor.readBitmap(it)
                        ?: throw IOException("TIFF generation failed! One of the source images files not found.")
                }.toTypedArray()
                // saveTiffFromImages catches and logs its own IOException, so the outer catch here
                // only sees decoding failures.
                return this.saveTiffFromImages(images, targetFile, parameters)
            } else {
                val result =
                    tiffWriter.writeTIFFFromFiles(sourceFiles, parameters.toWriterParameters())
                        ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
                fileIOProcessor.writeBytes(result, targetFile)
                return true
            }
        } catch (e: IOException) {
            // Only IOException is caught, so any other exception still propagates.
            logger.logException(e)
            return false
        }
    }

    fun saveTiffFromImages(
        images: Array<Bitmap>,
        targetFile: File,
        parameters: TiffOptions
    ): Boolean {
        return try {
            val result =
                tiffWriter.writeTIFFFromImages(images, parameters.toWriterParameters())
                    ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
            fileIOProcessor.writeBytes(result, targetFile)
            true
        } catch (e: IOException) {
            logger.logException(e)
            false
        }
    }

    @Throws(IOException::class)
    fun encodeTiffFromImages(images: Array<Bitmap>, parameters: TiffOptions): ByteArray {
        val result = tiffWriter.writeTIFFFromImages(images, parameters.toWriterParameters())
            ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
        return result
    }
}
