/*
 * Wraps one native recognizer. Construction passes the data path to native code and keeps the
 * returned handle. Each public method forwards its input with that handle to a native routine that
 * returns a result or null. Input may be a Bitmap, JPEG bytes, a whole NV21 frame or an NV21
 * region. finalize passes the handle to the native destructor.
 */
package io.gallero.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

/**
 * Class that recognizes health insurance cards
 */
internal class HICRecognizer(tessDataPath: String) {

    /**
     * nativePtr is used to access native instance
     */
    @Suppress("PropertyName")
    private val nativePtr: Long = ctor(tessDataPath)

    fun clearCache() {
        this.cleanCache(nativePtr)
    }

    fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return this.detectAndRecognizeBitmap(nativePtr, image, orientation)
    }

    fun recognizeJpeg(jpeg: ByteArray, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return this.detectAndRecognizeJPEG(nativePtr, jpeg, orientation)
    }

    /**
     * NV21 holds width*height luma bytes followed by interleaved chroma at quarter resolution, so
     * a 640x480 frame is 460800 bytes.
     */
    fun recognizeNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? {
        return this.detectAndRecognize(nativePtr, nv21, width, height, orientation)
    }

    fun recognizeInArea(nv21: ByteArray, width: Int, height: Int, areaRect: Rect, orientation: Int): HealthInsuranceCardRecognitionResult? {
        // The Rect is flattened to left, top, width and height, so Rect(10, 20, 110, 70) becomes
        // 10, 20, 100, 50.
        return this.detectAndRecognizeInArea(nativePtr, nv21, width, height, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), orientation)
    }

    /**
     * Returns the handle that every other external here takes back as nativePtr.
     */
    private external fun ctor(tessDataPath: String): Long

    private external fun dtor(nativePtr: Long)

    /**
     * Clears internal memory cache
     */
    private external fun cleanCache(nativePtr: Long)

    private external fun detectAndRecognize(nativePtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    private external fun detectAndRecognizeInArea(nativePtr: Long, nv21: ByteArray, width: Int, height: Int, areaLeft: Int, areaTop: Int,
                                                  areaWidth: Int, areaHeight: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    private external fun detectAndRecognizeJPEG(nativePtr: Long, jpeg: ByteArray, orientation: Int): HealthInsuranceCardRecognitionResult?

    private external fun detectAndRecognizeBitmap(nativePtr: Long, image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult?

    fun finalize() {
        this.dtor(this.nativePtr)
    }

}
