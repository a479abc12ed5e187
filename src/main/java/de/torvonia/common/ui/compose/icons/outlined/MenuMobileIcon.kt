/*
 * Builds a 24 by 24 vector of three left-aligned bars beside a magnifying glass and caches it in a
 * private field on first access. Later reads return the cached instance, and a private preview
 * places it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

/**
 * Holds the built vector after the first getter call; null beforehand.
 */
private var cachedMenuMobileIcon: ImageVector? = null

@Preview
@Composable
private fun MenuMobilePreview() {
    Surface(content = menuMobileLambda1)
}

val AppIcons.OutlinedStyle.MenuMobile: ImageVector
    get() {
        // Short-circuits with the cached vector, skipping the path construction.
        cachedMenuMobileIcon?.let { return it }
        ImageVector.Builder(
            name = "MenuMobile",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The first contour traces the glass's outer rim, a circle of radius 5 around (16,13),
            // with the handle running out to about (21.7,18.7). The second contour traces a
            // radius-3 circle at the same center. EvenOdd fill leaves the area inside both
            // unpainted, giving a 2-unit ring.
            addPath(
                pathData =
                    PathBuilder().apply {
                        moveTo(16f, 8f)
                        curveTo(18.7614f, 8f, 21f, 10.2386f, 21f, 13f)
                        curveTo(21f, 14.2753f, 20.5225f, 15.4391f, 19.7366f, 16.3224f)
                        lineTo(21.6944f, 18.6553f)
                        lineTo(20.1623f, 19.9409f)
                        lineTo(18.1336f, 17.5232f)
                        curveTo(17.4865f, 17.829f, 16.7632f, 18f, 16f, 18f)
                        curveTo(13.2386f, 18f, 11f, 15.7614f, 11f, 13f)
                        curveTo(11f, 10.2386f, 13.2386f, 8f, 16f, 8f)
                        close()
                        moveTo(16f, 10f)
                        curveTo(14.3431f, 10f, 13f, 11.3431f, 13f, 13f)
                        curveTo(13f, 14.6569f, 14.3431f, 16f, 16f, 16f)
                        curveTo(16.6599f, 16f, 17.2701f, 15.7869f, 17.7655f, 15.4258f)
                        lineTo(18.0723f, 15.1692f)
                        curveTo(18.6439f, 14.623f, 19f, 13.8531f, 19f, 13f)
                        curveTo(19f, 11.3431f, 17.6569f, 10f, 16f, 10f)
                        close()
                        // Three rectangles, each 2 units tall and starting at x=2: this one is 6
                        // wide, the next 8 and the top one 12, so the bars grow longer upward.
                        moveTo(8f, 12f)
                        verticalLineTo(14f)
                        horizontalLineTo(2f)
                        verticalLineTo(12f)
                        horizontalLineTo(8f)
                        close()
                        moveTo(10f, 8f)
                        verticalLineTo(10f)
                        horizontalLineTo(2f)
                        verticalLineTo(8f)
                        horizontalLineTo(10f)
                        close()
                        moveTo(2.0004f, 4f)
                        lineTo(14f, 4.0016f)
                        verticalLineTo(6f)
                        lineTo(2f, 5.9984f)
                        lineTo(2.0004f, 4f)
                        close()
                    }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also { generatedIcon ->
            cachedMenuMobileIcon = generatedIcon
        }
        // requireNotNull returns the value just stored by also; it would throw
        // IllegalArgumentException only if the field were null at this point.
        return requireNotNull(cachedMenuMobileIcon)
    }
