/*
 * Places snapping pages in the snapping_pages subdirectory of the custom SDK files path from
 * default shared preferences. The base class gets the page settings, and this class only supplies
 * pagesDirectory.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.util.StorageUtils
import java.io.File
import java.io.IOException

/**
 * Persistence for snapping pages in a subdirectory of the custom SDK files path
 */
class SnappingPageStorage(
    private val application: Application,
    pageStorageSettings: PageStorageSettings
) : AbstractPageStorage(pageStorageSettings) {

    private val snappingPagesFolderName = "snapping_pages"

    override val pagesDirectory: File
        @Throws(IOException::class)
        get() {
        // Preferences are read again on every access, so a changed path applies on the next read.
        val customPagesPath = PreferenceManager.getDefaultSharedPreferences(application)
            .getString("CUSTOM_SDK_FILES_PATH", "")
        // There is no internal fallback, so a path that ensureDirectory rejects makes every read
        // throw.
        if (StorageUtils.ensureDirectory(customPagesPath)) {
            return StorageUtils.getSubdirectory(customPagesPath, snappingPagesFolderName)
        } else {
            throw FileAccessException("Custom SDK files path cannot be empty.")
        }
    }

}
