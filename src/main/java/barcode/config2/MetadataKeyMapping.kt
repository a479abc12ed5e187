/*
 * Converts a BarcodeMetadataKey into its ExtensionType, with no fallback branch.
 */
package barcode.config2

import io.gallero.barcodescanner.model.BarcodeMetadataKey

fun BarcodeMetadataKey.toExtensionType(): ExtensionType {
    return when (this) {
        BarcodeMetadataKey.UpcEanExtension -> ExtensionType.UpcEanExtension
    }
}
