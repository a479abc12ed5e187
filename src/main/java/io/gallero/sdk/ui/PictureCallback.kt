/*
 * Receives a captured picture as bytes with its CaptureInfo, and a shutter notification.
 */
package io.gallero.sdk.ui

import io.gallero.sdk.camera.CaptureInfo

public interface PictureCallback {

    public fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo)

    public fun onShutter()
}
