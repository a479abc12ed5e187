/*
 * Implements BlurEstimator by returning 0f for every input format, ignoring the image data,
 * dimensions and orientation.
 */
package app.imaging

import android.graphics.Bitmap

class NullQualityEstimator : BlurEstimator {
    override fun estimateBlurNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int) = 0f

    override fun estimateBlurBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int) = 0f

    override fun estimateBlurJpeg(jpeg: ByteArray, width: Int, height: Int, orientation: Int) = 0f

    override fun estimateBlurBitmap(bitmap: Bitmap, orientation: Int) = 0f
}
