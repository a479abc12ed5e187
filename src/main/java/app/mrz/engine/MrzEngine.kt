/*
 * Declares the MRZ recognition calls shared by BlobMrzEngine and SapMrzEngine, one per input form:
 * MRZ text, JPEG bytes, NV21, BGR, Bitmap, and NV21 or JPEG limited to a finder rectangle.
 * MrzScannerFrameHandler treats a null return as nothing recognized.
 */
package app.mrz.engine

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZRecognitionResult

interface MrzEngine {

    fun recognizeText(mrzString: String): MRZRecognitionResult?

    fun recognizeImage(image: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    fun recognizeNv21(nv21: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    fun recognizeNv21InRect(
        nv21: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        detectMRZ: Boolean
    ): MRZRecognitionResult?

    fun recognizeBitmap(bitmap: Bitmap?, orientation: Int): MRZRecognitionResult?

    fun recognizeBgr(bgr: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    fun recognizeImageInRect(
        image: ByteArray?, width: Int, height: Int, orientation: Int, finderRect: Rect, detectMRZ: Boolean
    ): MRZRecognitionResult?
}
