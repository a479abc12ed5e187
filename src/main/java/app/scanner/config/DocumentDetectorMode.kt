package app.scanner.config

/**
 * Used by GalleroSdkJsonConfiguration.documentDetectorMode, which may also be null.
 */
enum class DocumentDetectorMode () {
    ML_BASED,
    EDGE_BASED;
}
