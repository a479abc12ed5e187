package io.gallero.sdk

import android.app.Application
import android.preference.PreferenceManager
import android.util.Log
import blobs.BlobFiles
import blobs.BlobManager
import blobs.BlobType
import contour.config.ContourDetectorConfig
import app.encryptedfiles.FileStore
import draft.DocumentDraftExtractor
import app.imaging.BitmapProcessor
import app.imaging.BitmapProcessorConfig
import io.gallero.common.util.NativeLogger
import io.gallero.common.util.TensorFlowUtils
import io.gallero.sap.LicenseErrorHandler
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.di.SdkDependencyModule
import io.gallero.sdk.di.StorageModule
import io.gallero.sdk.exceptions.imageprocessing.ImageProcessorBlobRuntimeException
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.persistence.PageStorageConfig
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.util.log.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.application.SapManagerHolder
import logging.AndroidLogger
import logging.LoggerFactory
import logging.NoOpLogger
import common.model.Blob

/**
 * The class responsible for initializing the SDK.
 *
 * The [GalleroSDKInitializer] is used as the access point to configure logging, blob preparation,
 * storage and other features.
 * Here you can set a callback to precompile GPU models, enable/disable encrypted storage or
 * configure other features.
 *
 * How to initialize the SDK in your application:
 *
 * ```
 * GalleroSDKInitializer()
 *     .setLogging(BuildConfig.DEBUG) // enable debug logging only in debug builds
 *     // other configuration methods...
 *     .initialize(this)
 * ```
 */
public class GalleroSDKInitializer {

    private var nativeLoggingEnabled: Boolean = false
    protected var logEnabled: Boolean = false
    protected var logger: Logger? = null

    private var licenseKeySet: Boolean = false
    private var licenseErrorHandler: LicenseErrorHandler? = null

    private var prepareOcrBlobs: Boolean = false
    private var prepareMrzBlobs: Boolean = false
    private var preparePayFormBlobs: Boolean = false
    private var useGpu: Boolean = true
    private var useNnApi: Boolean = true
    private var precompileGpuModels = false
    private lateinit var precompilingGpuMlModelsCallback: () -> Unit
    private var contourDetectorType = ContourDetector.DetectorType.ML_BASED
    private var processorType = BitmapProcessor.ProcessorType.BASE
    private var ocrSettings = OcrSettings.Builder().build()
    private var cameraSettings = CameraUiSettings(true)
    private var textExtractor: DocumentDraftExtractor? = null
    /**
     * This scope is never cancelled, so launched work continues after initialize returns.
     */
    private val coroutineScope = MainScope()

    /**
     * Sets a custom extractor used to turn raw text into structured data fields.
     *
     * @param extractor an instance of your [DocumentDraftExtractor] implementation
     */
    public fun setTextExtractor(extractor: DocumentDraftExtractor): GalleroSDKInitializer {
        textExtractor = extractor
        return this
    }

    /**
     * Sets the OCR settings.
     *
     * For more details @see [OcrSettings]
     */
    public fun setOcrSettings(ocrSettings: OcrSettings): GalleroSDKInitializer {
        this.ocrSettings = ocrSettings
        return this
    }

    /**
     * Sets the camera UI settings.
     *
     * For more details @see [CameraUiSettings]
     */
    public fun setCameraEnabled(enable: Boolean): GalleroSDKInitializer {
        // A new settings object replaces the previous one, so the last call wins.
        cameraSettings = CameraUiSettings(enable)
        return this
    }

    /**
     * Sets the type of the document contour detector. The default is the ML based detector.
     */
    public fun setContourDetectorType(type: ContourDetector.DetectorType): GalleroSDKInitializer {
        contourDetectorType = type
        return this
    }

    /**
     * Sets the type of the image processor. The ML based processor requires the image processor model blobs.
     */
    public fun setProcessorType(type: BitmapProcessor.ProcessorType): GalleroSDKInitializer {
        processorType = type
        return this
    }

    /**
     * Initializes the SDK: sets up logging, loads the native libraries, sets up the license manager,
     * starts blob preparation and TensorFlow setup and returns the license status.
     */
    public fun initialize(application: Application): SdkLicenseInfo {
        // A logger from setLogger wins over the logEnabled flag. setLogging(false) stores a
        // NoOpLogger in the same field, so whichever of setLogging(false) and setLogger is called
        // last decides the logger.
        val logger = if (this.logger != null) this.logger!! else
            if (logEnabled) AndroidLogger(application) else NoOpLogger()
        LoggerFactory.setLogger(logger)

        // A key stored by an earlier run is removed unless setLicense was called on this instance.
        // The key therefore has to be set on every start to stay in effect.
        if (!licenseKeySet) {
            PreferenceManager.getDefaultSharedPreferences(application)
                .edit().remove("GALLERO_SDK_LICENSE_KEY").apply()
        }

        // Both native libraries are loaded before the native logger is attached and before the
        // license manager is set up.
        loadNativeLibraries()
        val sdkLogger = LoggerFactory.getLogger()
        if (nativeLoggingEnabled) {
            NativeLogger.setNativeLogger(sdkLogger)
        }

        SapManagerHolder.initialize(application)
        val sapManager = SapManagerHolder.requireSapManager()
        // The handler may be null if setLicenseErrorHandler was not called. The dispatcher
        // receives it together with the SDK logger.
        sapManager.setErrorHandler(LicenseErrorDispatcher(licenseErrorHandler, sdkLogger))
        // The flag is set before blob preparation and TensorFlow setup start and before the
        // settings below reach SdkDependencyModule. isInitialized can therefore read true while
        // blobs are still being fetched in the background.
        sdkInitialized = true

        // This only launches the task, so initialize returns before any blob is fetched.
        // Precompiling is launched after it on the same single-thread dispatcher. It therefore
        // starts only once blob preparation has finished.
        prepareBlobs(application)
        prepareTensorFlow(application)

        val licenseInfo = sapManager.licenseInfo
        sdkLogger.logWarning("GalleroSDKInitializer", licenseInfo.licenseStatusMessage)

        // textExtractor may be null when setTextExtractor was never called.
        SdkDependencyModule.documentDraftExtractor = textExtractor
        SdkDependencyModule.ocrSettings = ocrSettings
        SdkDependencyModule.cameraSettings = cameraSettings
        SdkDependencyModule.contourDetectorSettings = ContourDetectorConfig.Builder().type(contourDetectorType).build()
        SdkDependencyModule.imageProcessorSettings = BitmapProcessorConfig.Builder().withType(processorType).build()

        return licenseInfo
    }

    private fun prepareTensorFlow(application: Application) {
        TensorFlowUtils.prepareTensorFlow(useGpu, useNnApi)
        // precompilingGpuMlModelsCallback is lateinit and assigned only together with this flag.
        // Checking the flag keeps the callback from being read uninitialized.
        if (precompileGpuModels) {
            // Precompile in the background, then notify the callback on the main thread
            coroutineScope.launch(initDispatcher) {
                // Precompiled programs are written under the app's code cache directory.
                val cacheDir = application.codeCacheDir.absolutePath
                TensorFlowUtils.precompilePrograms(cacheDir)
                // The callback always runs on the main thread, after precompiling returns.
                withContext(Dispatchers.Main) { precompilingGpuMlModelsCallback() }
            }
        }
    }

    /**
     * Allows you to set an error handler that will be notified in case there was any problem
     * with your license key.
     *
     * For more details @see [io.gallero.sap.LicenseErrorHandler]
     */
    public fun setLicenseErrorHandler(licenseErrorHandler: LicenseErrorHandler): GalleroSDKInitializer {
        this.licenseErrorHandler = licenseErrorHandler
        return this
    }

    /**
     * Sets the SDK license key.
     *
     * @param license the SDK license key.
     */
    public fun setLicense(
        application: Application,
        license: String,
    ): GalleroSDKInitializer {
        // The key is written to default SharedPreferences right away, not on initialize.
        // licenseKeySet stops initialize from removing it again.
        PreferenceManager.getDefaultSharedPreferences(application)
            .edit().putString("GALLERO_SDK_LICENSE_KEY", license).apply()
        licenseKeySet = true
        return this
    }

    /**
     * Use this method to enable the logging of debug information.
     *
     * If you set it to false, a no-op logger is used.
     *
     * @param useLog Whether debug log output of the SDK is enabled or not.
     *  A good practice is to call this method with `BuildConfig.DEBUG` to enable logging only in debug builds.
     * @param enableNativeLogging If this parameter is set to "true", native logs are passed to the logger as well.
     */
    public fun setLogging(
        useLog: Boolean,
        enableNativeLogging: Boolean = false,
    ): GalleroSDKInitializer {
        if (useLog) Log.w("Gallero SDK", "Logging enabled in non-debug build, consider switching it off")
        logEnabled = useLog
        nativeLoggingEnabled = enableNativeLogging
        // This replaces any logger set earlier with setLogger. A setLogger call made after this
        // one still takes effect.
        if (!useLog) logger = NoOpLogger()
        return this
    }

    /**
     * This method allows you to provide a custom logger implementation.
     */
    public fun setLogger(logger: Logger): GalleroSDKInitializer {
        this.logger = logger
        return this
    }


    /**
     * Allows you to provide a custom location path for the OCR blobs.
     *
     * @param ocrBlobsPath the custom path to the OCR blobs folder.
     */
    public fun setOcrBlobsPath(application: Application, ocrBlobsPath: String): GalleroSDKInitializer {
        // Like the files directory, this value stays in preferences across launches. initialize
        // never clears it; only the license key is removed there.
        PreferenceManager.getDefaultSharedPreferences(application)
            .edit().putString("GALLERO_SDK_OCR_BLOBS_PATH", ocrBlobsPath).apply()
        return this
    }

    /**
     * Enables precompiling of the GPU programs on initialization.
     *
     * @param precompilingCallback invoked on the main thread once precompiling is done.
     */
    public fun setPrecompilingCallback(precompilingCallback: () -> Unit = {}): GalleroSDKInitializer {
        this.precompilingGpuMlModelsCallback = precompilingCallback
        this.precompileGpuModels = true
        return this
    }

    /**
     * Controls whether the SDK should automatically fetch the MRZ blobs on initialization.
     *
     * @param prepareMRZBlobs Bool option to download and use the MRZ blobs.
     */
    public fun setPrepareMrzBlobs(prepareMRZBlobs: Boolean): GalleroSDKInitializer {
        this.prepareMrzBlobs = prepareMRZBlobs
        return this
    }

    /**
     * Controls whether the SDK should automatically fetch the OCR language data and PDF font blobs
     * on initialization.
     *
     * @param prepareOCRLanguagesBlobs Boolean option that controls automatic downloading and use of OCR language data.
     */
    public fun setPrepareOcrBlobs(prepareOCRLanguagesBlobs: Boolean): GalleroSDKInitializer {
        this.prepareOcrBlobs = prepareOCRLanguagesBlobs
        return this
    }


    /**
     * Controls whether the SDK should automatically fetch the Pay Form blobs on initialization.
     *
     * @param preparePayFormBlobs Bool option to download and use the Pay Form blobs.
     */
    public fun setPreparePayFormBlobs(preparePayFormBlobs: Boolean): GalleroSDKInitializer {
        this.preparePayFormBlobs = preparePayFormBlobs
        return this
    }

    private fun loadNativeLibraries() {
        System.loadLibrary("tflite")
        System.loadLibrary("scanbotsdk")
    }

    private fun prepareBlobs(application: Application) {
        coroutineScope.launch(initDispatcher) { PrepareBlobsTask(application).run() }
    }

    inner class PrepareBlobsTask(val application: Application) {

        /**
         * Each blob is ensured independently. An IOException for one is logged and the rest are
         * still fetched, but any other exception stops the loop.
         */
        private fun fetchBlobs(blobs: Collection<Blob>, blobManager: BlobManager, logger: Logger) {
            blobs.forEach {
                try {
                    blobManager.ensureBlob(it)
                } catch (e: IOException) {
                    logger.logException(e)
                    logger.logDebug(
                        "PrepareBlobsTask",
                        "Could not fetch blob! /n Blob local path: ${it.localPath} /n " +
                                "Blob remote path: ${it.remotePath}"
                    )
                }
            }
        }

        /**
         * Listings are gathered first and downloaded afterwards. A type whose listing fails is
         * logged and skipped, and the others are still fetched.
         */
        private fun fetchBlobTypes(types: List<BlobType>, blobFactory: BlobFiles, blobManager: BlobManager, logger: Logger) {
            val blobs = mutableListOf<Blob>()
            types.forEach {
                try {
                    blobs.addAll(blobFactory.listBlobs(it))
                } catch (e: IOException) {
                    logger.logException(e)
                    logger.logDebug("PrepareBlobsTask", "Could not fetch $it blobs!")
                }
            }
            fetchBlobs(blobs, blobManager, logger)
        }

        private fun deleteLocalBlobs(blobManager: BlobManager) {
            try { blobManager.documentDetectorModel.delete() } catch (e: IOException) { /* Ok */ }
            try { blobManager.barcodeBinarizationModel.delete() } catch (e: IOException) { /* Ok */ }
            try { blobManager.filterPredictionModel.delete() } catch (e: IOException) { /* Ok */ }
            try { blobManager.barcodeDetectionModel.delete() } catch (e: IOException) { /* Ok */ }

            try { blobManager.idCardScannerModels.deleteRecursively() } catch (e: IOException) { /* Ok */ }
            try { blobManager.genericTextRecognizerModels.deleteRecursively() } catch (e: IOException) { /* Ok */ }
            try { blobManager.dcFormModels.deleteRecursively() } catch (e: IOException) { /* Ok */ }

            try { blobManager.blurEstimatorModel.delete() } catch (e: IOException) { /* Ok */ }
            try { blobManager.checkDigitModel.delete() } catch (e: IOException) { /* Ok */ }
        }

        fun run() {
            val composeSpec = GalleroSDK(application)
            val blobManager = composeSpec.createBlobManager()
            val blobFactory = composeSpec.getBlobFiles()
            val logger = LoggerFactory.getLogger()
            if (prepareOcrBlobs) {
                fetchBlobTypes(listOf(BlobType.OCR_BLOBS, BlobType.PDF_FONT), blobFactory, blobManager, logger)
            }
            if (prepareMrzBlobs) {
                fetchBlobTypes(listOf(BlobType.MRZ_CASCADE, BlobType.MRZ_TRAINEDDATA), blobFactory, blobManager, logger)
            }
            if (preparePayFormBlobs) {
                fetchBlobTypes(listOf(BlobType.BANKS_DATA), blobFactory, blobManager, logger)
            }
            // The missing-model check runs on the init thread. Its exception is never seen by the
            // caller of initialize, which has usually already returned.
            if (processorType == BitmapProcessor.ProcessorType.ML_BASED) {
                if (!blobFactory.hasBlobs(BlobType.IMAGE_PROCESSOR_MODELS)) {
                    throw ImageProcessorBlobRuntimeException("Could not fetch image processor Model blobs! Please, check that you added dependency on io.gallero:sdk-ml-imageprocessor-assets:VERSION")
                }
                fetchBlobTypes(listOf(BlobType.IMAGE_PROCESSOR_MODELS), blobFactory, blobManager, logger)
            }
            // This runs on every start, after fetching and regardless of the prepare flags. A
            // failure to delete one model is ignored and does not stop the remaining deletions.
            deleteLocalBlobs(blobManager)
        }

    }

    /**
     * Use this method to define the directory where the SDK will store its files.
     *
     * @param sdkFilesDirectory The folder to store the SDK data in.
     */
    public fun setSdkFilesDirectory(application: Application, sdkFilesDirectory: File): GalleroSDKInitializer {
        PreferenceManager.getDefaultSharedPreferences(application)
            .edit().putString("CUSTOM_SDK_FILES_PATH", sdkFilesDirectory.path).apply()
        return this
    }

    /**
     * Sets the page storage settings.
     *
     * @param pageStorageSettings an instance of [PageStorageSettings].
     */
    public fun setPageStorageSettings(pageStorageSettings: PageStorageSettings): GalleroSDKInitializer {
        // Applied to StorageModule at call time, not on initialize. The setting is global and
        // outlives this builder.
        StorageModule.setPageStorageSettings(pageStorageSettings)
        return this
    }

    /**
     * Allows to disable or enable the encryption used inside the SDK to store persistent files.
     *
     * @param enableFileEncryption whether the files are encrypted
     * @param fileIOProcessor Optional custom file IO processor; only applied when not null.
     */
    public fun setFileEncryption(
        enableFileEncryption: Boolean,
        fileIOProcessor: FileStore? = null,
    ): GalleroSDKInitializer {
        val pageStorageConfig = PageStorageConfig.Builder()
            .setEncryptionEnabled(enableFileEncryption)
        // Without a processor, the builder's own default is kept.
        if (fileIOProcessor != null) {
            pageStorageConfig.setFileIOProcessor(fileIOProcessor)
        }
        // The config goes to StorageModule immediately, so a later call replaces an earlier one.
        StorageModule.setFileStorageSettings(pageStorageConfig.build())
        return this
    }

    /**
     * Use it for controlling whether NNAPI should be used during inference with the SDK ML modules.
     *
     * @param enable boolean flag to use NNAPI
     */
    public fun setUseNnApi(enable: Boolean): GalleroSDKInitializer {
        this.useNnApi = enable
        return this
    }

    /**
     * Control whether GPU should be used during inference with the SDK ML modules.
     *
     * @param enable boolean flag to use GPU
     */
    @Suppress("KDocUnresolvedReference")
    public fun setUseGpu(enable: Boolean): GalleroSDKInitializer {
        this.useGpu = enable
        return this
    }

    public companion object {
        @JvmStatic
        public val isInitialized: Boolean
            get() = sdkInitialized

        /**
         * Process-wide and never reset to false; a second initialize call sets it again.
         */
        private var sdkInitialized: Boolean = false
        /**
         * One thread is shared by every initializer instance and is never shut down. Work launched
         * on it runs in launch order.
         */
        private val initDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
