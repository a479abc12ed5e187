package io.gallero.sdk.persistence

import android.app.Application
import android.content.SharedPreferences
import blobs.BlobType
import io.gallero.sdk.util.StorageUtils
import java.io.File
import java.io.IOException

/**
 * Utility class for working with binaries to be stored / found in the SDK directory
 **/
class BinariesStorage(
    private val application: Application,
    private val preferences: SharedPreferences
) {
    /**
     * Gets the blobs directory, which can either be a custom directory or
     * the fall-back directory (subdirectory within SDK files directory)
     */
    val binariesDirectory: File
        /**
         * The path is recomputed from preferences on every access, so a changed custom path
         * applies at once.
         */
        @Throws(IOException::class)
        get() {
            val customPagesDirectory = preferences.getString("CUSTOM_SDK_FILES_PATH", "")
            // Unlike the other storages, this does not call ensureDirectory. Any non-empty custom
            // value is used as given, and null or empty falls back to gallero-sdk/binaries.
            return if (customPagesDirectory.isNullOrEmpty()) {
                StorageUtils.getSubdirectory(
                    StorageUtils.getFilesSubdirectory(
                        application,
                        "gallero-sdk"
                    ).path, BINARIES_FOLDER_NAME
                )
            } else {
                // try custom directory:
                StorageUtils.getSubdirectory(customPagesDirectory, BINARIES_FOLDER_NAME)
            }
        }

    /**
     * Resolve the location of a given blob file, which type is handled separately for OCR and other binaries.
     */
    @Throws(IOException::class)
    fun getBlobFile(blobType: BlobType): File =
        if (blobType.isOcrBlob) tessdataDirectory.resolve(blobType.filename)
        else binariesDirectory.resolve(blobType.filename)


    /**
     * Gets the tessdata directory inside the binaries directory
     */
    val tessdataDirectory: File
        @Throws(IOException::class)
        get() {
            // OCR blobs resolve to <binaries>/tessdata/<fileName>, so they follow the same
            // custom-or-fallback choice.
            return binariesDirectory.resolve("tessdata")
        }

    companion object {
        /**
         * Both branches of binariesDirectory use this name, so the custom and fallback layouts
         * match.
         */
        @Deprecated("")
        private const val BINARIES_FOLDER_NAME = "binaries"
    }
}
