/*
 * Passes a detected polygon only while it stays close to the polygon from the previous call. Each
 * non-empty polygon is remembered for the next call, while an empty one clears that memory and
 * fails. The first polygon after a reset or an empty frame passes, because there is nothing to
 * compare it with.
 */
package io.gallero.sdk.autosnapping

import android.graphics.PointF
import io.gallero.sdk.camera.autosnapping.Resettable
import io.gallero.sdk.camera.autosnapping.SnapCondition

class PolygonStabilityFilter : SnapCondition<List<PointF>>, Resettable {

    private var lastPolygon: List<PointF>? = null

    override fun checkState(param: List<PointF>): Boolean {
        val initialLastPolygon = lastPolygon
        return when {
            param.isEmpty() -> {
                lastPolygon = null
                false
            }
            else -> {
                lastPolygon = param
                initialLastPolygon == null || isSimilar(initialLastPolygon, param)
            }
        }
    }

    // Compares the first and third corners of both polygons.
    fun isSimilar(lastDetectedPolygon: List<PointF>, polygon: List<PointF>): Boolean {
        // Corners 0 and 2 must each move less than TOLERANCE on both axes, so both lists need at
        // least three points. For example, x moving from 0.30 to 0.34 passes, and 0.30 to 0.36
        // fails.
        return Math.abs(lastDetectedPolygon[0].x - polygon[0].x) < TOLERANCE &&
                Math.abs(lastDetectedPolygon[0].y - polygon[0].y) < TOLERANCE &&
                Math.abs(lastDetectedPolygon[2].x - polygon[2].x) < TOLERANCE &&
                Math.abs(lastDetectedPolygon[2].y - polygon[2].y) < TOLERANCE
    }

    override fun reset() {
        lastPolygon = null
    }

    companion object {
        const val TOLERANCE = 0.05
    }
}
