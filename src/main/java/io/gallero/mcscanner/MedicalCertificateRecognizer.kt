/*
 * Wraps a set of native recognition functions that take image data in five forms (NV21 frame, NV21
 * frame limited to an area, BGR buffer, Bitmap, JPEG bytes) and return a
 * MedicalCertificateRecognizerResultInfo or null. The ctor() and dtor() members override
 * NativeCoreRecognizer and tie this class to a native instance, with ctor() handing the stored
 * tessDataPath to the private native constructor. Every public scan method runs its native call
 * inside withCoreInstance, whose lambda argument is passed on as the coreInstancePtr parameter.
 * The boolean flags are forwarded unchanged, so their effect is decided in native code.
 */
package io.gallero.mcscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.NativeCoreRecognizer
import io.gallero.mcscanner.model.MedicalCertificateRecognizerResultInfo

/**
 * tessDataPath is kept as a property because the parameterless ctor() override reads it whenever
 * that override is invoked, not only at construction.
 */
class MedicalCertificateRecognizer(val tessDataPath: String) : NativeCoreRecognizer() {

    /**
     * Bridges the parameterless override to the private native overload, so the Long that native
     * code returns for tessDataPath becomes the result of ctor().
     */
    override fun ctor(): Long {
        return ctor(tessDataPath)
    }

    /**
     * Implemented in native code; it takes a Long of the same kind that ctor() returns and that
     * the private recognize functions receive as coreInstancePtr.
     */
    override external fun dtor(coreInstancePtr: Long)

    private external fun ctor(tessDataPath: String): Long

    /**
     * Unlike the BGR, Bitmap and JPEG variants, this takes no shouldCropDocument flag, so
     * returnCroppedDocument is the only cropping setting that reaches native code. The value is
     * whatever withCoreInstance yields from the lambda, which may be null.
     */
    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int, returnCroppedDocument: Boolean, recognizePatientInfo: Boolean, recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo? = withCoreInstance {
        recognize(it, nv21, width, height, orientation, returnCroppedDocument, recognizePatientInfo, recognizeBarcode)
    }

    /**
     * Uses the same flow for a raw BGR buffer, with width and height giving its size and
     * shouldCropDocument forwarded alongside returnCroppedDocument.
     */
    fun scanBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int, shouldCropDocument: Boolean, returnCroppedDocument: Boolean, recognizePatientInfo: Boolean, recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo? = withCoreInstance {
        recognizeBgr(it, bgr, width, height, orientation, shouldCropDocument, returnCroppedDocument, recognizePatientInfo, recognizeBarcode)
    }

    /**
     * The Bitmap object itself goes to native code, so no width or height arguments are passed
     * here.
     */
    fun scanBitmap(image: Bitmap, orientation: Int, shouldCropDocument: Boolean, returnCroppedDocument: Boolean, recognizePatientInfo: Boolean, recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo? = withCoreInstance {
        recognizeBitmap(it, image, orientation, shouldCropDocument, returnCroppedDocument, recognizePatientInfo, recognizeBarcode)
    }

    fun scanNv21InArea(nv21: ByteArray, width: Int, height: Int, orientation: Int, returnCroppedDocument: Boolean, recognizePatientInfo: Boolean, recognizeBarcode: Boolean, area: Rect?): MedicalCertificateRecognizerResultInfo? = withCoreInstance {
        // A null area is sent as left, top, width and height all 0. Otherwise the Rect is split
        // into four ints: for example, Rect(10, 20, 110, 70) becomes 10, 20, 100, 50, because
        // width() is right minus left and height() is bottom minus top.
        recognizeInArea(it, nv21, width, height, orientation, returnCroppedDocument, recognizePatientInfo, recognizeBarcode, area?.left ?: 0, area?.top ?: 0, area?.width() ?: 0, area?.height() ?: 0)
    }

    /**
     * The JPEG bytes are passed as the bgr parameter of recognizeJpeg, with no width or height
     * argument.
     */
    fun scanJpeg(image: ByteArray, orientation: Int, shouldCropDocument: Boolean, returnCroppedDocument: Boolean, recognizePatientInfo: Boolean, recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo? = withCoreInstance {
        recognizeJpeg(it, image, orientation, shouldCropDocument, returnCroppedDocument, recognizePatientInfo, recognizeBarcode)
    }

    /**
     * Internal methods
     */
    private external fun recognize(coreInstancePtr: Long,
                                   nv21: ByteArray,
                                   width: Int,
                                   height: Int,
                                   orientation: Int,
                                   returnCroppedDocument: Boolean,
                                   recognizePatientInfo: Boolean,
                                   recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeBgr(coreInstancePtr: Long,
                                      bgr: ByteArray,
                                      width: Int,
                                      height: Int,
                                      orientation: Int,
                                      shouldCropDocument: Boolean,
                                      returnCroppedDocument: Boolean,
                                      recognizePatientInfo: Boolean,
                                      recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeBitmap(coreInstancePtr: Long,
                                      image: Bitmap,
                                      orientation: Int,
                                      shouldCropDocument: Boolean,
                                      returnCroppedDocument: Boolean,
                                      recognizePatientInfo: Boolean,
                                      recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeJpeg(coreInstancePtr: Long,
                                      bgr: ByteArray,
                                      orientation: Int,
                                      shouldCropDocument: Boolean,
                                      returnCroppedDocument: Boolean,
                                      recognizePatientInfo: Boolean,
                                      recognizeBarcode: Boolean): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeInArea(coreInstancePtr: Long,
                                         nv21: ByteArray,
                                         width: Int,
                                         height: Int,
                                         orientation: Int,
                                         returnCroppedDocument: Boolean,
                                         recognizePatientInfo: Boolean,
                                         recognizeBarcode: Boolean,
                                         areaLeft: Int,
                                         areaTop: Int,
                                         areaWidth: Int,
                                         areaHeight: Int): MedicalCertificateRecognizerResultInfo?
}
