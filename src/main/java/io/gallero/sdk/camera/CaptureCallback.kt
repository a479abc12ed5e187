package io.gallero.sdk.camera

import android.graphics.PointF

/**
 * A simplified capture callback.
 */
abstract class CaptureCallback : PictureCallback {

    override fun onPictureTaken(
        image: ByteArray,
        orientation: Int,
        finderRect: List<PointF>,
        flipCapture: Boolean
    ) {
        // Bytes and orientation pass through unprocessed; finderRect is dropped, so no crop
        // happens here.
        onPictureCaptured(image,
            CaptureInfo(orientation, flipCapture))
    }

    /**
     * Called when a picture has been captured.
     *
     * @param image         The image data as ByteArray.
     * @param captureInfo   Captured image data. See [CaptureInfo]
     */
    abstract fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo)

    companion object {
        @JvmField
        val EMPTY = object : CaptureCallback() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                //No-op
            }
        }
    }
}
