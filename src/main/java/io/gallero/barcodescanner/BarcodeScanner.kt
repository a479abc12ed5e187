/*
 * Wraps a native barcode recognizer whose handle reaches each withCoreInstance block as ptr.
 * BarcodeScannerConfig drives it: formats, length and quiet-zone limits and the other flags go to
 * native code through applyConfig, while the engine mode is sent again before every scan. Each
 * scan method accepts one image form and returns the native result. All public methods are
 * synchronized on the instance, so a config change cannot interleave with a scan.
 */
package io.gallero.barcodescanner

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.barcodescanner.model.BarcodeScannerConfig
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.barcodescanner.model.BarcodeType
import io.gallero.core.NativeCoreRecognizer

class BarcodeScanner(scannerConfig: BarcodeScannerConfig) : NativeCoreRecognizer() {

    object Constants {
        const val CODE_0 = 0
        const val CODE_1 = 1
        const val CODE_2 = 2
        const val CODE_3 = 3
        const val CODE_4 = 4
    }

    /**
     * Selects the native engine code each scan sends and how adjustOrientation treats the sensor
     * orientation.
     */
    enum class CoreEngineMode {
        LEGACY_FAST,
        NEXT_GEN
    }

    private external fun setBarcodeFormatsFilter(ptr: Long, barcodes: IntArray)

    /**
     * Reapplies formats and parameters to the live handle; the engine mode is not sent here but on
     * the next scan.
     */
    @Synchronized fun setConfig(config: BarcodeScannerConfig) {
        this.config = config
        val _this = this
        withCoreInstance { ptr ->
            _this.applyConfig(ptr)
        }
    }

    private external fun setAdditionalParameters(
        ptr: Long,
        minTextLength: Int,
        maxTextLength: Int,
        minimum1DQuietZoneSize: Int,
        gs1DecodingEnabled: Boolean,
        msiPlesseyChecksumAlgorithm: Int,
        stripCheckDigits: Boolean,
        lowPowerMode: Boolean,
        codeDensity: Int,
    )

    private external fun setEngineMode(ptr: Long, engineMode: Int)

    private external fun ctor(barcodeTypes: IntArray): Long
    /**
     * The native instance is built with only the configured formats, as native codes in list
     * order.
     */
    override fun ctor(): Long = ctor(config.barcodeFormats.toNativeFormats())
    override external fun dtor(ptr: Long)
    override fun configure(ptr: Long) = applyConfig(ptr)

    /**
     * Used by the NV21 scans: NEXT_GEN sends 2 here, whereas applyEngineModeLatest sends 3 for the
     * RGBA, JPEG and Bitmap scans; LEGACY_FAST sends 0 in both.
     */
    private fun applyEngineMode(ptr: Long) =
        when (config.coreEngineMode) {
            CoreEngineMode.NEXT_GEN -> {
                setEngineMode(ptr, 2)
            }

            CoreEngineMode.LEGACY_FAST -> {
                setEngineMode(ptr, 0)
            }
        }

    private fun applyEngineModeLatest(ptr: Long) =
        when (config.coreEngineMode) {
            CoreEngineMode.NEXT_GEN -> {
                setEngineMode(ptr, 3)
            }

            CoreEngineMode.LEGACY_FAST -> {
                setEngineMode(ptr, 0)
            }
        }

    var config = scannerConfig
        private set

    /**
     * The engine mode is set on every call because setConfig does not send it.
     */
    @Synchronized fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): BarcodeScannerResult? =
        withCoreInstance { ptr ->
            applyEngineMode(ptr)
            recognize(ptr, nv21, width, height, adjustOrientation(orientation))
        }

    @Synchronized fun scanNv21InArea(nv21: ByteArray, areaRect: Rect, width: Int, height: Int, orientation: Int): BarcodeScannerResult? =
        withCoreInstance { ptr ->
            applyEngineMode(ptr)

            // NEXT_GEN receives orientation 0 from adjustOrientation, so the area is rotated here
            // instead; height and width are passed to mapRectToRotation in swapped order.
            val rotatedRectF = RectF(areaRect)
            val rotatedRect = if (isNextGen()) {
                mapRectToRotation(orientation, height, width, rotatedRectF)
                RectF(rotatedRectF)
            } else {
                rotatedRectF
            }

            // toInt truncates the float edges toward zero.
            recognizeInArea(ptr, nv21, width, height,
                rotatedRect.left.toInt(),
                rotatedRect.top.toInt(),
                rotatedRect.width().toInt(),
                rotatedRect.height().toInt(),
                adjustOrientation(orientation))
        }

    @Synchronized fun scanRgba(img: ByteArray, width: Int, height: Int, orientation: Int): BarcodeScannerResult? =
        withCoreInstance { ptr ->
            applyEngineModeLatest(ptr)
            recognizeRGBA(ptr, img, width, height, adjustOrientation(orientation))
        }

    @Synchronized fun scanJpeg(jpeg: ByteArray, orientation: Int): BarcodeScannerResult? =
        withCoreInstance { ptr ->
            applyEngineModeLatest(ptr)
            recognizeJPEG(ptr, jpeg, adjustOrientation(orientation))
        }

    @Synchronized fun scanBitmap(bitmap: Bitmap, orientation: Int): BarcodeScannerResult? =
        withCoreInstance { ptr ->
            applyEngineModeLatest(ptr)
            recognizeBitmap(ptr, bitmap, adjustOrientation(orientation))
        }

    private external fun recognize(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): BarcodeScannerResult

    private external fun recognizeInArea(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        areaLeft: Int,
        areaTop: Int,
        areaWidth: Int,
        areaHeight: Int,
        orientation: Int
    ): BarcodeScannerResult

    private external fun recognizeJPEG(
        coreInstancePtr: Long,
        jpeg: ByteArray,
        orientation: Int
    ): BarcodeScannerResult

    private external fun recognizeRGBA(
        coreInstancePtr: Long,
        img: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): BarcodeScannerResult

    private external fun recognizeBitmap(
        coreInstancePtr: Long,
        bitmap: Bitmap,
        orientation: Int
    ): BarcodeScannerResult

    /**
     * Several arguments share the Int or Boolean type, so reordering them here would silently swap
     * values rather than fail to compile.
     */
    private fun applyConfig(ptr: Long) {
        setBarcodeFormatsFilter(ptr, config.barcodeFormats.toNativeFormats())
        setAdditionalParameters(
            ptr,
            config.minimumTextLength,
            config.maximumTextLength,
            config.minimum1DQuietZoneSize,
            config.gs1DecodingEnabled,
            config.msiPlesseyChecksumAlgorithms,
            config.stripCheckDigits,
            config.lowPowerMode,
            config.codeDensity,
        )
    }

    /**
     * Only LEGACY_FAST passes the sensor value on; NEXT_GEN always receives 0.
     */
    private fun adjustOrientation(sensorImageOrientation: Int): Int =
        when (config.coreEngineMode) {
            // Next Gen engine gets no image rotation
            CoreEngineMode.NEXT_GEN -> 0

            // use the original sensor value
            CoreEngineMode.LEGACY_FAST -> sensorImageOrientation
        }

    private fun isNextGen() = config.coreEngineMode == CoreEngineMode.NEXT_GEN

    /**
     * Keeps list order and duplicates; an empty list gives an empty array.
     */
    private fun List<BarcodeType>.toNativeFormats(): IntArray = IntArray(size) {
        get(it).toNativeFormat()
    }

    private fun BarcodeType.toNativeFormat(): Int {

        // The when is exhaustive, so a new BarcodeType constant will not compile until it gets a
        // code here; the codes are not contiguous, so ordinal cannot replace them.
        return when (this) {
            BarcodeType.AZTEC -> 0
            BarcodeType.CODABAR -> 1
            BarcodeType.CODE_39 -> 2
            BarcodeType.CODE_93 -> 3
            BarcodeType.CODE_128 -> 4
            BarcodeType.DATA_MATRIX -> 5
            BarcodeType.EAN_8 -> 6
            BarcodeType.EAN_13 -> 7
            BarcodeType.ITF -> 8
            BarcodeType.PDF_417 -> 10
            BarcodeType.QR_CODE -> 11
            BarcodeType.RSS_14 -> 12
            BarcodeType.RSS_EXPANDED -> 13
            BarcodeType.UPC_A -> 14
            BarcodeType.UPC_E -> 15
            BarcodeType.MSI_PLESSEY -> 17
            BarcodeType.IATA_2_OF_5 -> 18
            BarcodeType.INDUSTRIAL_2_OF_5 -> 19
            BarcodeType.UNKNOWN -> 20
        }
    }

    /**
     * Rotates rect by -orientation degrees, then shifts it back into positive coordinates;
     * orientations other than 90, 180 and 270 are rotated without a shift. Example from
     * scanNv21InArea with width 640, height 480, orientation 90: sensorImageWidth is 480, so
     * offsetX is 480 and a point (x, y) becomes (y, 480 - x); a rect spanning x 0..100 and y 0..50
     * maps to x 0..50 and y 380..480.
     */
    private fun mapRectToRotation(
        orientation: Int,
        sensorImageWidth: Int,
        sensorImageHeight: Int,
        rect: RectF,
    ) {
        // Remap rotated coordinates to current view finder orientation
        val matrix = Matrix()
        matrix.setRotate(-orientation.toFloat())

        val offsetShift =
            if (orientation % 180 == 90)
                sensorImageHeight
            else
                sensorImageWidth
        val offsetX =
            if (orientation % 180 == 90)
                sensorImageWidth
            else
                sensorImageHeight

        // At 180 a point (x, y) becomes (offsetX - x, offsetShift - y); at 270 it becomes
        // (offsetShift - y, x).
        when (orientation) {
            90 -> matrix.postTranslate(0f, offsetX.toFloat())
            180 -> matrix.postTranslate(offsetX.toFloat(), offsetShift.toFloat())
            270 -> matrix.postTranslate(offsetShift.toFloat(), 0f)
        }
        // mapRect writes the bounding box of the mapped rectangle back into rect, which is how the
        // caller receives the result.
        matrix.mapRect(rect)
    }
}
