package io.gallero.sdk.persistence

import android.app.Application
import io.gallero.sdk.util.StorageUtils
import java.io.File
import java.io.IOException

class DraftPageStorage internal constructor(
    application: Application,
    pageStorageSettings: PageStorageSettings
) :
    AbstractDraftPageStorage(application, pageStorageSettings) {
    /**
     * Always under the app's "gallero-sdk" files subdirectory; the custom path preference is not
     * consulted.
     */
    override val pagesDirectory: File
        @Throws(IOException::class)
        get() {
        return StorageUtils.getSubdirectory(
            StorageUtils.getFilesSubdirectory(
                this.application,
                "gallero-sdk"
            ).path, directoryName
        )
    }
}
