package app.scanner.config

/**
 * The key length for AES encryption of output files. It works together with fileEncryptionPassword
 * in GalleroSdkJsonConfiguration.
 */
enum class FileEncryptionMode {
    AES128,
    AES256
}
