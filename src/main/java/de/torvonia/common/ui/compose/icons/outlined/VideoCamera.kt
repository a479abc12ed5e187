/*
 * Builds the outlined video camera as a 24 by 24 vector image the first time the extension
 * property on AppIcons.OutlinedStyle is read. It stores the image in a file-private variable and
 * hands back that instance on every later read. A preview function shows it inside a Surface. The
 * private variable has the same name as the one in the arrow icon's file, but each is private to
 * its own file, so they do not clash.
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

// Built on first access and cached afterwards.
@Suppress("ObjectPropertyName")
private var icon: ImageVector? = null

/**
 * Callers write AppIcons.OutlinedStyle.VideoCamera, and the getter does the lazy build.
 */
val AppIcons.OutlinedStyle.VideoCamera: ImageVector
    get() {
        // Once an image is cached, this skips the builder.
        if (icon != null) return icon!!
        // The viewport of 24 units matches the 24 dp default size, so at default size one path
        // unit is one dp.
        icon =
            ImageVector.Builder(
                name = "VideoCamera",
                defaultWidth = 24.0 .dp,
                defaultHeight = 24.0 .dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
                .apply {
                    // Three subpaths share one fill. The first is the outline: a body from x 2 to
                    // 16 and y 5 to 19 with 2-unit rounded corners, plus a side piece reaching x
                    // 22 between y 7.7 and 16.6. The second is the inner rectangle from (4, 7) to
                    // (14, 17). The third is a triangle with its tip at (16.8, 12). The last two
                    // wind opposite to the outline, so NonZero fill sums their winding to zero and
                    // leaves them hollow. Reversing either one would fill it in.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                        pathBuilder = {
                            moveTo(14.0f, 5.0f)

                            curveTo(15.1046f, 5.0f, 16.0f, 5.8954f, 16.0f, 7.0f)

                            verticalLineTo(10.13f)

                            lineTo(19.6679f, 7.6862f)

                            curveTo(20.3167f, 7.2537f, 21.1798f, 7.3932f, 21.6622f, 7.9858f)

                            lineTo(21.7481f, 8.1022f)

                            curveTo(21.9123f, 8.3486f, 22.0f, 8.6381f, 22.0f, 8.9343f)

                            verticalLineTo(15.0657f)

                            curveTo(22.0f, 15.8942f, 21.3284f, 16.5657f, 20.5f, 16.5657f)

                            curveTo(20.2039f, 16.5657f, 19.9144f, 16.4781f, 19.6679f, 16.3138f)

                            lineTo(16.0f, 13.869f)

                            verticalLineTo(17.0f)

                            curveTo(16.0f, 18.1046f, 15.1046f, 19.0f, 14.0f, 19.0f)

                            horizontalLineTo(4.0f)

                            curveTo(2.8954f, 19.0f, 2.0f, 18.1046f, 2.0f, 17.0f)

                            verticalLineTo(7.0f)

                            curveTo(2.0f, 5.8954f, 2.8954f, 5.0f, 4.0f, 5.0f)

                            horizontalLineTo(14.0f)

                            close()

                            moveTo(14.0f, 7.0f)

                            horizontalLineTo(4.0f)

                            verticalLineTo(17.0f)

                            horizontalLineTo(14.0f)

                            verticalLineTo(7.0f)

                            close()

                            moveTo(20.0f, 9.868f)

                            lineTo(16.803f, 12.0f)

                            lineTo(20.0f, 14.131f)

                            verticalLineTo(9.868f)

                            close()
                        }
                    )
                }
                .build()
        // Non-null because it was assigned just above in this call.
        return icon!!
    }

/**
 * Design-time preview only, which is why the unused warning is suppressed.
 */
@Preview
@Composable
@Suppress("unused")
private fun VideoCameraPreview() {
    Surface {
        // A null contentDescription gives the previewed icon no accessibility label.
        Icon(
            imageVector = AppIcons.OutlinedStyle.VideoCamera,
            contentDescription = null
        )
    }
}
