/*
 * Runs frames through a BarcodeScanner and turns its raw output into SDK scanning results. Each
 * detect method returns null when the detector is disabled or the Barcode feature check fails.
 * Otherwise it passes the scanner's result to convertResult, along with a lambda that can build a
 * preview Bitmap from the same input. convertResult and matchesFormat both read the config field.
 * setConfig and updateConfig replace that field after pushing the converted config into the
 * scanner.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import app.di.application.SapManagerHolder
import barcode.config2.BarcodeScannerConfig as BarcodeScannerConfig2
import barcode.config2.BarcodeScannerConfigBuilder
import barcode.config2.DocumentFormat
import barcode.config2.toBarcodeFormat
import barcode.config2.toExtensionType
import camera.utils.ImageConverter
import io.gallero.barcodescanner.BarcodeScanner
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.ResultPoint
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class GalleroBarcodeDetector : BarcodeDetector {

    private val logger: Logger = LoggerFactory.getLogger()

    private val enabled = AtomicBoolean(true)

    private var config: BarcodeScannerConfig2 = BarcodeScannerConfig2()

    /**
     * The scanner is built from the default config set on the line above, so the order of these
     * properties matters. Later changes reach the scanner only through setConfig.
     */
    private val scanner: BarcodeScanner = BarcodeScanner(config.toBarcodeScannerConfig())
    private val sapManager = SapManagerHolder.requireSapManager()

    override fun detectBitmap(bitmap: Bitmap, frameOrientation: Int): BarcodeScanningResult? {
        // compareAndSet(false, false) succeeds only when the flag is false and leaves it
        // unchanged, so this returns null while the detector is disabled.
        if (enabled.compareAndSet(false, false)) return null
        // usage reporting
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null
        return convertResult(scanner.scanBitmap(bitmap, frameOrientation)) { bitmap }
    }

    override fun detectRgba(
        img: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult? {
        if (enabled.compareAndSet(false, false)) return null
        // usage reporting
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null
        // The lambda wraps img as ARGB_8888 pixels. copyPixelsFromBuffer needs at least
        // width*height*4 bytes, for example 1,228,800 bytes for a 640x480 frame.
        return convertResult(scanner.scanRgba(img, width, height, frameOrientation)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                copyPixelsFromBuffer(ByteBuffer.wrap(img))
            }
        }
    }

    override fun detectNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult? {
        // Passing a null rect makes detectNv21InRect scan the whole frame.
        return detectNv21InRect(nv21, width, height, frameOrientation, null)
    }

    override fun detectNv21InRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ): BarcodeScanningResult? {
        if (enabled.compareAndSet(false, false)) return null
        // usage reporting
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null

        return convertResult(
            if (finderRect != null) {
                scanner.scanNv21InArea(nv21, finderRect, width, height, frameOrientation)
            } else {
                scanner.scanNv21(nv21, width, height, frameOrientation)
            }
        ) {
            // The preview Bitmap is always built from the full NV21 frame, even when the scan was
            // limited to finderRect.
            ImageConverter.nv21ToBitmap(nv21, width, height, frameOrientation)
        }
    }

    override fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult? {
        if (enabled.compareAndSet(false, false)) return null
        // usage reporting
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null

        return convertResult(
            scanner.scanJpeg(jpeg, frameOrientation)
        ) {
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        }
    }

    override fun setConfig(config: BarcodeScannerConfig2) {
        // The config is converted before the scanner is updated, and the field is assigned last.
        // If either step throws, the stored config stays as it was.
        scanner.setConfig(config.toBarcodeScannerConfig())
        this.config = config
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    override fun updateConfig(mutatingFunc: (BarcodeScannerConfigBuilder) -> Unit) {
        // The builder starts from the current config, so the lambda only has to change the fields
        // it cares about. The result then goes through setConfig like any full replacement.
        val configBuilder = BarcodeScannerConfigBuilder(config)
        mutatingFunc(configBuilder)
        setConfig(configBuilder.config)
    }

    private fun convertResult(
        result: BarcodeScannerResult?,
        bitmap: () -> Bitmap
    ): BarcodeScanningResult? {
        // A null result, or one whose success flag is false, yields null without looking at the
        // barcodes.
        return result?.takeIf {
            it.success
        }?.let {
            it.detectedBarcodes.filter { barcodeItem ->
                matchesFormat(barcodeItem)
            }.map { barcodeItem ->
                BarcodeItem(
                    barcodeItem.rawString,
                    barcodeItem.rawBytes,
                    barcodeItem.pointsList.map {
                        // The scanner's integer points become float ResultPoints in the same
                        // order.
                        ResultPoint(it.x.toFloat(), it.y.toFloat())
                    }.toTypedArray(),
                    barcodeItem.type.toBarcodeFormat(),
                    barcodeItem.formattedResult,
                    null,
                    barcodeItem.image,
                    barcodeItem.metadata.mapKeys {
                        it.key.toExtensionType()
                    }
                )
            }.takeIf {
                // If no barcode passes the format filter, the whole result is null rather than a
                // result with an empty list.
                it.isNotEmpty()
            }?.let {
                // The bitmap lambda runs only here, so no preview frame is decoded or converted
                // unless saveCameraPreviewFrame is set.
                if (config.saveCameraPreviewFrame) {
                    BarcodeScanningResult(it, previewFrame = bitmap())
                } else {
                    BarcodeScanningResult(it)
                }
            }
        }
    }

    private fun matchesFormat(item: io.gallero.barcodescanner.model.BarcodeItem): Boolean {
        return config.acceptedDocumentFormats.run {
            // An empty accepted list means no filtering, so every barcode passes. Otherwise a
            // barcode passes only when some format's label equals its documentFormat. That value
            // is read through a safe call, so a barcode without a formattedResult is compared
            // against null.
            if (isEmpty()) {
                true
            } else {
                any { format: DocumentFormat ->
                    format.getLabel() == item.formattedResult?.documentFormat
                }
            }
        }
    }
}
