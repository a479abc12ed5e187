/*
 * Adapts NativeBlurEstimator to the BlurEstimator interface by forwarding each call and its
 * arguments unchanged to the matching blurFrom method.
 */
package app.imaging

import android.graphics.Bitmap
import io.gallero.sdk.process.NativeBlurEstimator

internal class NativeBlurEstimatorAdapter : BlurEstimator {
    /**
     * Public and mutable, so it can be swapped out. Every later call uses whichever instance is
     * assigned at that moment.
     */
    var estimator: NativeBlurEstimator = NativeBlurEstimator()

    override fun estimateBlurNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): Float {
        return estimator.blurFromNv21(nv21, width, height, orientation)
    }

    override fun estimateBlurBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int): Float {
        return estimator.blurFromBgr(bgr, width, height, orientation)
    }

    override fun estimateBlurJpeg(jpeg: ByteArray, width: Int, height: Int, orientation: Int): Float {
        return estimator.blurFromJpeg(jpeg, width, height, orientation)
    }

    override fun estimateBlurBitmap(bitmap: Bitmap, orientation: Int): Float {
        return estimator.blurFromBitmap(bitmap, orientation)
    }
}
