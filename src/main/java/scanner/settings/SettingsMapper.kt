/*
 * Parses a JSON string into a GalleroSdkJsonConfiguration with the SDK's Gson helper and copies
 * its fields onto a newly created GalleroSDKInitializer, which is then returned. Page storage,
 * logging and file encryption settings are always applied, while every other setting is applied
 * only when its field is non-null. Three when-mappers translate the configuration enums into SDK
 * enums; being exhaustive expressions, they stop compiling if a new constant gets no branch.
 */
package scanner.settings

import android.app.Application
import app.encryptedfiles.AesEncryptedImageFileProcessor
import app.scanner.config.DocumentDetectorMode
import app.scanner.config.FileEncryptionMode
import app.scanner.config.StorageImageFormat
import app.scanner.config.GalleroSdkJsonConfiguration
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.ui.configuration.json.GsonHelper
import java.io.File
import java.security.spec.InvalidKeySpecException

/**
 * The receiver is not read, so callers must use the returned initializer rather than the one they
 * called this on.
 */
@Throws(InvalidKeySpecException::class)
fun GalleroSDKInitializer.applyJson(application: Application, input: String) : GalleroSDKInitializer {

    // Parsing runs before any SDK call, so malformed JSON throws before anything is configured.
    val configuration = GsonHelper.prepareGson()
        .fromJson(input, GalleroSdkJsonConfiguration::class.java)

    val sdkInitializer = GalleroSDKInitializer()
    // Page Storage Settings
    val builder = PageStorageSettings.Builder()
    // A missing format or quality leaves the builder's own default in place.
    configuration.storageImageFormat?.let {
        builder.withImageFormat(it.toImageFormat())
    }
    configuration.storageImageQuality?.let {
        builder.withImageQuality(it.toInt())
    }

    // Storage settings are set even when both fields are absent, carrying only builder defaults.
    sdkInitializer.setPageStorageSettings(builder.build())

    // Logging Configurations
    val isLoggingEnabled = configuration.loggingEnabled?:false
    val enableLogging = isLoggingEnabled
    val enableNativeLogging = configuration.enableNativeLogging?:false

    sdkInitializer.setLogging(enableLogging, enableNativeLogging)

    // Document Detector Mode Configurations
    configuration.documentDetectorMode?.let {
        sdkInitializer.setContourDetectorType(
            it.toContourDetectorMode()
        )
    }

    // File Encryption Configurations
    val processor = configuration.fileEncryptionMode?.let {
        AesEncryptedImageFileProcessor(
            password = configuration.fileEncryptionPassword?:"",
            mode = it.toEncryptionType()
        )
    }
    // Encryption is enabled exactly when a mode is configured, so the flag and a non-null
    // processor always agree.
    sdkInitializer.setFileEncryption(configuration.fileEncryptionMode != null, processor)

    // Storage Base Directory
    configuration.storageBaseDirectory?.let {
        // The configured path is wrapped as given, whether relative or absolute.
        sdkInitializer.setSdkFilesDirectory(application, File(it))
    }
    // Use CameraX
    configuration.useCameraX?.let {
        sdkInitializer.setCameraEnabled(it)
    }
    // License Key
    configuration.licenseKey?.let {
        sdkInitializer.setLicense(application, it)
    }
    // GPU Acceleration
    configuration.allowGpuAcceleration?.let {
        sdkInitializer.setUseGpu(it)
    }
    // Xnnpack Acceleration
    configuration.allowXnnpackAcceleration?.let {
        sdkInitializer.setUseNnApi(it)
    }
    return sdkInitializer
}

/**
 * Maps AES128 and AES256 one-to-one onto the processor's key sizes.
 */
fun FileEncryptionMode.toEncryptionType(): AesEncryptedImageFileProcessor.AesKeySize =
    when (this) {
        FileEncryptionMode.AES128 -> AesEncryptedImageFileProcessor.AesKeySize.AES128
        FileEncryptionMode.AES256 -> AesEncryptedImageFileProcessor.AesKeySize.AES256
    }

/**
 * Maps ML_BASED and EDGE_BASED one-to-one onto the SDK detector types.
 */
fun DocumentDetectorMode.toContourDetectorMode() : ContourDetector.DetectorType =
    when(this) {
        DocumentDetectorMode.ML_BASED -> ContourDetector.DetectorType.ML_BASED
        DocumentDetectorMode.EDGE_BASED -> ContourDetector.DetectorType.EDGE_BASED
    }

/**
 * Maps JPG and PNG one-to-one onto the SDK storage image formats.
 */
fun StorageImageFormat.toImageFormat() : io.gallero.sdk.persistence.ImageFormat =
    when (this){
        StorageImageFormat.JPG -> io.gallero.sdk.persistence.ImageFormat.JPG
        StorageImageFormat.PNG ->  io.gallero.sdk.persistence.ImageFormat.PNG
    }
