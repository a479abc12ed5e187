/*
 * Gates auto-snapping on two per-frame checks: a detection-status streak and polygon stability. If
 * either check fails, checkConditions resets the base snap state and returns false. Only when both
 * pass does the base class decide.
 */
package io.gallero.sdk.autosnapping

import android.graphics.PointF
import io.gallero.sdk.camera.autosnapping.AbstractAutoSnapper
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.ui.camera.IGalleroCameraView

abstract class AutoSnappingController(cameraView: IGalleroCameraView) : AbstractAutoSnapper<AutoSnappingController.Param>(cameraView) {

    data class Param(val status: DetectionStatus, val polygon: List<PointF>)

    val statusCounter = DetectionStatusCounter()
    val polygonFilter = PolygonStabilityFilter()

    override fun resetSnapState() {
        super.resetSnapState()
        polygonFilter.reset()
    }

    override fun checkConditions(param: Param): Boolean {
        // Because of ||, polygonFilter is not consulted when the status check fails, so its
        // remembered polygon is left unchanged for that frame.
        return if (!statusCounter.checkState(param.status) || !polygonFilter.checkState(param.polygon)) {
            // Calls the base reset rather than the override, so the remembered polygon survives a
            // failed check.
            super.resetSnapState()
            false
        } else super.checkConditions(param)
    }

    fun setBadAspectAllowed(badAspectAllowed: Boolean) {
        statusCounter.setBadAspectAllowed(badAspectAllowed)
    }

}
