package io.gallero.sdk.ui.camera

/**
 * Follows the zoom level of a zoom finder overlay (the camera view next to it).
 */
interface ZoomDelegate {
    fun setUiZoomLevel(level: Float)
}
