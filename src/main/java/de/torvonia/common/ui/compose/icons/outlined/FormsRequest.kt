/*
 * Builds a 24 by 24 filled vector of a document frame with a pencil over its open lower-right
 * corner, and exposes it as an extension property on AppIcons.OutlinedStyle. The getter fills a
 * file-private cache on the first read and returns the cached ImageVector from then on, so later
 * reads skip the builder. A private preview composable reads the property.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built icon after the first read. It is file-scoped, so it does not clash with
 * same-named caches in other icon files.
 */
@Suppress("ktlint:standard:max-line-length")
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.FormsRequest: ImageVector
    get() {
        if (cachedIcon != null) {
            // The property is a var, so Kotlin cannot smart-cast it after the null check; the
            // assertion relies on that check.
            return cachedIcon!!
        } else {
            cachedIcon =
                ImageVector
                    .Builder(
                        name = "FormsRequest",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF293033)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeAlpha = 1f,
                            strokeLineWidth = 0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            // One closed contour traces the outer and inner edges of a frame two
                            // units thick. The right side stops at y 9 and the bottom at x 9,
                            // leaving the corner free for the pencil. Corner control points sit
                            // 1.6569 from their ends, about 0.552 of the radius 3, the usual cubic
                            // quarter circle.
                            moveTo(15f, 2f)
                            curveTo(16.6569f, 2f, 18f, 3.3431f, 18f, 5f)
                            verticalLineTo(9f)
                            horizontalLineTo(16f)
                            verticalLineTo(5f)
                            curveTo(16f, 4.4872f, 15.614f, 4.0645f, 15.1166f, 4.0067f)
                            lineTo(15f, 4f)
                            horizontalLineTo(5f)
                            curveTo(4.4872f, 4f, 4.0645f, 4.386f, 4.0067f, 4.8834f)
                            lineTo(4f, 5f)
                            verticalLineTo(19f)
                            curveTo(4f, 19.5128f, 4.386f, 19.9355f, 4.8834f, 19.9933f)
                            lineTo(5f, 20f)
                            horizontalLineTo(9f)
                            verticalLineTo(22f)
                            horizontalLineTo(5f)
                            curveTo(3.3431f, 22f, 2f, 20.6569f, 2f, 19f)
                            verticalLineTo(5f)
                            curveTo(2f, 3.3431f, 3.3431f, 2f, 5f, 2f)
                            horizontalLineTo(15f)
                            close()
                            // Outer outline of the pencil: a tip edge from (18, 11) to (22, 15), a
                            // long side down to (15, 22), and a square end at (11, 22) to (11,
                            // 18).
                            moveTo(18f, 11f)
                            lineTo(22f, 15f)
                            lineTo(15f, 22f)
                            horizontalLineTo(11f)
                            verticalLineTo(18f)
                            lineTo(18f, 11f)
                            close()
                            // Inner outline of the pencil, traced the opposite way to the contour
                            // above it. With NonZero filling their windings cancel, so only the
                            // band between the two stays filled.
                            moveTo(18f, 13.829f)
                            lineTo(13f, 18.828f)
                            verticalLineTo(20f)
                            horizontalLineTo(14.17f)
                            lineTo(19.171f, 15f)
                            lineTo(18f, 13.829f)
                            close()
                        }
                    }.build()

            return cachedIcon!!
        }
    }

@Preview
@Composable
private fun FormsRequestPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.FormsRequest, contentDescription = null)
    }
}
