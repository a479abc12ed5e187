/*
 * Describes a straight segment by its start and end points.
 */
package io.gallero.sdk.core.contourdetector

import android.graphics.PointF

data class Line2D(
        @JvmField val start: PointF,
        @JvmField val end: PointF
)
