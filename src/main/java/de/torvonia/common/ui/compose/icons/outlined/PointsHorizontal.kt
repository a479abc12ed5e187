/*
 * Provides three horizontal dots as a cached Compose ImageVector on AppIcons.OutlinedStyle, plus a
 * preview. The getter is an expression body: its Elvis operator returns cachedIcon when set, and
 * otherwise it builds the vector, saves it with also and returns it. The path holds three closed
 * near-circles of radius 1.5 on y 12, centred at x 18.5, 5.5 and 12 in that order, each made of
 * four cubic curves. Neighbouring dots leave a 3.5-unit gap (7 to 10.5 and 13.5 to 17), so nothing
 * overlaps and EvenOdd fills them exactly as NonZero would.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access of [getPointsHorizontal] and reused afterwards. */
private var cachedIcon: ImageVector? = null

/**
 * Preview of the `PointsHorizontal` icon at default size.
 */
@Preview
@Composable
private fun PointsHorizontalPreview() {
    Surface {
        // The first render reads the property, so it builds and stores the vector, and later
        // recompositions get the cached one. Icon tints it with the Surface content color, and the
        // null description adds no accessibility label.
        Icon(imageVector = AppIcons.OutlinedStyle.PointsHorizontal, contentDescription = null)
    }
}


/** PointsHorizontal icon, built once and then cached. */
val AppIcons.OutlinedStyle.PointsHorizontal: ImageVector get() = cachedIcon ?: ImageVector.Builder(
    name = "PointsHorizontal",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).addPath(
                pathData = PathBuilder().moveTo(18.5f, 10.5f).curveTo(17.6720f, 10.5f, 17f, 11.1708f, 17f, 12.0012f).curveTo(17f, 12.8292f, 17.6720f, 13.5f, 18.5f, 13.5f).curveTo(19.3280f, 13.5f, 20f, 12.8292f, 20f, 12.0012f).curveTo(20f, 11.1708f, 19.3280f, 10.5f, 18.5f, 10.5f).close().moveTo(5.5f, 10.5f).curveTo(4.6720f, 10.5f, 4f, 11.1708f, 4f, 12.0012f).curveTo(4f, 12.8292f, 4.6720f, 13.5f, 5.5f, 13.5f).curveTo(6.3280f, 13.5f, 7f, 12.8292f, 7f, 12.0012f).curveTo(7f, 11.1708f, 6.3280f, 10.5f, 5.5f, 10.5f).close().moveTo(12f, 10.5f).curveTo(11.1720f, 10.5f, 10.5f, 11.1708f, 10.5f, 12.0012f).curveTo(10.5f, 12.8292f, 11.1720f, 13.5f, 12f, 13.5f).curveTo(12.8280f, 13.5f, 13.5f, 12.8292f, 13.5f, 12.0012f).curveTo(13.5f, 11.1708f, 12.8280f, 10.5f, 12f, 10.5f).close().nodes,
                fill = SolidColor(Color(4280889395L)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ).build().also { cachedIcon = it }
