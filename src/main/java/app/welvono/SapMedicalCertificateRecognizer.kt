/*
 * Implements MedicalCertificateScanner so that every recognition method does the same two steps.
 * It asks the SapManager, if one is set, to check the MedicalCertRecognition feature, then returns
 * null. No image, size, orientation or flag argument is ever read.
 */
package app.welvono

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult

class SapMedicalCertificateRecognizer(@JvmField var sapManager: SapManager?) : MedicalCertificateScanner {

    override fun recognizeMcNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): MedicalCertificateRecognizerResult? {
        // Whatever checkFeature returns is discarded. Any exception it throws propagates instead
        // of the null result, and the same holds for the other four methods.
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null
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
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null
    }

    override fun recognizeMcJpeg(
        image: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null
    }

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
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null
    }

    override fun recognizeMcBitmap(
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResult? {
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null
    }
}
