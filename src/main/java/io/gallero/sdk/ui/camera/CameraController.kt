package io.gallero.sdk.ui.camera

/**
 * Orientation lock of the CameraX view.
 */
interface CameraController {
    fun lockToPortrait(reverseOrientation: Boolean)

    fun lockToLandscape(reverseOrientation: Boolean)

    fun unlockOrientation()
}
