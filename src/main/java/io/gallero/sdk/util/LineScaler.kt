package io.gallero.sdk.util

import geometry.quad.QuadTransform
import io.gallero.sdk.core.contourdetector.Line2D

/**
 * Maps line endpoints with left, top, scaleX and scaleY inherited from QuadTransform.
 */
class LineScaler : QuadTransform() {

    // Scales and offsets the given lines in place and returns them in a new list.
    fun scaleLines(lines: List<Line2D>) = lines.map {
        // The returned list holds the same Line2D instances, so callers see the input lines
        // changed too.
        it.apply {
            // For example, left=10, scaleX=2 and start.x=5 give start.x=20.
            start.x = left + start.x * scaleX
            start.y = top + start.y * scaleY
            end.x = left + end.x * scaleX
            end.y = top + end.y * scaleY
        }
    }

}
