package scanner.ui

import io.gallero.sdk.core.contourdetector.PageAspectRatio

/**
 * Camera, detection and auto-snapping controls of a scanner view. The list given to setAspectRatios
 * and its entries are nullable, so implementations must handle both.
 */
interface ScannerViewController {
    /**
     * Enables or disables automatic capturing of images when the page is detected.
     */
    fun setAutoSnappingEnabled(enabled: Boolean)

    /**
     * Sets the allowed page aspect ratios for auto snapping.
     *
     * @param aspectRatios Aspect ratios to filter out the results.
     */
    fun setAspectRatios(aspectRatios: List<PageAspectRatio?>?)

    /**
     * Sets the minimum overlap ratio required for an auto snap.
     */
    fun setMinimumOverlap(minimumOverlap: Double)

    /**
     * Sets the maximum overlap ratio allowed for an auto snap.
     */
    fun setMaximumOverlap(maximumOverlap: Double)

    fun setAutoSnappingEnabledFlag(enabled: Boolean)

    fun isAutoSnappingEnabledFlag(): Boolean

    fun setSensitivity(sensitivity: Float)

    fun isDetectionRunning(): Boolean

    /**
     * Turns the detection, and with it the polygon, on or off.
     */
    fun setShouldShowPolygonView(enabled: Boolean)

    fun setIgnoreBadAspectRatio(ignore: Boolean)

    fun resetDetection()

    fun resumeDetection()

    fun setShutterEnabled(enabled: Boolean)

    fun setZoomLevel(zoomLevel: Float)

    fun onResume()

    fun onPause()

    fun pauseCamera()

    fun release()

    fun startPreview()

    fun stopPreview()

    fun takePicture()

    fun useFlash(enabled: Boolean)

    fun setAutoFocusOnTouch(enabled: Boolean)

    fun continuousFocus()
}
