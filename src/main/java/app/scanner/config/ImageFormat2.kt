package app.scanner.config

/** Describes image formats.  */
enum class ImageFormat2 {
    /** JPEG image.  */
    JPG,
    /** PNG image.  */
    PNG,
}
