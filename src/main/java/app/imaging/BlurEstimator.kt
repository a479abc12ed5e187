/*
 * Declares one blur-scoring contract for four image inputs: NV21 or BGR bytes with explicit size,
 * JPEG bytes, or a Bitmap, each with an orientation.
 */
package app.imaging

import android.graphics.Bitmap

interface BlurEstimator {
    fun estimateBlurNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): Float
    fun estimateBlurBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int): Float
    fun estimateBlurJpeg(jpeg: ByteArray, width: Int, height: Int, orientation: Int): Float
    fun estimateBlurBitmap(bitmap: Bitmap, orientation: Int): Float

}
