package app.scanner.config

/**
 * Every field is nullable and mutable, so an instance can start empty and be filled step by step.
 * Nothing here checks that any value is set or in range, storageImageQuality included.
 */
data class GalleroSdkJsonConfiguration(
    var version: String?,
    var screen: String?,
    var loggingEnabled: Boolean?,
    var enableNativeLogging: Boolean?,
    // License key for the SDK.
    var licenseKey: String?,
    // Storage image quality value.
    var storageImageQuality: Int?,
    // Storage image file type.
    var storageImageFormat: StorageImageFormat?,
    // Storage root directory path
    var storageBaseDirectory: String?,
    var documentDetectorMode: DocumentDetectorMode?,
    // Optional encryption mode for document image output files.
    var fileEncryptionMode: FileEncryptionMode?,
    // Optional encryption password for document image output files.
    // See fileEncryptionMode.
    var fileEncryptionPassword: String?,
    // Set flag to use CameraX API on Android.
    var useCameraX: Boolean?,
    // Configures if GPU acceleration might be used for all image processing tasks.
    var allowGpuAcceleration: Boolean?,
    // Configures if optimized CPU threading might be used for all image processing tasks.
    var allowXnnpackAcceleration: Boolean?,
)
