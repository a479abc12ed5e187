/*
 * Wraps a native TIFF encoder held behind a handle created at construction. Each public method
 * converts files or bitmaps into plain arguments for one JNI call, which either writes the target
 * file and reports success or returns the encoded bytes. The handle is released only when the
 * object is finalized.
 */
package io.gallero.tiffwriter

import android.graphics.Bitmap

import io.gallero.tiffwriter.model.TIFFWriterParameters

import java.io.File

class NativeTIFFWriter {

    /**
     * This handle is passed to every native call and is never reassigned. The only place that
     * releases it is finalize.
     */
    private val nativePtr: Long = ctor()

    fun writeTIFFFromFiles(
        sourceFiles: List<File>,
        targetFile: File,
        parameters: TIFFWriterParameters
    ): Boolean {
        // The native side receives path strings, so the File list is flattened into an array that
        // keeps the caller's order.
        val sourceFilePaths = ArrayList<String>()
        for (file in sourceFiles) {
            sourceFilePaths.add(file.path)
        }
        return writeTIFFFromFilePaths(
            nativePtr,
            sourceFilePaths.toTypedArray(),
            targetFile.path,
            parameters
        )
    }

    fun writeTIFFFromImages(
        images: Array<Bitmap>,
        targetFile: File,
        parameters: TIFFWriterParameters
    ): Boolean {
        return writeTIFF(
            nativePtr,
            images,
            targetFile.path,
            parameters
        )
    }

    /**
     * This overload takes the same inputs as the file-writing one, but it returns the encoded TIFF
     * as a possibly null byte array instead of a success flag.
     */
    fun writeTIFFFromImages(
        images: Array<Bitmap>,
        parameters: TIFFWriterParameters
    ): ByteArray? {
        return writeTIFFToBuffer(
            nativePtr,
            images,
            parameters
        )
    }

    fun writeTIFFFromFiles(
        sourceFiles: List<File>,
        parameters: TIFFWriterParameters
    ): ByteArray? {
        val sourceFilePaths = ArrayList<String>()
        for (file in sourceFiles) {
            sourceFilePaths.add(file.path)
        }
        return writeTIFFFromFilePathsToBuffer(
            nativePtr,
            sourceFilePaths.toTypedArray(),
            parameters
        )
    }

    private external fun ctor(): Long

    private external fun dtor(nativePtr: Long)

    private external fun writeTIFFFromFilePaths(
        nativePtr: Long,
        sourceFilePaths: Array<String>,
        targetFilePath: String,
        parameters: TIFFWriterParameters
    ): Boolean

    private external fun writeTIFF(
        nativePtr: Long,
        bitmaps: Array<Bitmap>,
        targetFilePath: String,
        parameters: TIFFWriterParameters
    ): Boolean

    private external fun writeTIFFToBuffer(
        nativePtr: Long,
        bitmaps: Array<Bitmap>,
        parameters: TIFFWriterParameters
    ): ByteArray?

    private external fun writeTIFFFromFilePathsToBuffer(
        nativePtr: Long,
        sourceFilePaths: Array<String>,
        parameters: TIFFWriterParameters
    ): ByteArray?

    fun finalize() {
        // Frees the native object behind the handle when the garbage collector finalizes this
        // writer.
        dtor(nativePtr)
    }
}
