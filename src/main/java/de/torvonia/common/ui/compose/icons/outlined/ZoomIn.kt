/*
 * Supplies the outlined ZoomIn icon as an extension property on AppIcons.OutlinedStyle, built once
 * into the file-private cachedIcon and reused on later reads. Its single path has three contours.
 * The first is a lens disc of radius 8 centred near (10, 10), with a handle that runs to the
 * lower-right corner. The second is an inner radius-6 circle that hollows the lens, and the third
 * is a plus 8 units across. A private preview shows it in a Surface.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.ZoomIn: ImageVector
    get() {
        // Later reads skip the builder and return the instance stored on the first read.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "ZoomIn",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // This path uses PathFillType.EvenOdd where Share and Back use PathFillType.NonZero. The plus contour
            // lies inside the lens hole, so changing this setting can change whether the plus is
            // filled.
            addPath(
                pathData = PathBuilder().apply {
                    // The handle leaves the lens at (16.3408, 14.9258), runs to (21.9784,
                    // 20.5639), steps 2 units across to (20.5642, 21.9781) and rejoins the lens at
                    // (14.9245, 16.3392), giving a band 2 units wide at 45 degrees.
                    moveTo(15.6822f, 4.3568f)
                    curveTo(18.5689f, 7.2434f, 18.7884f, 11.7872f, 16.3408f, 14.9258f)
                    lineTo(21.9784f, 20.5639f)
                    lineTo(20.5642f, 21.9781f)
                    lineTo(14.9245f, 16.3392f)
                    curveTo(11.7863f, 18.776f, 7.2512f, 18.5531f, 4.3685f, 15.6705f)
                    // (4.3685, 4.3568) sits about 5.66 units from the lens centre on each axis,
                    // which is 8 units along the diagonal, so these arcs keep the outer radius at
                    // 8.
                    curveTo(1.2443f, 12.5463f, 1.2443f, 7.481f, 4.3685f, 4.3568f)
                    curveTo(7.4927f, 1.2326f, 12.5581f, 1.2326f, 15.6822f, 4.3568f)
                    close()
                    // Under even-odd filling, contour direction does not matter, only how many
                    // contours surround a point. (10, 10) lies inside the lens, the inner circle
                    // and the plus, which is 3 and odd, so it is filled. (7, 7) lies inside only
                    // the first two, which is even, so it stays empty.
                    moveTo(5.7828f, 5.771f)
                    curveTo(3.4396f, 8.1142f, 3.4396f, 11.9132f, 5.7828f, 14.2563f)
                    curveTo(8.1259f, 16.5995f, 11.9249f, 16.5995f, 14.268f, 14.2563f)
                    curveTo(16.6112f, 11.9132f, 16.6112f, 8.1142f, 14.268f, 5.771f)
                    curveTo(11.9249f, 3.4279f, 8.1259f, 3.4279f, 5.7828f, 5.771f)
                    close()
                    // The plus has arms 2 units thick and spans 6 to 14 on each axis around (10,
                    // 10).
                    moveTo(11.0003f, 6.0f)
                    verticalLineTo(8.999f)
                    lineTo(14.0003f, 9.0f)
                    verticalLineTo(11.0f)
                    lineTo(11.0003f, 10.999f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(9.0003f)
                    verticalLineTo(10.999f)
                    lineTo(6.0003f, 11.0f)
                    verticalLineTo(9.0f)
                    lineTo(9.0003f, 8.999f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(11.0003f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
        }.build()

        return cachedIcon!!
    }

/**
 * Surface supplies the content colour that Icon uses as its default tint, so the preview does not
 * show the builder's fill colour.
 */
@Preview
@Composable
private fun ZoomInPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ZoomIn,
            contentDescription = null,
        )
    }
}
