package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.util.StorageUtils
import logging.LoggerFactory
import java.io.File
import java.io.IOException

/**
 * Manages the directory where barcode images are stored
 **/
class BarcodeImageStorage(
    val application: Application
) {
    private val barcodeImagesFolderName = "barcode_images"

    @Throws(IOException::class)
    fun getBarcodeImagesDirectory(): File {
        val prefs = PreferenceManager.getDefaultSharedPreferences(application)
        val customPagesDirectory = prefs.getString("CUSTOM_SDK_FILES_PATH", "")
        // The custom path from preferences is used only when ensureDirectory accepts it. An unset
        // key reads as "", and then the fallback path is gallero-sdk/barcode_images under the app
        // files directory.
        return if (StorageUtils.ensureDirectory(customPagesDirectory)) {
            StorageUtils.getSubdirectory(customPagesDirectory, barcodeImagesFolderName)
        } else {
            // fall back to internal directory:
            StorageUtils.getSubdirectory(
                StorageUtils.getFilesSubdirectory(
                    application,
                    "gallero-sdk"
                ).path,
                barcodeImagesFolderName
            )
        }
    }

    /**
     * Failures are logged and never rethrown.
     */
    fun clearBarcodeImages() {
        try {
            // Only top-level entries are deleted. File.delete leaves non-empty subdirectories in
            // place.
            getBarcodeImagesDirectory().listFiles().forEach {
                it.delete()
            }
        } catch (e: Exception) {
            LoggerFactory.getLogger().logException(e)
        }
    }


}
