/*
 * Builds the ChildrenSickPay icon as an ImageVector the first time the extension property is read,
 * then returns that same object from a file-level cache on every later read. The getter hands six
 * filled outlines to an ImageVector.Builder with a 24 by 24 viewport and stores the built vector
 * before returning it. Every outline has stroke = null, so the strokeLine arguments have no
 * visible effect, and each line's thickness is the gap between two traced edges. A private preview
 * renders the property through a Material Icon inside a Surface.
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
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Set by the getter's first build and read by every later call. It lives at file level, so all
 * receivers of the extension share the one cached vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * Used only by the Compose preview tooling; no code in this file calls it.
 */
@Preview
@Composable
private fun ChildrenSickPayPreview() {
    // Icon tints with LocalContentColor by default, and this Surface provides that colour, so the
    // preview shows it rather than the 0xFF293033 fill given to each path.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ChildrenSickPay,
            contentDescription = null,
        )
    }
}

/**
 * Cache-or-build getter: a null cache leads to one full build of all six outlines, and a filled
 * cache is returned unchanged.
 */
public val AppIcons.IllustrativeStyle.ChildrenSickPay: ImageVector
    get() {
        // Any read after the first exits here. For example, two reads in a row return the
        // identical object, and only the first allocates paths.
        cachedIcon?.let { return it }
        // Default size and viewport are both 24, so one path unit maps to one dp at default size;
        // drawn at 48 dp, the point (11, 23.5) lands at (22, 47). All coordinates below stay
        // within 0 to 24, and the ones nearest an edge are 0.3896 and 23.5.
        return ImageVector.Builder(
            name = "ChildrenSickPay",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First outline: a ring band one unit thick around (11, 15.5), with outer radius 8 and
            // inner radius 7, covering all but the upper-left quarter. horizontalLineTo(4) is the
            // one-unit cap at the left end, from x 3 to 4. The top end bends into a hook whose tip
            // is capped by the segment from (7.8916, 4.8613) to (8.5986, 5.5684), which is also
            // one unit long.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(11f, 23.5f)
                    curveTo(8.879f, 23.4976f, 6.8456f, 22.6539f, 5.3458f, 21.1542f)
                    curveTo(3.8461f, 19.6544f, 3.0024f, 17.621f, 3f, 15.5f)
                    horizontalLineTo(4f)
                    curveTo(4.0029f, 16.8762f, 4.4115f, 18.221f, 5.1746f, 19.3663f)
                    curveTo(5.9377f, 20.5116f, 7.0214f, 21.4066f, 8.2903f, 21.9393f)
                    curveTo(9.5592f, 22.472f, 10.9571f, 22.6189f, 12.309f, 22.3615f)
                    curveTo(13.661f, 22.1042f, 14.907f, 21.454f, 15.8915f, 20.4923f)
                    curveTo(16.8759f, 19.5306f, 17.5551f, 18.3001f, 17.844f, 16.9546f)
                    curveTo(18.1329f, 15.609f, 18.0188f, 14.2081f, 17.5159f, 12.9271f)
                    curveTo(17.013f, 11.646f, 16.1436f, 10.5417f, 15.0165f, 9.752f)
                    curveTo(13.8894f, 8.9623f, 12.5545f, 8.5224f, 11.1787f, 8.4873f)
                    lineTo(11f, 8.5f)
                    lineTo(10.4458f, 8.5034f)
                    curveTo(9.2603f, 8.5151f, 8.5478f, 8.5205f, 7.8916f, 7.8643f)
                    curveTo(7.4939f, 7.4658f, 7.2705f, 6.9258f, 7.2705f, 6.3628f)
                    curveTo(7.2705f, 5.7998f, 7.4939f, 5.2598f, 7.8916f, 4.8613f)
                    lineTo(8.5986f, 5.5684f)
                    curveTo(8.3883f, 5.7792f, 8.2701f, 6.0649f, 8.2701f, 6.3628f)
                    curveTo(8.2701f, 6.6606f, 8.3883f, 6.9464f, 8.5986f, 7.1572f)
                    curveTo(8.9434f, 7.5019f, 9.2876f, 7.5156f, 10.4365f, 7.5034f)
                    curveTo(10.5547f, 7.5024f, 10.6792f, 7.501f, 10.8105f, 7.5005f)
                    lineTo(10.811f, 7.5f)
                    lineTo(11.0166f, 7.4853f)
                    curveTo(13.1383f, 7.4906f, 15.1712f, 8.3377f, 16.6688f, 9.8405f)
                    curveTo(18.1664f, 11.3434f, 19.0064f, 13.3793f, 19.0042f, 15.501f)
                    curveTo(19.002f, 17.6226f, 18.1578f, 19.6567f, 16.6571f, 21.1565f)
                    curveTo(15.1563f, 22.6563f, 13.1217f, 23.4992f, 11f, 23.5f)
                    close()
                }
            )
            // Second outline: an arch band one unit thick whose upper edge peaks at (10.9995,
            // 17.5) and whose lower edge peaks at (10.9995, 18.5). Each lineTo is a one-unit end
            // cap joining the two edges, e.g. (7.9028, 20.0454) to (7.0962, 19.4546).
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(7.9028f, 20.0454f)
                    lineTo(7.0962f, 19.4546f)
                    curveTo(7.5501f, 18.8478f, 8.1393f, 18.3552f, 8.8168f, 18.016f)
                    curveTo(9.4944f, 17.6767f, 10.2417f, 17.5f, 10.9995f, 17.5f)
                    curveTo(11.7573f, 17.5f, 12.5046f, 17.6767f, 13.1822f, 18.016f)
                    curveTo(13.8598f, 18.3552f, 14.4489f, 18.8478f, 14.9028f, 19.4546f)
                    lineTo(14.0962f, 20.0454f)
                    curveTo(13.7351f, 19.5655f, 13.2674f, 19.176f, 12.73f, 18.9078f)
                    curveTo(12.1925f, 18.6396f, 11.6001f, 18.5f, 10.9995f, 18.5f)
                    curveTo(10.3989f, 18.5f, 9.8065f, 18.6396f, 9.2691f, 18.9078f)
                    curveTo(8.7317f, 19.176f, 8.2639f, 19.5655f, 7.9028f, 20.0454f)
                    horizontalLineTo(7.9028f)
                    close()
                }
            )
            // Third outline: a filled circle of radius 1 centred on (8, 14), made of four cubic
            // arcs from (8, 15) through (9, 14), (8, 13) and (7, 14) back to the start.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(8f, 15f)
                    curveTo(8.5523f, 15f, 9f, 14.5523f, 9f, 14f)
                    curveTo(9f, 13.4477f, 8.5523f, 13f, 8f, 13f)
                    curveTo(7.4477f, 13f, 7f, 13.4477f, 7f, 14f)
                    curveTo(7f, 14.5523f, 7.4477f, 15f, 8f, 15f)
                    close()
                }
            )
            // Fourth outline: the same circle shifted 6 units right to centre (14, 14). With the
            // third at x = 8, the pair sits symmetric about x = 11, the centre of the first
            // outline's ring.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(14f, 15f)
                    curveTo(14.5523f, 15f, 15f, 14.5523f, 15f, 14f)
                    curveTo(15f, 13.4477f, 14.5523f, 13f, 14f, 13f)
                    curveTo(13.4477f, 13f, 13f, 13.4477f, 13f, 14f)
                    curveTo(13f, 14.5523f, 13.4477f, 15f, 14f, 15f)
                    close()
                }
            )
            // Fifth outline: one closed contour near the top-right corner, spanning x 16 to about
            // 23.09 and y 0.39 to 9.2. A curved band is crossed by two bars, each one unit tall,
            // at y 3 to 4 and y 5.5 to 6.5; both run from x = 16 to x = 21. lineTo pairs such as
            // (22.7466, 1.6948) to (23.0874, 0.7544) are one-unit caps on the band's ends.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(21.6294f, 8.0825f)
                    curveTo(21.065f, 8.0818f, 20.5103f, 7.9358f, 20.0187f, 7.6587f)
                    curveTo(19.527f, 7.3815f, 19.115f, 6.9825f, 18.8221f, 6.5f)
                    horizontalLineTo(21f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(18.4174f)
                    curveTo(18.3053f, 5.0054f, 18.3126f, 4.4912f, 18.4387f, 4f)
                    horizontalLineTo(21f)
                    verticalLineTo(3f)
                    horizontalLineTo(18.8724f)
                    curveTo(19.276f, 2.3771f, 19.8786f, 1.909f, 20.582f, 1.6721f)
                    curveTo(21.2854f, 1.4351f, 22.0483f, 1.4431f, 22.7466f, 1.6948f)
                    lineTo(23.0874f, 0.7544f)
                    curveTo(22.0762f, 0.3896f, 20.9649f, 0.418f, 19.9736f, 0.8339f)
                    curveTo(18.9824f, 1.2498f, 18.1835f, 2.0229f, 17.7353f, 3f)
                    horizontalLineTo(16f)
                    verticalLineTo(4f)
                    horizontalLineTo(17.4148f)
                    curveTo(17.3174f, 4.4949f, 17.3131f, 5.0035f, 17.402f, 5.5f)
                    horizontalLineTo(16f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(17.6953f)
                    curveTo(18.1286f, 7.4974f, 18.9243f, 8.2932f, 19.9216f, 8.7267f)
                    curveTo(20.9189f, 9.1602f, 22.0435f, 9.199f, 23.0684f, 8.8355f)
                    lineTo(22.7334f, 7.8931f)
                    curveTo(22.3789f, 8.0187f, 22.0055f, 8.0828f, 21.6294f, 8.0825f)
                    close()
                }
            )
            // Sixth outline, in two subpaths. The first is the outer edge: x 1 to 5.5 with a top
            // of radius 2.25 around (3.25, 4.25), narrowing near y 11.74 to a stem from x 1.75 to
            // 4.75 whose bottom, of radius 1.5, reaches y 14.5. The second traces the inner edge
            // in the opposite direction, which is why NonZero fill cuts it out as a hole. Its
            // steps at x 3.25 leave three filled ticks, one unit tall, at y 4.5 to 5.5, 6.5 to 7.5
            // and 8.5 to 9.5.
            path(
                stroke = null,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(3.25f, 2f)
                    curveTo(2.6535f, 2.0006f, 2.0815f, 2.2379f, 1.6597f, 2.6597f)
                    curveTo(1.2379f, 3.0815f, 1.0007f, 3.6535f, 1f, 4.25f)
                    verticalLineTo(10.0625f)
                    curveTo(1.0005f, 10.3785f, 1.0675f, 10.6909f, 1.1968f, 10.9793f)
                    curveTo(1.326f, 11.2677f, 1.5145f, 11.5256f, 1.75f, 11.7363f)
                    verticalLineTo(13f)
                    curveTo(1.75f, 13.3978f, 1.908f, 13.7794f, 2.1893f, 14.0607f)
                    curveTo(2.4706f, 14.342f, 2.8522f, 14.5f, 3.25f, 14.5f)
                    curveTo(3.6478f, 14.5f, 4.0294f, 14.342f, 4.3107f, 14.0607f)
                    curveTo(4.592f, 13.7794f, 4.75f, 13.3978f, 4.75f, 13f)
                    verticalLineTo(11.7368f)
                    curveTo(4.9855f, 11.526f, 5.174f, 11.268f, 5.3033f, 10.9795f)
                    curveTo(5.4325f, 10.691f, 5.4995f, 10.3786f, 5.5f, 10.0625f)
                    verticalLineTo(4.25f)
                    curveTo(5.4994f, 3.6535f, 5.2621f, 3.0815f, 4.8403f, 2.6597f)
                    curveTo(4.4185f, 2.2379f, 3.8465f, 2.0006f, 3.25f, 2f)
                    close()
                    moveTo(3.9634f, 11.0864f)
                    lineTo(3.75f, 11.2353f)
                    verticalLineTo(13f)
                    curveTo(3.75f, 13.1326f, 3.6973f, 13.2598f, 3.6035f, 13.3536f)
                    curveTo(3.5098f, 13.4473f, 3.3826f, 13.5f, 3.25f, 13.5f)
                    curveTo(3.1174f, 13.5f, 2.9902f, 13.4473f, 2.8965f, 13.3536f)
                    curveTo(2.8027f, 13.2598f, 2.75f, 13.1326f, 2.75f, 13f)
                    verticalLineTo(11.2358f)
                    lineTo(2.5366f, 11.0864f)
                    curveTo(2.3716f, 10.9714f, 2.2366f, 10.8183f, 2.1432f, 10.64f)
                    curveTo(2.0498f, 10.4618f, 2.0007f, 10.2637f, 2f, 10.0625f)
                    verticalLineTo(4.25f)
                    curveTo(2f, 3.9185f, 2.1317f, 3.6005f, 2.3661f, 3.3661f)
                    curveTo(2.6005f, 3.1317f, 2.9185f, 3f, 3.25f, 3f)
                    curveTo(3.5815f, 3f, 3.8995f, 3.1317f, 4.1339f, 3.3661f)
                    curveTo(4.3683f, 3.6005f, 4.5f, 3.9185f, 4.5f, 4.25f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(3.25f)
                    verticalLineTo(5.5f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(6.5f)
                    horizontalLineTo(3.25f)
                    verticalLineTo(7.5f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(8.5f)
                    horizontalLineTo(3.25f)
                    verticalLineTo(9.5f)
                    horizontalLineTo(4.5f)
                    verticalLineTo(10.0625f)
                    curveTo(4.4994f, 10.2637f, 4.4504f, 10.4619f, 4.3569f, 10.6401f)
                    curveTo(4.2635f, 10.8183f, 4.1285f, 10.9714f, 3.9634f, 11.0864f)
                    close()
                }
            )
        }
            .build()
            .also {
                // Stores the vector before it is returned, so the next read takes the early return
                // at the top of the getter. also then hands the same instance back as the getter's
                // result.
                cachedIcon = it
            }
    }
