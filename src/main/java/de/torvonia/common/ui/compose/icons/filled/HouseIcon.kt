/*
 * Supplies the House icon through a cached getter. The first read builds a 24 dp ImageVector from
 * one path and keeps it in the file-private variable. Every later read returns that stored
 * instance. Unlike the other icons in this package, the path uses NonZero fill. The preview only
 * displays the property inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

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

private var vector: ImageVector? = null

val AppIcons.FilledStyle.House: ImageVector
    get() {
        val localCurrent = vector
        if (localCurrent != null) {
            return localCurrent
        } else {
            vector = ImageVector.Builder("House", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {

                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts at the roof apex, which the curve rounds off. It then
                    // runs down the left eave to (0.37,11.23) and back in to the left wall at x 4.
                    moveTo(13.2665f, 2.7441f)
                    curveTo(12.5297f, 2.1413f, 11.4703f, 2.1413f, 10.7335f, 2.7441f)
                    lineTo(0.3668f, 11.226f)
                    lineTo(1.6332f, 12.7739f)
                    lineTo(4f, 10.8374f)
                    // The left wall drops to y 20, a curve rounds the bottom-left corner, and the
                    // floor runs right to the door.
                    verticalLineTo(20f)
                    curveTo(4f, 21.1046f, 4.8954f, 22f, 6f, 22f)
                    horizontalLineTo(10.8571f)
                    // The outline goes up, across and down around the door, from x 10.86 to 13.14
                    // and up to y 14.69, so the door stays unfilled.
                    verticalLineTo(14.6875f)
                    horizontalLineTo(13.1429f)
                    verticalLineTo(22f)
                    horizontalLineTo(18f)
                    curveTo(19.1046f, 22f, 20f, 21.1046f, 20f, 20f)
                    // The right wall rises to y 10.84, and the outline goes out to the right eave
                    // and back to the apex. It mirrors the left side about x 12; for example,
                    // 0.3668 pairs with 23.6332.
                    verticalLineTo(10.8374f)
                    lineTo(22.3668f, 12.7739f)
                    lineTo(23.6332f, 11.226f)
                    lineTo(13.2665f, 2.7441f)
                    close()
                }
            }.build()

            return vector!!
        }
    }

@Preview
@Composable
private fun HousePreview() {
    Surface(content = {
        Icon(AppIcons.FilledStyle.House, contentDescription = "")
    })
}
