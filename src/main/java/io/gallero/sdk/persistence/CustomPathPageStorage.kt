package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.util.StorageUtils
import java.io.File
import java.io.IOException

/**
 * Persistence of pages in a subdirectory of the custom SDK files path.
 *
 * **Note**: an [IOException] is thrown when no custom SDK files path is set.
 **/
class CustomPathPageStorage(application: Application, pageStorageSettings: PageStorageSettings) :
    AbstractDraftPageStorage(
        application, pageStorageSettings
    ) {

    /**
     * There is no fallback to internal storage. An unset custom path reads as "", and any path
     * that ensureDirectory rejects ends in an IOException.
     */
    override val pagesDirectory: File
        @Throws(IOException::class)
        get() {
        val customPagesDirectory =
            PreferenceManager.getDefaultSharedPreferences(application)
                .getString("CUSTOM_SDK_FILES_PATH", "")
        if (StorageUtils.ensureDirectory(customPagesDirectory)) {
            // directoryName comes from AbstractDraftPageStorage, so drafts sit in that
            // subdirectory of the custom path.
            return StorageUtils.getSubdirectory(customPagesDirectory, directoryName)
        } else {
            throw IOException("Custom SDK files path cannot be empty.")
        }
    }

}
