package app.welvono

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.mcscanner.MedicalCertificateRecognizer
import io.gallero.sdk.exceptions.mc.MedicalCertificateBlobRuntimeException
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import java.io.IOException
import blobs.b_2

/**
 * Adapts MedicalCertificateRecognizer to MedicalCertificateRecognizer2. Each non-null raw result
 * is converted with qf.a_2.a, and a null raw result is returned as null.
 */
class MedicalCertificateRecognizerAdapter(blobManager: b_2) :
    MedicalCertificateRecognizer2 {
    val recognizer: MedicalCertificateRecognizer

    init {
        // Only IOException is converted. It becomes an unchecked
        // MedicalCertificateBlobRuntimeException, so construction fails and no adapter exists
        // without a recognizer.
        val mcBlobPath = try {
            blobManager.C().path
        } catch (exception: IOException) {
            throw MedicalCertificateBlobRuntimeException("Medical Certificate recognizer OCR blob is not available.")
        }
        recognizer = MedicalCertificateRecognizer(mcBlobPath)
    }

    /**
     * Always passes false for the three flags that the other variants take from their callers.
     */
    override fun recognizeMcNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): MedicalCertificateRecognizerResult? = recognizer.m(
        nv21,
        width,
        height,
        orientation,
        false,
        false,
        false
    )?.let { qf.a_2.a(it) }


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
        // The argument order differs from this method's parameters: returnCroppedDocument goes
        // before recognizePatientInfo here. Keep that order when editing.
        val resultInfo = recognizer.p(
            nv21,
            width,
            height,
            orientation,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode,
            visibleRect
        )
        return resultInfo?.let { qf.a_2.a(it) }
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
        val resultInfo = recognizer.n(
            bgr,
            width,
            height,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.let { qf.a_2.a(it) }
    }

    override fun recognizeMcJpeg(
        image: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        // JPEG input carries its own size, so only orientation is passed, with no width or height.
        val resultInfo = recognizer.q(
            image,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.let { qf.a_2.a(it) }
    }

    override fun recognizeMcBitmap(
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        val resultInfo = recognizer.o(
            image,
            orientation,
            shouldCropDocument,
            returnCroppedDocument,
            recognizePatientInfo,
            recognizeBarcode
        )
        return resultInfo?.let { qf.a_2.a(it) }
    }

}
