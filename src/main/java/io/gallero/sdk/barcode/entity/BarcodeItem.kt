package io.gallero.sdk.barcode.entity

import android.graphics.Bitmap
import android.os.Parcelable
import barcode.config2.BarcodeFormat
import barcode.config2.ExtensionType
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * The representation of the Barcode.
 *
 * #### Java example:
 * ```java
 * BarcodeItem barcodeItem = barcodeItems.get(0);
 * // returns the parsed text
 * String text = barcodeItem.getTextWithExtension();
 *
 * // returns the format
 * BarcodeFormat format = barcodeItem.getBarcodeFormat();
 * ```
 * #### Kotlin Example:
 * ```kotlin
 * val barcodeItem = barcodeItems[0]
 * // returns the parsed text
 * val text = barcodeItem.textWithExtension
 *
 * // returns the format
 * val format = barcodeItem.barcodeFormat
 *```
 * @property text Text string of the barcode.
 * @property rawBytes Raw bytes of the barcode.
 * @property numBits Number of bits of the barcode.
 * @property resultPoints The points of the barcode.
 * @property barcodeFormat Format [BarcodeFormat] of the barcode.
 * @property image The cropped image that covers the area of the scanned barcode.
 * @property formattedResult The format of the barcode [BarCodeFormattedResult].
 * @property formattedData The additional information [BarcodeFormattedData] for some specific type of barcodes.
 * @property metadata Returns additional meta-data about the scanned barcode. (e.g. UPC/EAN Extension)
 */
@Parcelize
class BarcodeItem(
    val text: String,
    val rawBytes: ByteArray,
    @Deprecated("Always returns the [rawBytes] * 8 for now")
    val numBits: Int,
    var resultPoints: Array<ResultPoint> = emptyArray(),
    val barcodeFormat: BarcodeFormat,
    val formattedResult: BarCodeFormattedResult? = null,
    val formattedData: BarcodeFormattedData? = null,
    val metadata: Map<ExtensionType, String>
) : Parcelable {

    /**
     * Declared outside the primary constructor, so Parcelize does not write it, and it is null
     * after unparcelling.
     */
    var image: Bitmap? = null

    constructor(
        text: String,
        rawBytes: ByteArray,
        numBits: Int,
        resultPoints: Array<ResultPoint> = emptyArray(),
        barcodeFormat: BarcodeFormat,
        barcodeDocumentFormat: BarCodeFormattedResult? = null,
        formattedData: BarcodeFormattedData? = null,
        image: Bitmap? = null,
        metadata: Map<ExtensionType, String>
    ) : this(
        text = text,
        rawBytes = rawBytes,
        numBits = numBits,
        resultPoints = resultPoints,
        barcodeFormat = barcodeFormat,
        formattedResult = barcodeDocumentFormat,
        formattedData = formattedData,
        metadata = metadata
    ) {
        this.image = image
    }

    /**
     * Copies the other item but replaces formattedData with the argument, so the default drops the
     * original's. It shares the same rawBytes and resultPoints arrays.
     */
    constructor(item: BarcodeItem, formattedData: BarcodeFormattedData? = null) : this(
        text = item.text,
        rawBytes = item.rawBytes,
        numBits = item.numBits,
        resultPoints = item.resultPoints,
        barcodeFormat = item.barcodeFormat,
        barcodeDocumentFormat = item.formattedResult,
        formattedData = formattedData,
        image = item.image,
        metadata = item.metadata
    )

    /**
     * numBits is derived from the byte count, so 12 bytes give 96. Java callers get overloads
     * without the defaulted arguments.
     */
    @JvmOverloads
    constructor(
        text: String,
        rawBytes: ByteArray,
        resultPoints: Array<ResultPoint>,
        format: BarcodeFormat,
        documentFormat: BarCodeFormattedResult? = null,
        formattedData: BarcodeFormattedData? = null,
        image: Bitmap? = null,
        metadata: Map<ExtensionType, String>
    ) : this(text, rawBytes, rawBytes.size * 8, resultPoints, format, documentFormat, formattedData, image, metadata)

    fun addResultPoints(newPoints: Array<ResultPoint>) {
        val oldPoints = resultPoints

        // If there are no old points, the given array is adopted as is. An empty new array leaves
        // the points unchanged. Otherwise a new array holds the old points followed by the new
        // ones, so 4 and 2 give 6.
        if (oldPoints.isEmpty()) {
            resultPoints = newPoints
        } else if (newPoints.isNotEmpty()) {
            val allPoints = arrayOfNulls<ResultPoint>(oldPoints.size + newPoints.size)
            System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.size)
            System.arraycopy(newPoints, 0, allPoints, oldPoints.size, newPoints.size)
            // The cast holds because both copies fill every slot.
            @Suppress("UNCHECKED_CAST")
            resultPoints = allPoints as Array<ResultPoint>
        }
    }

    fun getTextWithExtension(): String {
        // Appends the UPC/EAN extension after a space, so "123" and "45" give "123 45".
        return if (metadata.containsKey(ExtensionType.UpcEanExtension)) "$text ${metadata[ExtensionType.UpcEanExtension]}" else text
    }
}
