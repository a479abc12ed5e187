package io.gallero.sdk.camera

import android.graphics.PointF

/**
 * A picture callback. Use it to get access to captured photos.
 */
interface PictureCallback {
    /**
     * Called when a picture has been taken.
     *
     * @param image         The image data as ByteArray.
     * @param orientation   The image orientation.
     * @param finderRect    A list of crop points of the finder rect.
     * @param flipCapture   Whether the capture is flipped.
     */
    fun onPictureTaken(image: ByteArray, orientation: Int, finderRect: List<PointF>, flipCapture: Boolean);
}
