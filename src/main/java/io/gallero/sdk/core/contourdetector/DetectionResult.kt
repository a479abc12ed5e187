package io.gallero.sdk.core.contourdetector

import android.graphics.Point
import android.graphics.PointF

/**
 * The result of a contour detection
 *
 * @property status the detection result status.
 * @property polygon the points of the detected polygon.
 * @property polygonF the points of the detected polygon as [PointF].
 * @property horizontalLines the detected horizontal lines.
 * @property verticalLines the detected vertical lines.
 * @property detectionScore the detection score.
 */
data class DetectionResult(
        val status: DetectionStatus,
        val polygon: List<Point>,
        val polygonF: List<PointF>,
        val detectionScore: Double,
        val horizontalLines: List<Line2D>,
        val verticalLines: List<Line2D>
)
