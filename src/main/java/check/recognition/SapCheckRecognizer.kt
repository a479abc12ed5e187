/*
 * Implements CheckScanner without any recognizer. Every method first calls sapManager.checkFeature
 * with SdkFeature.Check, and each recognition method then returns null whatever its input, so no
 * frame, image or buffer is ever examined.
 */
package check.recognition

import android.graphics.Bitmap
import android.graphics.Rect

import app.document.check.CheckType

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.check.entity.CheckRecognizerResult

class SapCheckRecognizer(private val sapManager: SapManager) : CheckScanner {

    override fun recognizeBitmap(
        image: Bitmap,
        orientation: Int,
    ): CheckRecognizerResult? {
        // All parameters are ignored. The null return looks to callers the same as a recognition
        // that produced no result in LocalCheckRecognizer.
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun recognizeWithFinderOverlay(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        returnImageOnSuccess: Boolean,
    ): CheckRecognizerResult? {
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnImageOnSuccess: Boolean,
    ): CheckRecognizerResult? {
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun recognizeImage(
        image: ByteArray,
        orientation: Int,
    ): CheckRecognizerResult? {
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun recognizeBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
    ): CheckRecognizerResult? {
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun setResultHandlers(acceptedCheckStandards: ArrayList<CheckType>) {
        // The standards list is not stored, because nothing here maps results.
        sapManager.checkFeature(SdkFeature.Check)
    }

}
