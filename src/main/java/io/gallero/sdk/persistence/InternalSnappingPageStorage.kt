package io.gallero.sdk.persistence

import android.app.Application
import io.gallero.sdk.util.StorageUtils
import java.io.File
import java.io.IOException

class InternalSnappingPageStorage internal constructor(
    private val application: Application,
    pageStorageSettings: PageStorageSettings
) :
    AbstractPageStorage(pageStorageSettings) {
    private val directoryName: String = "snapping_pages"

    /**
     * Shares the "gallero-sdk" root with the draft directory, and the custom path preference is
     * not consulted.
     */
    override val pagesDirectory: File
        @Throws(IOException::class)
        get() {
        return StorageUtils.getSubdirectory(
            StorageUtils.getFilesSubdirectory(
                application,
                "gallero-sdk"
            ).path, directoryName
        )
    }
}
