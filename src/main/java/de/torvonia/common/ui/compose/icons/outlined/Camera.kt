/*
 * Builds an outlined camera icon as a Compose ImageVector exposed through
 * AppIcons.OutlinedStyle.Camera, and caches it in the file-private cachedIcon on first read. A
 * single path holds five contours: the body outline, the body cutout, the two edges of the lens
 * ring and a small dot. The EvenOdd fill rule turns how these contours nest into filled and empty
 * areas. The preview draws the property inside a Surface.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun CameraPreview() {
    // Surface provides the content color that Icon uses as its default tint, so the preview shows
    // the shape in that color rather than in the path's own fill.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Camera, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.Camera: ImageVector
    get() {
        // cachedIcon is only ever assigned a built vector, so once it is set this returns the same
        // instance on every read.
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "Camera",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, a point is filled when it lies inside an odd number of contours. The
            // body fills (count 1), the cutout clears (2), the lens ring fills (3) and the lens
            // centre clears (4). The dot at (18, 10) fills because it lies inside the body, the
            // cutout and itself (3).
            addPath(
                pathData = PathData {
                    // The outer contour is a rounded rectangle from x 2 to 22 and y 6 to 22, with
                    // corner radius 3. A raised top runs from about x 7 to 17 and starts at y 3.
                    moveTo(16.0076f, 3.0f)
                    curveTo(16.432f, 3.0f, 16.8101f, 3.2679f, 16.9509f, 3.6682f)
                    lineTo(17.771f, 6.0f)
                    horizontalLineTo(19.0f)
                    curveTo(20.654f, 6.0f, 22.0f, 7.346f, 22.0f, 9.0f)
                    verticalLineTo(19.0f)
                    curveTo(22.0f, 20.654f, 20.654f, 22.0f, 19.0f, 22.0f)
                    horizontalLineTo(5.0f)
                    curveTo(3.346f, 22.0f, 2.0f, 20.654f, 2.0f, 19.0f)
                    verticalLineTo(9.0f)
                    curveTo(2.0f, 7.346f, 3.346f, 6.0f, 5.0f, 6.0f)
                    horizontalLineTo(6.229f)
                    lineTo(7.0533f, 3.6669f)
                    curveTo(7.1945f, 3.2672f, 7.5723f, 3.0f, 7.9962f, 3.0f)
                    horizontalLineTo(16.0076f)

                    close()

                    // This contour follows the outer shape 2 units further in, with corner radius
                    // 1, so the outline is 2 units thick.
                    moveTo(8.82f, 5.0f)

                    lineTo(7.771f, 8.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.449f, 8.0f, 4.0f, 8.448f, 4.0f, 9.0f)
                    verticalLineTo(19.0f)
                    curveTo(4.0f, 19.552f, 4.449f, 20.0f, 5.0f, 20.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.551f, 20.0f, 20.0f, 19.552f, 20.0f, 19.0f)
                    verticalLineTo(9.0f)
                    curveTo(20.0f, 8.448f, 19.551f, 8.0f, 19.0f, 8.0f)
                    horizontalLineTo(16.229f)

                    lineTo(15.0f, 5.0f)
                    horizontalLineTo(8.82f)
                    close()

                    // Two circles around (12, 13.5), of radius 4.5 and 2.5, form a lens ring 2
                    // units wide.
                    moveTo(12.0f, 9.0f)
                    curveTo(14.481f, 9.0f, 16.5f, 11.019f, 16.5f, 13.5f)
                    curveTo(16.5f, 15.981f, 14.481f, 18.0f, 12.0f, 18.0f)
                    curveTo(9.519f, 18.0f, 7.5f, 15.981f, 7.5f, 13.5f)
                    curveTo(7.5f, 11.019f, 9.519f, 9.0f, 12.0f, 9.0f)

                    close()

                    moveTo(12.0f, 11.0f)
                    curveTo(10.622f, 11.0f, 9.5f, 12.121f, 9.5f, 13.5f)
                    curveTo(9.5f, 14.879f, 10.622f, 16.0f, 12.0f, 16.0f)
                    curveTo(13.378f, 16.0f, 14.5f, 14.879f, 14.5f, 13.5f)
                    curveTo(14.5f, 12.121f, 13.378f, 11.0f, 12.0f, 11.0f)

                    close()


                    // The dot has radius 1, and its centre is about 6.9 units from the lens
                    // centre. It therefore lies outside the ring and does not change the lens
                    // area.
                    moveTo(18.001f, 9.0f)
                    curveTo(18.553f, 9.0f, 19.0f, 9.448f, 19.0f, 10.0f)
                    curveTo(19.0f, 10.551f, 18.553f, 11.0f, 18.001f, 11.0f)
                    curveTo(17.447f, 11.0f, 17.0f, 10.551f, 17.0f, 10.0f)
                    curveTo(17.0f, 9.448f, 17.447f, 9.0f, 18.001f, 9.0f)
                    close()
                },
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // The non-null assertion holds because cachedIcon was assigned from the builder just
        // above.
        return cachedIcon!!
    }
