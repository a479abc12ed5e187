/*
 * Declares the medical certificate recognition entry points, one per input form: NV21 frames, BGR
 * bytes, JPEG bytes, a Bitmap, and NV21 limited to a visible rectangle. Each returns a nullable
 * MedicalCertificateRecognizerResult.
 */
package app.welvono

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult

/**
 * The default of true applies when calling through this interface. Kotlin forbids overrides from
 * redeclaring defaults, so implementations inherit these values.
 */
interface MedicalCertificateScanner {

    /**
     * This variant takes no option flags, whereas recognizeMcNv21WithRect requires every flag to
     * be passed explicitly.
     */
    fun recognizeMcNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
    ): MedicalCertificateRecognizerResult?

    fun recognizeMcBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        shouldCropDocument: Boolean = true,
        returnCroppedDocument: Boolean = true,
        recognizePatientInfo: Boolean = true,
        recognizeBarcode: Boolean = true,
    ): MedicalCertificateRecognizerResult?

    fun recognizeMcJpeg(
        image: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean = true,
        returnCroppedDocument: Boolean = true,
        recognizePatientInfo: Boolean = true,
        recognizeBarcode: Boolean = true,
    ): MedicalCertificateRecognizerResult?

    fun recognizeMcNv21WithRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        recognizePatientInfo: Boolean,
        returnCroppedDocument: Boolean,
        recognizeBarcode: Boolean,
        visibleRect: Rect,
    ): MedicalCertificateRecognizerResult?

    fun recognizeMcBitmap(
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean = true,
        returnCroppedDocument: Boolean = true,
        recognizePatientInfo: Boolean = true,
        recognizeBarcode: Boolean = true,
    ): MedicalCertificateRecognizerResult?
}
