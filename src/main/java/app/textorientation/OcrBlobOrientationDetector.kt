/*
 * Wraps a TextOrientationRecognizer behind the OrientationDetector interface. The recognizer is
 * built once from the OCR blobs directory path. Both recognize methods pass their arguments to it
 * unchanged.
 */
package app.textorientation

import android.graphics.Bitmap

import blobs.BlobManager

import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.textorientation.TextOrientationRecognizer
import io.gallero.textorientation.model.TextOrientation

import java.io.IOException

class OcrBlobOrientationDetector(blobManager: BlobManager) : OrientationDetector {

    /**
     * The recognizer is created when this object is constructed. If reading the blob directory
     * throws IOException, the constructor throws OcrBlobRuntimeException instead, rather than a
     * later recognize call failing.
     */
    val recognizer: TextOrientationRecognizer = TextOrientationRecognizer(
        try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw OcrBlobRuntimeException("OCR blob is not available.")
        }
    )

    override fun recognizeJpeg(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): TextOrientation = recognizer.recognizeJPEG(
        jpeg,
        width,
        height,
        requestedConfidence
    )

    override fun recognizeBitmap(
        bitmap: Bitmap,
        requestedConfidence: Float
    ): TextOrientation = recognizer.recognizeBitmap(bitmap, requestedConfidence)
}
