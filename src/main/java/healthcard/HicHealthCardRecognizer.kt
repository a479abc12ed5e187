/*
 * Adapts the native HICRecognizer to the HealthCardRecognizer contract, building it once from the
 * OCR blob directory and forwarding each call to the matching native entry point.
 */
package healthcard

import android.graphics.Bitmap
import android.graphics.Rect
import blobs.BlobManager
import io.gallero.hicscanner.HICRecognizer
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.exceptions.ehic.EhicBlobRuntimeException
import java.io.IOException

class HicHealthCardRecognizer(
    blobManager: BlobManager,
) : HealthCardRecognizer {

    private var recognizer: HICRecognizer

    var blobPath: String? = null
        private set

    init {
        // An IOException while resolving the blob directory is rethrown as
        // EhicBlobRuntimeException, so construction fails rather than leaving the object without a
        // recognizer.
        blobPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw EhicBlobRuntimeException("HIC scanner OCR blob is not available.")
        }
        // HICRecognizer takes a non-null path.
        recognizer = HICRecognizer(blobPath ?: "")
    }

    override fun recognize(
        image: Bitmap,
        imageOrientation: Int,
    ): HealthInsuranceCardRecognitionResult? {
        return recognizer.recognizeBitmap(image, imageOrientation)
    }

    override fun recognizeWithFinder(image: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? {
        // Only the argument order differs: the native call takes the finder rectangle before the
        // orientation.
        return recognizer.recognizeInArea(image, imageWidth, imageHeight, finderRect, imageOrientation)
    }

    override fun recognizeFromBytes(
        image: ByteArray,
        imageOrientation: Int
    ): HealthInsuranceCardRecognitionResult? {
        // Plain bytes go to recognizeJpeg, while recognizeFrame passes frame bytes together with
        // their width and height to recognizeNv21.
        return recognizer.recognizeJpeg(image, imageOrientation)
    }

    override fun clear() {
        recognizer.clearCache()
    }

    override fun recognizeFrame(
        image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int
    ): HealthInsuranceCardRecognitionResult? {
        return recognizer.recognizeNv21(image, imageWidth, imageHeight, imageOrientation)
    }
}
