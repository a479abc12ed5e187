/*
 * Wraps a PayFormRecogniser so that it can be used through the PayFormScanner interface. Each scan
 * method passes its image bytes, size and orientation straight to one recogniser call. The
 * recogniser is built once, during construction, from two file paths that BlobManager supplies. If
 * either path cannot be resolved, construction fails. The preview methods only detect a form. The
 * others run full recognition.
 */
package app.payform.scanner

import blobs.BlobManager
import io.gallero.sdk.core.payformscanner.PayFormRecogniser
import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.sdk.exceptions.payform.PayformBlobRuntimeException
import payform.detection.DetectionResult as DetectionResult2

import java.io.IOException

class PayFormRecogniserScanner(blobManager: BlobManager) : PayFormScanner {

    private val recogniser: PayFormRecogniser

    init {
        // An IOException while locating the OCR blobs becomes an OcrBlobRuntimeException. Callers
        // therefore only need to handle an unchecked, blob-specific error.
        val ocrDirectory = try {
            blobManager.ocrBlobsDirectory.path
        } catch(ex: IOException) {
            throw OcrBlobRuntimeException("OCR blobs directory is not available.")
        }

        // A missing banks data file gets its own exception type, separate from the OCR one.
        // Callers can tell which blob is absent.
        val banksData = try {
            blobManager.banksData.path
        } catch(ex: IOException) {
            throw PayformBlobRuntimeException("Banks data file is not available.")
        }

        // The recogniser is created only after both paths have resolved. An object that exists
        // always holds a recogniser.
        recogniser = PayFormRecogniser(ocrDirectory, banksData)
    }

    override fun recognizeJpeg(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        return recogniser.recognizeJpegResult(jpeg, width, height, orientation)
    }

    override fun recognizePreviewNv21(
        nv21: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2? {
        // NV21 preview frames go to detection only. The result is detection info, not a
        // recognition result.
        return recogniser.detectForm(nv21, previewWidth, previewHeight, orientation)
    }

    override fun recognizeNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        return recogniser.recognizeNv21(nv21, width, height, orientation)
    }

    override fun recognizePreviewBgr(
        bgr: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2? {
        // BGR preview frames likewise go to detection only, through the BGR-specific detector.
        return recogniser.detectFormBgr(bgr, previewWidth, previewHeight, orientation)
    }

    override fun recognizeBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult? {
        return recogniser.recognizeBgrResult(bgr, width, height, orientation)
    }
}
