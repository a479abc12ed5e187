/*
 * Declares the contract for a barcode detector. Each detect method takes one frame in its own
 * encoding (Bitmap, NV21, JPEG or RGBA) plus its orientation, and returns a scanning result or
 * null. setEnabled, setConfig and updateConfig change how later calls behave, and updateConfig
 * edits the current configuration through a builder.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.Rect
import barcode.config2.BarcodeScannerConfig as BarcodeScannerConfig2
import barcode.config2.BarcodeScannerConfigBuilder
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

interface BarcodeDetector {
    fun detectBitmap(bitmap: Bitmap, frameOrientation: Int): BarcodeScanningResult?
    fun detectNv21(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult?
    fun detectNv21InRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ): BarcodeScanningResult?

    fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult?
    fun detectRgba(
        img: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult?

    fun setEnabled(enabled: Boolean)
    fun updateConfig(mutatingFunc: (BarcodeScannerConfigBuilder) -> Unit)
    fun setConfig(config: BarcodeScannerConfig2)
}
