/*
 * Empties the filestorage/temp folder at launch on an IO thread, so startup is not blocked.
 */
package de.torvonia.amg

import android.app.Application
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import app.init.ApplicationInitializer

/**
 * Deletes the temporary file storage folder during app launch.
 */
internal class StartupTempCleaner : ApplicationInitializer {
    override fun initialize(application: Application) {
        // No error callback is given, so failures go to the global RxJava handler.
        Completable.fromAction {
            File(application.filesDir, "filestorage/temp").deleteRecursively()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
