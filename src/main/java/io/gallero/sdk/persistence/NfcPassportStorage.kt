/*
 * Locates the directory that holds NFC passport scan results and can empty it. The directory is
 * resolved again on every access, reading the default shared preferences each time. clearImages
 * lists that directory and deletes its entries.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.util.StorageUtils
import logging.LoggerFactory
import java.io.File
import java.io.IOException

class NfcPassportStorage(private val application: Application) {

    @get:Throws(IOException::class)
    val imagesDirectory: File
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(application)
            val customPath = preferences.getString("CUSTOM_SDK_FILES_PATH", "")
            // Uses the custom path only when ensureDirectory accepts it; otherwise it falls back
            // to the app's "gallero-sdk" files subdirectory.
            return if (StorageUtils.ensureDirectory(customPath)) {
                StorageUtils.getSubdirectory(
                    customPath,
                    NFC_PASSPORT_DIR
                )
            } else {
                StorageUtils.getSubdirectory(
                    StorageUtils.getFilesSubdirectory(
                        application,
                        "gallero-sdk"
                    ).path, NFC_PASSPORT_DIR
                )
            }
        }

    /**
     * Deletes all files from this storage.
     */
    fun clearImages() {
        try {
            // Only direct children are removed, and File.delete() leaves non-empty subdirectories
            // in place; a null listing or a failure to resolve the directory ends in an exception
            // that is caught and logged.
            val files: Array<File> = imagesDirectory.listFiles()
            for (f in files) {
                f.delete()
            }
        } catch (e: Exception) {
            LoggerFactory.getLogger().logException(e)
        }

    }

    companion object {
        const val NFC_PASSPORT_DIR = "nfc_passport_scan_results"
    }
}
