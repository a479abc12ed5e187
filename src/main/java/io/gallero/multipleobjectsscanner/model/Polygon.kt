package io.gallero.multipleobjectsscanner.model

import android.graphics.Point
import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.DetectionStatus

/**
 * Represents a polygon.
 */
data class Polygon(
    /** Polygon detection status. */
    val detectionStatus: DetectionStatus,

    /** Polygon coordinates (Points). */
    val polygon: List<Point>,

    /** Polygon coordinates (PointFs). */
    val polygonF: List<PointF>
)
