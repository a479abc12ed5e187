/*
 * Builds a 24 by 24 vector icon once and exposes it as an extension property on IllustrativeStyle,
 * keeping the built instance in a file-private variable. The getter returns that variable when it
 * is set. Otherwise it runs ImageVector.Builder with one even-odd path, stores the result and
 * returns it. A private preview composable reads the property inside a Surface for tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter is first read, then the one instance that every later read returns.
 */
private var cachedVector: ImageVector? = null

@Composable
@Preview
private fun TeenagersPreview() {
    // Icon tints with the Surface's content color by default, so the preview shows that color
    // rather than the path's own fill.
    Surface {
        Icon(imageVector = IllustrativeStyle.Teenagers, contentDescription = null)
    }
}

/**
 * The body never reads the receiver; it only scopes the property under IllustrativeStyle.
 */
@Suppress("UnusedReceiverParameter")
val IllustrativeStyle.Teenagers: ImageVector
    get() {
        // The local copy lets the null check smart-cast the var to non-null.
        val current = cachedVector
        if (current != null) {
            return current
        }
        val vector =
            ImageVector.Builder(
                name = "Teenagers",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Stroke is null, so the stroke settings have no effect. Under EvenOdd, a contour
                // lying inside another is left unfilled, which is how each inner subpath below
                // cuts a hole.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer contour of the lower shape, running from (12, 12.5) down to y 23.5.
                    moveTo(12.0f, 12.5f)
                    lineTo(12.3266f, 12.5025f)
                    curveTo(15.7645f, 12.543f, 19.1406f, 13.4218f, 22.162f, 15.0625f)
                    lineTo(22.5f, 15.251f)
                    lineTo(22.401f, 15.627f)
                    lineTo(22.3531f, 15.8042f)
                    curveTo(21.6828f, 18.0287f, 20.314f, 19.9783f, 18.4494f, 21.3644f)
                    curveTo(16.5847f, 22.7505f, 14.3234f, 23.4993f, 12.0f, 23.5f)
                    lineTo(11.8117f, 23.4984f)
                    curveTo(9.4894f, 23.4582f, 7.2417f, 22.6709f, 5.402f, 21.2531f)
                    curveTo(3.5622f, 19.8353f, 2.2281f, 17.8625f, 1.5975f, 15.627f)
                    lineTo(1.5f, 15.251f)
                    lineTo(1.8375f, 15.0625f)
                    curveTo(4.9566f, 13.37f, 8.4513f, 12.4889f, 12.0f, 12.5f)
                    close()
                    // Inner contour one unit in, from (12, 13.5) to y 22.5, so a band about one
                    // unit wide stays filled.
                    moveTo(12.0f, 13.5f)
                    lineTo(11.6712f, 13.5027f)
                    curveTo(8.5354f, 13.5435f, 5.452f, 14.3127f, 2.6645f, 15.7495f)
                    curveTo(3.3121f, 17.7141f, 4.563f, 19.4242f, 6.2393f, 20.6363f)
                    curveTo(7.9155f, 21.8484f, 9.9315f, 22.5006f, 12.0f, 22.5f)
                    lineTo(12.1905f, 22.4982f)
                    curveTo(14.2261f, 22.4596f, 16.1995f, 21.7895f, 17.8377f, 20.5805f)
                    curveTo(19.4759f, 19.3715f, 20.698f, 17.6834f, 21.335f, 15.7495f)
                    lineTo(21.0582f, 15.6065f)
                    curveTo(18.242f, 14.2142f, 15.1416f, 13.4932f, 12.0f, 13.5f)
                    close()
                    // One closed band that dips to (12.0006, 9.5) and returns through (11.9986,
                    // 10.5), so it is about one unit thick at the center.
                    moveTo(8.1287f, 6.5001f)
                    curveTo(8.3502f, 7.3586f, 8.8507f, 8.1192f, 9.5515f, 8.6622f)
                    curveTo(10.2524f, 9.2053f, 11.1139f, 9.5f, 12.0006f, 9.5f)
                    curveTo(12.8872f, 9.5f, 13.7487f, 9.2053f, 14.4496f, 8.6622f)
                    curveTo(15.1505f, 8.1192f, 15.651f, 7.3586f, 15.8724f, 6.5001f)
                    horizontalLineTo(16.8906f)
                    curveTo(16.8786f, 6.5827f, 16.8722f, 6.6258f, 16.8714f, 6.6293f)
                    curveTo(16.616f, 7.7302f, 15.9953f, 8.7121f, 15.1104f, 9.415f)
                    curveTo(14.2256f, 10.1179f, 13.1287f, 10.5003f, 11.9986f, 10.5f)
                    curveTo(10.8686f, 10.4997f, 9.7719f, 10.1166f, 8.8874f, 9.4132f)
                    curveTo(8.003f, 8.7098f, 7.3828f, 7.7275f, 7.1281f, 6.6266f)
                    curveTo(7.1274f, 6.6235f, 7.119f, 6.5814f, 7.1028f, 6.5001f)
                    horizontalLineTo(8.1287f)
                    close()
                    // Outer contour of the top shape: an arc from (12, 0.5) to (17, 5.5), an edge
                    // left to x 3.5, a step up to y 4.5001, then a curve back to the start.
                    moveTo(12.0f, 0.5f)
                    curveTo(13.3256f, 0.5015f, 14.5965f, 1.0288f, 15.5339f, 1.9661f)
                    curveTo(16.4712f, 2.9035f, 16.9985f, 4.1744f, 17.0f, 5.5f)
                    lineTo(3.5f, 5.5001f)
                    verticalLineTo(4.5001f)
                    lineTo(7.1004f, 4.5001f)
                    curveTo(7.3324f, 3.3715f, 7.9464f, 2.3575f, 8.8389f, 1.6288f)
                    curveTo(9.7314f, 0.9002f, 10.8478f, 0.5015f, 12.0f, 0.5f)
                    close()
                    // Inner contour above y 4.5001 between x 8.1265 and 15.8735, left unfilled
                    // under even-odd.
                    moveTo(12.0f, 1.5f)
                    curveTo(11.1135f, 1.5012f, 10.2523f, 1.7963f, 9.5514f, 2.3391f)
                    curveTo(8.8505f, 2.882f, 8.3494f, 3.642f, 8.1265f, 4.5001f)
                    horizontalLineTo(15.8735f)
                    curveTo(15.6506f, 3.642f, 15.1495f, 2.882f, 14.4486f, 2.3391f)
                    curveTo(13.7477f, 1.7963f, 12.8865f, 1.5012f, 12.0f, 1.5f)
                    close()
                }
            }.build()

        // The vector is stored before returning, so the next read takes the early return.
        cachedVector = vector
        return vector
    }
