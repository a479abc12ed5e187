/*
 * Acts as a BarcodeDetector that never detects anything. When a SapManager was given, every detect
 * method reports Barcode feature use through it, ignores the outcome of the check and returns
 * null. The config and enable calls are no-ops, so the only state kept is the optional SapManager.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.Rect
import barcode.config2.BarcodeScannerConfig as BarcodeScannerConfig2
import barcode.config2.BarcodeScannerConfigBuilder
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

class UsageReportingDetector(private val sapManager: SapManager?) : BarcodeDetector {
    override fun detectBitmap(bitmap: Bitmap, frameOrientation: Int): BarcodeScanningResult? {
        // usage reporting
        sapManager?.checkFeature(SdkFeature.Barcode)

        return null
    }

    override fun detectRgba(
        img: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult? {
        // A null sapManager skips reporting entirely. The Boolean from checkFeature is discarded
        // here, whereas in GalleroBarcodeDetector it decides whether the scan runs.
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectNv21InRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    /**
     * Nothing is stored, so every later detect call behaves the same whatever config was passed.
     */
    override fun setConfig(config: BarcodeScannerConfig2) {
        // no op
    }

    override fun setEnabled(enabled: Boolean) {
        // no op
    }

    override fun updateConfig(mutatingFunc: (BarcodeScannerConfigBuilder) -> Unit) {
        // no op
    }
}
