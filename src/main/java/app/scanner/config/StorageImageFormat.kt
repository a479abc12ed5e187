package app.scanner.config

/** Describes image formats.  */
enum class StorageImageFormat {
    /** JPEG image.  */
    JPG,
    /** PNG image.  */
    PNG,
}
