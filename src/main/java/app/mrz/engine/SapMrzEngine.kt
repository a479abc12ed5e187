/*
 * Implements MrzEngine without any recognition. Every method asks the optional SapManager about
 * the MRZRecognition feature and then returns null, whatever the answer. Used with
 * MrzScannerFrameHandler, this engine never yields a success, so handlers only ever receive the
 * license failures raised by the handler's own check.
 */
package app.mrz.engine

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
/**
 * sapManager is mutable and nullable; while it is null, each call skips the feature check and
 * still returns null.
 */
class SapMrzEngine(var sapManager: SapManager?) : MrzEngine {

    override fun recognizeText(mrzString: String): MRZRecognitionResult? {
        // The checkFeature result is not used; the outcome is null either way.
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeImage(
        image: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int
    ): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeNv21(
        nv21: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int
    ): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeNv21InRect(
        nv21: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        detectMRZ: Boolean
    ): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeBitmap(bitmap: Bitmap?, orientation: Int): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeBgr(
        bgr: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int
    ): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeImageInRect(
        image: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        detectMRZ: Boolean
    ): MRZRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }
}
