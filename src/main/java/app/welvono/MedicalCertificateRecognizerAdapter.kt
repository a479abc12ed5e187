/*
 * Builds one MedicalCertificateRecognizer from the path of the OCR blob directory and forwards
 * NV21, BGR, JPEG and Bitmap images to the matching scan call. The adapter holds that single
 * recognizer for its whole life. The constructor throws before any scan can run when the blob
 * directory path cannot be read.
 */
package app.welvono

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.mcscanner.MedicalCertificateRecognizer
import io.gallero.sdk.exceptions.mc.MedicalCertificateBlobRuntimeException
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import java.io.IOException
import blobs.BlobManager
import app.medicalcertificate.toRecognizerResult

/**
 * Adapts MedicalCertificateRecognizer to MedicalCertificateScanner. Each non-null raw result
 * is converted with toRecognizerResult, and a null raw result is returned as null.
 */
class MedicalCertificateRecognizerAdapter(blobManager: BlobManager) :
    MedicalCertificateScanner {
    val recognizer: MedicalCertificateRecognizer

    init {
        // An IOException while reading the directory path is rethrown as
        // MedicalCertificateBlobRuntimeException. Construction then fails, and recognizer is never
        // left unassigned.
        val mcBlobPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (exception: IOException) {
            throw MedicalCertificateBlobRuntimeException("Medical Certificate recognizer OCR blob is not available.")
        }
        recognizer = MedicalCertificateRecognizer(mcBlobPath)
    }

    /**
     * The plain NV21 call passes false for all three trailing options and passes no area, unlike
     * recognizeMcNv21WithRect.
     */
    override fun recognizeMcNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): MedicalCertificateRecognizerResult? = recognizer.scanNv21(
        nv21,
        width,
        height,
        orientation,
        false,
        false,
        false
    )?.toRecognizerResult()


    override fun recognizeMcNv21WithRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        recognizePatientInfo: Boolean,
        returnCroppedDocument: Boolean,
        recognizeBarcode: Boolean,
        visibleRect: Rect
    ): MedicalCertificateRecognizerResult? {
        // returnCroppedDocument is passed before recognizePatientInfo, the reverse of this
        // method's parameter order. MedicalCertificateFrameHandler.process supplies visibleRect in
        // frame pixels, or an empty Rect() when the frame has no visible rect.
        val resultInfo = recognizer.scanNv21InArea(
            nv21,
            width,
            height,
            orientation,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode,
            visibleRect
        )
        return resultInfo?.toRecognizerResult()
    }

    override fun recognizeMcBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        // BGR, JPEG and Bitmap scans pass shouldCropDocument first and keep this method's own
        // order for the remaining options.
        val resultInfo = recognizer.scanBgr(
            bgr,
            width,
            height,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.toRecognizerResult()
    }

    override fun recognizeMcJpeg(
        image: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        // A JPEG carries its own dimensions, so only the bytes and the orientation describe the
        // image.
        val resultInfo = recognizer.scanJpeg(
            image,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.toRecognizerResult()
    }

    override fun recognizeMcBitmap(
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        val resultInfo = recognizer.scanBitmap(
            image,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.toRecognizerResult()
    }

}
