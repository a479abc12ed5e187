package scanner.ui

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.ui.CameraZoomController

/**
 * Zoom control comes with CameraZoomController. The list given to setAspectRatios and its entries
 * are nullable, so implementations must handle both.
 */
interface ScannerViewController : CameraZoomController {
    /**
     * Enables or disables automatic capturing of images when the page is detected.
     */
    fun setAutoSnapEnabled(enabled: Boolean)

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
}
