/*
 * Sets up the scanner feature: it lazily builds its own Koin container from ScannerModule,
 * initializes the Gallero SDK inside a scanner folder under the app's files directory, and wipes
 * stored page and document files in the background. start must run first. It creates the folder,
 * initializes the SDK, launches the cleanup, then publishes the object as the static instance and
 * completes the deferred that awaitInstance callers suspend on. PageStore and DocumentHelper are
 * resolved lazily from the container, so the container is built on their first use.
 */
package de.torvonia.common.features.scannercore

import android.app.Application
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.di.ScannerModule
import de.torvonia.common.features.scannercore.domain.PageStore
import de.torvonia.common.features.scannercore.util.DocumentHelper
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.persistence.ImageFormat
import logging.AndroidLogger
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

class ScannerCore(
    private val application: Application,
    private val dispatchers: DispatcherProvider,
) {

    companion object {
        const val SCANNER_VERSION = 12
        const val BUFFER_SIZE = 1048576
        const val SCANNER_DIR_NAME = "scanner"
        const val SNAPPING_DOCUMENTS_DIR_NAME = "snapping_documents"
        const val SNAPPING_PAGES_DIR_NAME = "snapping_pages"
        private const val JPEG_QUALITY = 900
        /**
         * Assigned only at the end of start, so requireInstance throws IllegalStateException until
         * start has run.
         */
        private var instance: ScannerCore? = null

        fun requireInstance(): ScannerCore =
            instance ?: throw IllegalStateException("ScannerCore not initialized")
    }

    private val scannerDir = File(application.filesDir, SCANNER_DIR_NAME)

    /**
     * The documents and pages folders sit inside scannerDir, so deleting them leaves the SDK's own
     * files directory in place.
     */
    private val documentsDir = File(scannerDir, SNAPPING_DOCUMENTS_DIR_NAME)

    private val pagesDir = File(scannerDir, SNAPPING_PAGES_DIR_NAME)

    /**
     * Resolved on first access; that first access also builds the Koin application below.
     */
    private val pageStore: PageStore by lazy {
        koinInstance.get<PageStore>()
    }

    private val scannerUtils: DocumentHelper by lazy {
        koinInstance.get<DocumentHelper>()
    }

    /**
     * koinApplication creates a standalone container that is not registered as the global Koin.
     * Its modules get the same DispatcherProvider used here for IO work.
     */
    private val koin: KoinApplication by lazy {
        koinApplication {
            androidContext(application)
            modules(
                ScannerModule.createScannerModule(
                    dispatchers
                )
            )
        }
    }

    val koinInstance: Koin
        get() = koin.koin

    /** Completed by [start] once this core is published. */
    private val started = CompletableDeferred<Unit>()

    /** Suspends until [start] has run, so that the scanner's SDK and page storage are set up. */
    suspend fun awaitInstance(): ScannerCore {
        // If start is never called, this suspends forever. Once the deferred is complete, every
        // caller resumes with the same object.
        started.await()
        return this
    }

    fun start(galleroLicenseKey: String, logEnabled: Boolean = false) {
        // The folder must exist before the SDK is pointed at it as its files directory.
        ensureScannerDirExists()
        initGallero(galleroLicenseKey, logEnabled)
        // The deletion is only launched here, so start returns and publishes the instance before
        // the files are gone.
        deleteScannerFiles()
        instance = this
        started.complete(Unit)
    }

    // Removes stored page photos and documents in the background.
    private fun deleteScannerFiles() {
        // The coroutine is not tied to any lifecycle; each deletion switches to the IO dispatcher
        // itself.
        GlobalScope.launch {
            deletePhotoFiles()
            deletePdfFiles()
        }
    }

    private fun ensureScannerDirExists() {
        if (!scannerDir.exists()) {
            scannerDir.mkdir()
        }
    }

    suspend fun clearScannerData() {
        // Touching pageStore or scannerUtils here builds the Koin container if nothing has used it
        // yet.
        pageStore.clear()
        scannerUtils.clearFiles()
    }

    /**
     * Returns the Boolean from deleteRecursively, which is false when some entry could not be
     * deleted.
     */
    suspend fun deletePdfFiles() =
        withContext(dispatchers.io) {
            documentsDir.deleteRecursively()
        }

    suspend fun deletePhotoFiles() =
        withContext(dispatchers.io) {
            pagesDir.deleteRecursively()
        }

    suspend fun getLatestSnapshot() : ByteArray? {
        return scannerUtils.getDocumentByteArray()
    }

    // A failed SDK initialization is ignored.
    private fun initGallero(galleroLicenseKey: String, logEnabled: Boolean) {
        // runCatching swallows any exception from the builder chain, including a license failure,
        // and its result is discarded, so start still completes.
        runCatching {
            GalleroSDKInitializer()
                .setLogging(logEnabled)
                .setLogger(AndroidLogger(application))
                .setSdkFilesDirectory(application, scannerDir)
                .setPageStorageSettings(
                    PageStorageSettings.Builder()
                        .withImageFormat(ImageFormat.JPG)
                        .withPreviewTargetMax(900)
                        .build()
                )
                .setPrepareOcrBlobs(true)
                .setCameraEnabled(true)
                .setLicense(application, galleroLicenseKey)
                .initialize(application)
        }
    }


}
