package io.gallero.sdk.util

import android.graphics.PointF
import kotlin.math.hypot

/**
 * Polygons in relative coordinates (0..1 of the image's width and height), corners in the order
 * top left, top right, bottom right, bottom left.
 */
object DefaultPolygonProvider {

    /** The corners of the whole image. */
    fun defaultPoints(): List<PointF> =
        listOf(PointF(0f, 0f), PointF(1f, 0f), PointF(1f, 1f), PointF(0f, 1f))

    /** The polygon that covers the whole image. */
    fun defaultPolygon(): List<PointF> = defaultPoints()

    /**
     * Turns [polygon] with its image by [degrees] clockwise (a multiple of 90), so that it stays on
     * the same content of the turned image.
     */
    fun rotatePolygon(polygon: List<PointF>, degrees: Int): List<PointF> {
        val turns = ((degrees / 90) % 4 + 4) % 4
        return polygon.map { point ->
            var x = point.x
            var y = point.y
            repeat(turns) {
                val turnedX = 1f - y
                y = x
                x = turnedX
            }
            PointF(x, y)
        }
    }

    /**
     * Width to height ratio of [polygon] in the pixels of a frame of [frameWidth] x [frameHeight],
     * as seen after turning the frame by [orientation] degrees.
     */
    fun calculatePolygonAspectRatio(polygon: List<PointF>, frameWidth: Int, frameHeight: Int, orientation: Int): Double {
        if (polygon.size < 4) return 0.0
        fun distance(a: PointF, b: PointF) =
            hypot(((a.x - b.x) * frameWidth).toDouble(), ((a.y - b.y) * frameHeight).toDouble())
        val width = (distance(polygon[0], polygon[1]) + distance(polygon[3], polygon[2])) / 2
        val height = (distance(polygon[0], polygon[3]) + distance(polygon[1], polygon[2])) / 2
        if (width == 0.0 || height == 0.0) return 0.0
        return if (orientation % 180 == 0) width / height else height / width
    }
}
