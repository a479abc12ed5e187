package de.torvonia.amg

import android.app.Application
import io.reactivex.c_2
import io.reactivex.schedulers.b_2
import java.io.File
import app.init.ApplicationInitializer

/**
 * Deletes the temporary file storage folder during app launch.
 */
internal class StartupTempCleaner : ApplicationInitializer {
    override fun initialize(application: Application) {
        // A missing folder is not treated as an error, because the result of deleteRecursively is
        // ignored.
        c_2.S {
            File(application.filesDir, "filestorage/temp").deleteRecursively()
        }
            .K0(b_2.d())
            .G0()
    }
}
