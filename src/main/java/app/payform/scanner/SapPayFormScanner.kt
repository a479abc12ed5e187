/*
 * Satisfies PayFormScanner without doing any recognition. Each of the five methods asks the
 * SapManager whether the PayformDetection feature is available and then returns null whatever the
 * answer is. When the SapManager is null, the check is skipped and null is still returned. Any
 * effect comes only from the checkFeature call itself.
 */
package app.payform.scanner

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import payform.detection.DetectionResult as DetectionResult2

public class SapPayFormScanner(private val sapManager: SapManager?) : PayFormScanner {
    override fun recognizeJpeg(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        // The Boolean from checkFeature is discarded. Callers receive null both when the feature
        // is available and when it is not.
        sapManager?.checkFeature(SdkFeature.PayformDetection)
        return null
    }

    override fun recognizePreviewNv21(
        image: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2? {
        sapManager?.checkFeature(SdkFeature.PayformDetection)
        return null
    }

    override fun recognizeNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.PayformDetection)
        return null
    }

    override fun recognizePreviewBgr(
        image: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2? {
        sapManager?.checkFeature(SdkFeature.PayformDetection)
        return null
    }

    override fun recognizeBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.PayformDetection)
        return null
    }

}
