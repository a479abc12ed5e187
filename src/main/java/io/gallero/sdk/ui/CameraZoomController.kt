/*
 * Adds zoom to CameraController: a support flag, a zoom level setter and a pinch-to-zoom toggle.
 */
package io.gallero.sdk.ui

public interface CameraZoomController : CameraController {

    public val isZoomSupported: Boolean

    public fun setZoomLevel(zoomLevel: Float)

    public fun setPinchToZoomEnabled(enabled: Boolean)

}
