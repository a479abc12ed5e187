/*
 * Wraps a native blur estimator. The constructor obtains a native handle through ctor. Each public
 * method passes that handle, the image data in NV21, BGR, Bitmap or JPEG form, and an orientation
 * to a JNI call. finalize releases the handle via dtor.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap

internal class NativeBlurEstimator {

    /**
     * Allocated once per instance and shared by all calls until finalize passes it to dtor.
     */
    private val corePtr: Long = ctor()

    private external fun ctor(): Long

    private external fun dtor(corePtr: Long)

    private external fun calcBlur(corePtr: Long, nv21Mat: ByteArray?, w: Int, h: Int, orientation: Int): Double

    private external fun calcBlurBGR(corePtr: Long, bgrMat: ByteArray?, w: Int, h: Int, orientation: Int): Double

    private external fun calcBlurBitmap(corePtr: Long, bitmap: Bitmap?, orientation: Int): Double

    private external fun calcBlurJPEG(corePtr: Long, jpegMat: ByteArray?, w: Int, h: Int, orientation: Int): Double

    /**
     * The native result is a Double, narrowed here to Float.
     */
    fun blurFromNv21(nv21: ByteArray, w: Int, h: Int, orientation: Int) =
        calcBlur(corePtr, nv21, w, h, orientation).toFloat()

    fun blurFromBgr(bgr: ByteArray, w: Int, h: Int, orientation: Int) =
            calcBlurBGR(corePtr, bgr, w, h, orientation).toFloat()

    fun blurFromBitmap(bitmap: Bitmap, orientation: Int) =
            calcBlurBitmap(corePtr, bitmap, orientation).toFloat()

    fun blurFromJpeg(jpeg: ByteArray, w: Int, h: Int, orientation: Int) =
            calcBlurJPEG(corePtr, jpeg, w, h, orientation).toFloat()

    fun finalize() {
        dtor(corePtr)
    }
}
