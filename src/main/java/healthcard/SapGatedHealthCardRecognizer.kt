/*
 * Implements the recognizer contract with no recognizer behind it: the image arguments are never
 * read, and the license manager, when given, is the only collaborator.
 */
package healthcard

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature

/**
 * A [HealthCardRecognizer] that checks [SdkFeature.EHICRecognition] on every
 * entry point and returns no result.
 */
class SapGatedHealthCardRecognizer(
    val sapManager: SapManager?,
) : HealthCardRecognizer {

    override fun recognize(image: Bitmap, imageOrientation: Int): HealthInsuranceCardRecognitionResult? {
        // The Boolean from checkFeature is discarded, so a passed or failed check leads to the
        // same null result; a null sapManager skips the check entirely.
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }

    override fun recognizeWithFinder(
        image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int,
        finderRect: Rect
    ): HealthInsuranceCardRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }

    override fun recognizeFromBytes(
        image: ByteArray,
        imageOrientation: Int
    ): HealthInsuranceCardRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }

    override fun clear() {
        // clear has no cache to reset, so the license check is its only effect.
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
    }

    override fun recognizeFrame(
        image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int
    ): HealthInsuranceCardRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }
}
