/*
 * Supplies the outlined provider-services icon, a plus sign above a second outlined shape, as an
 * ImageVector on AppIcons.OutlinedStyle. The getter builds it on the first read, stores it in a
 * file-private var and returns that instance afterwards. It uses two path calls because each path
 * carries its own fill type. The plus is a single NonZero contour, while the lower shape needs
 * EvenOdd to hollow out its inner contour. The preview renders the property inside a Surface.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.ProviderServices: ImageVector
    get() {
        // Skips the build once cached; Kotlin can't smart-cast this mutable top-level var, so !!
        // reads it as non-null.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ProviderServices",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            val fillColor = Color(0xFF293033)
            val strokeLineCap = StrokeCap.Butt
            val strokeLineJoin = StrokeJoin.Miter
            val strokeLineMiter = 4f
            // Used only by the first path; the second passes EvenOdd directly.
            val pathFillType = PathFillType.NonZero
            path(
                fill = SolidColor(fillColor),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = strokeLineCap,
                strokeLineJoin = strokeLineJoin,
                strokeLineMiter = strokeLineMiter,
                pathFillType = pathFillType,
            ) {
                // Plus sign traced as one 12-corner outline. A 2-wide vertical bar at x 11–13,
                // running from y 1 to 9, crosses a 2-tall horizontal bar at x 8–16, y 4–6, centred
                // on (12, 5).
                moveTo(11f, 9f)
                verticalLineTo(6f)
                horizontalLineTo(8f)
                verticalLineTo(4f)
                horizontalLineTo(11f)
                verticalLineTo(1f)
                horizontalLineTo(13f)
                verticalLineTo(4f)
                horizontalLineTo(16f)
                verticalLineTo(6f)
                horizontalLineTo(13f)
                verticalLineTo(9f)
                horizontalLineTo(11f)
                close()
            }
            // EvenOdd fills a point only when it lies inside an odd number of contours. Wherever
            // the second contour sits inside the first, it stays unfilled, whichever direction
            // either is traced.
            path(
                fill = SolidColor(fillColor),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = strokeLineCap,
                strokeLineJoin = strokeLineJoin,
                strokeLineMiter = strokeLineMiter,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour, spanning x 1.05 to about 23 and y 10.14 to 22.96, with a straight
                // left edge at x 1.05 from y 13.05 to 21.95.
                moveTo(10.4202f, 10.472f)
                curveTo(9.423f, 10.1396f, 8.3263f, 10.3176f, 7.4854f, 10.9483f)
                lineTo(4.6831f, 13.0499f)
                horizontalLineTo(1.0498f)
                verticalLineTo(21.9499f)
                horizontalLineTo(5.4187f)
                lineTo(10.6852f, 22.9083f)
                curveTo(10.9531f, 22.957f, 11.2293f, 22.9303f, 11.4829f, 22.8311f)
                lineTo(20.6411f, 19.2474f)
                curveTo(22.3454f, 18.5805f, 23.1091f, 16.5943f, 22.2907f, 14.9574f)
                curveTo(21.5366f, 13.4494f, 19.7189f, 12.816f, 18.191f, 13.529f)
                lineTo(15.5256f, 14.7729f)
                lineTo(15.5307f, 14.689f)
                curveTo(15.6184f, 13.2592f, 14.7388f, 11.9115f, 13.3375f, 11.4445f)
                lineTo(10.4202f, 10.472f)
                close()

                // Inner contour, running 1.9 units inside the outer left edge (x 2.95 against
                // 1.05) and ending with a straight run back to its start at (12, 15.77).
                moveTo(12.0016f, 15.7712f)
                curveTo(12.7131f, 15.9486f, 13.4332f, 15.5102f, 13.6012f, 14.7962f)
                curveTo(13.757f, 14.134f, 13.3821f, 13.4621f, 12.7367f, 13.247f)
                lineTo(9.8194f, 12.2745f)
                curveTo(9.4137f, 12.1393f, 8.9675f, 12.2117f, 8.6254f, 12.4683f)
                lineTo(5.3165f, 14.9499f)
                horizontalLineTo(2.9498f)
                verticalLineTo(20.0499f)
                horizontalLineTo(5.5855f)
                lineTo(10.9046f, 21.0171f)
                lineTo(19.9488f, 17.478f)
                curveTo(20.6126f, 17.2183f, 20.91f, 16.4447f, 20.5913f, 15.8071f)
                curveTo(20.2976f, 15.2198f, 19.5896f, 14.9731f, 18.9945f, 15.2508f)
                lineTo(14.297f, 17.443f)
                curveTo(13.5202f, 17.8055f, 12.6424f, 17.8898f, 11.8108f, 17.6819f)
                lineTo(8.8179f, 16.9337f)
                lineTo(9.2787f, 15.0904f)
                lineTo(12.0016f, 15.7712f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun ProviderServicesPreview(): Unit = Surface {
    Icon(
        imageVector = AppIcons.OutlinedStyle.ProviderServices,
        contentDescription = null,
    )
}
