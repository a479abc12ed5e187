package barcode.config2

/**
 * Different kinds of extensions supported by the SDK.
 */
enum class ExtensionType {
    /**
     * This means that an UPC/EAN extension was decoded as part of the barcode.
     */
    UpcEanExtension
}
