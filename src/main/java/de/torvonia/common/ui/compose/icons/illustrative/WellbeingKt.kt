/*
 * Builds the Wellbeing image vector on the first read and caches it in a private file-level
 * variable, returning the same instance on every later read. The 24-by-24 viewport holds four
 * filled paths that share one solid fill and have no stroke, added straight to the builder without
 * a group. Three of the paths are centred on x ≈ 9.08 and form a figure: a small U-shaped band, a
 * ring around it and a hollow rounded body shape below. The fourth path is an eight-armed hub on
 * the upper right. A preview composable renders the result.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Cache for the built vector, null until the first read of Wellbeing; only that getter writes it.
 * The !! on return is needed because a mutable top-level property is not smart-cast after the null
 * check.
 */
private var wellbeingIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Wellbeing: ImageVector
    get() {
        if (wellbeingIcon != null) {
            return wellbeingIcon!!
        }
        // The default size equals the viewport, so one viewport unit is 1 dp at default size.
        wellbeingIcon =
            Builder(
                name = "Wellbeing",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            )
                .apply {
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = NonZero,
                    ) {
                        // U-shaped band below the centre (9.082, 9). The outer arc of radius 2
                        // runs from (9.082, 11) up to (11.082, 9) and the shape steps in 1 unit.
                        // The inner arc of radius 1 then runs back through (9.082, 10) to (8.082,
                        // 9), and the other outer arc closes the shape. The band's radius of 2
                        // fits inside the ring's radius-3 opening with 1 unit to spare.
                        moveTo(9.082f, 11.0f)
                        curveTo(9.6123f, 10.9994f, 10.1206f, 10.7885f, 10.4956f, 10.4135f)
                        curveTo(10.8705f, 10.0386f, 11.0814f, 9.5302f, 11.082f, 9.0f)
                        horizontalLineTo(10.082f)
                        curveTo(10.082f, 9.2652f, 9.9767f, 9.5196f, 9.7891f, 9.7071f)
                        curveTo(9.6016f, 9.8946f, 9.3472f, 10.0f, 9.082f, 10.0f)
                        curveTo(8.8168f, 10.0f, 8.5625f, 9.8946f, 8.3749f, 9.7071f)
                        curveTo(8.1874f, 9.5196f, 8.082f, 9.2652f, 8.082f, 9.0f)
                        horizontalLineTo(7.082f)
                        curveTo(7.0826f, 9.5302f, 7.2936f, 10.0386f, 7.6685f, 10.4135f)
                        curveTo(8.0434f, 10.7885f, 8.5518f, 10.9994f, 9.082f, 11.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = NonZero,
                    ) {
                        // Outer circle of the ring, radius 4 around (9.082, 9), running from its
                        // bottom at y = 13 round through the right, top and left.
                        moveTo(9.082f, 13.0f)
                        curveTo(9.8732f, 13.0f, 10.6465f, 12.7654f, 11.3043f, 12.3259f)
                        curveTo(11.9621f, 11.8864f, 12.4748f, 11.2616f, 12.7775f, 10.5307f)
                        curveTo(13.0803f, 9.7998f, 13.1595f, 8.9956f, 13.0052f, 8.2196f)
                        curveTo(12.8508f, 7.4437f, 12.4699f, 6.731f, 11.9105f, 6.1716f)
                        curveTo(11.351f, 5.6122f, 10.6383f, 5.2312f, 9.8624f, 5.0769f)
                        curveTo(9.0865f, 4.9225f, 8.2822f, 5.0017f, 7.5513f, 5.3045f)
                        curveTo(6.8204f, 5.6072f, 6.1957f, 6.1199f, 5.7561f, 6.7777f)
                        curveTo(5.3166f, 7.4355f, 5.082f, 8.2089f, 5.082f, 9.0f)
                        curveTo(5.0832f, 10.0605f, 5.5051f, 11.0772f, 6.2549f, 11.8271f)
                        curveTo(7.0048f, 12.577f, 8.0215f, 12.9988f, 9.082f, 13.0f)
                        close()
                        // Inner circle of radius 3, traced the opposite way from its top at y = 6.
                        // NonZero filling cancels inside it and leaves a 1-unit ring; if it ran
                        // the same way, the whole disc would be filled.
                        moveTo(9.082f, 6.0f)
                        curveTo(9.6754f, 6.0f, 10.2554f, 6.176f, 10.7487f, 6.5056f)
                        curveTo(11.2421f, 6.8352f, 11.6266f, 7.3038f, 11.8537f, 7.852f)
                        curveTo(12.0807f, 8.4001f, 12.1401f, 9.0033f, 12.0244f, 9.5853f)
                        curveTo(11.9086f, 10.1672f, 11.6229f, 10.7018f, 11.2034f, 11.1213f)
                        curveTo(10.7838f, 11.5409f, 10.2492f, 11.8266f, 9.6673f, 11.9424f)
                        curveTo(9.0854f, 12.0581f, 8.4822f, 11.9987f, 7.934f, 11.7716f)
                        curveTo(7.3858f, 11.5446f, 6.9173f, 11.1601f, 6.5876f, 10.6667f)
                        curveTo(6.258f, 10.1734f, 6.082f, 9.5934f, 6.082f, 9.0f)
                        curveTo(6.0829f, 8.2046f, 6.3993f, 7.4421f, 6.9617f, 6.8796f)
                        curveTo(7.5241f, 6.3172f, 8.2866f, 6.0009f, 9.082f, 6.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = NonZero,
                    ) {
                        // Outer edge of the body shape, symmetric about x = 9.0823, since 0.5 and
                        // 17.6646 are both 8.5823 away from it. It is a shallow arch from the top
                        // at y = 14.5 out to each shoulder, then rounded down to the bottom at y =
                        // 23.5.
                        moveTo(9.0823f, 14.5001f)
                        curveTo(6.206f, 14.4908f, 3.373f, 15.1998f, 0.8401f, 16.5626f)
                        lineTo(0.5f, 16.7511f)
                        lineTo(0.5986f, 17.1271f)
                        curveTo(1.1316f, 18.965f, 2.2469f, 20.5801f, 3.7769f, 21.7294f)
                        curveTo(5.3069f, 22.8787f, 7.1687f, 23.5001f, 9.0823f, 23.5001f)
                        curveTo(10.9959f, 23.5001f, 12.8577f, 22.8787f, 14.3877f, 21.7294f)
                        curveTo(15.9176f, 20.5801f, 17.033f, 18.965f, 17.5659f, 17.1271f)
                        lineTo(17.6646f, 16.7511f)
                        lineTo(17.3245f, 16.5626f)
                        curveTo(14.7916f, 15.1998f, 11.9585f, 14.4908f, 9.0823f, 14.5001f)
                        close()
                        // Inner edge, traced in the opposite direction from the bottom at y = 22.5
                        // and across the top at y = 15.5. This makes the filled band 1 unit thick
                        // at top and bottom, and the ring's lowest point at y = 13 sits 1.5 units
                        // above the outer top.
                        moveTo(9.0823f, 22.5001f)
                        curveTo(7.455f, 22.5041f, 5.8669f, 22.0004f, 4.5394f, 21.0592f)
                        curveTo(3.2118f, 20.1181f, 2.2109f, 18.7863f, 1.676f, 17.2494f)
                        curveTo(3.9754f, 16.099f, 6.5112f, 15.5001f, 9.0823f, 15.5001f)
                        curveTo(11.6534f, 15.5001f, 14.1891f, 16.099f, 16.4885f, 17.2494f)
                        curveTo(15.9536f, 18.7863f, 14.9527f, 20.1181f, 13.6252f, 21.0592f)
                        curveTo(12.2976f, 22.0004f, 10.7096f, 22.5041f, 9.0823f, 22.5001f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = NonZero,
                    ) {
                        // Eight-armed hub centred at (18.5, 5). Its straight arms are 1 unit wide
                        // and reach x = 14.5 and 22.5 and y = 1 and 9. Short curves around the hub
                        // join them to the four diagonal arms.
                        moveTo(22.5f, 5.5f)
                        verticalLineTo(4.5f)
                        horizontalLineTo(20.932f)
                        curveTo(20.8694f, 4.1907f, 20.748f, 3.8962f, 20.5744f, 3.6326f)
                        // Each diagonal arm end spans 0.707 on both axes, for example (21.6819,
                        // 2.5251) to (20.9749, 1.8181). That gives the same 1-unit width as the
                        // straight arms.
                        lineTo(21.6819f, 2.5251f)
                        lineTo(20.9749f, 1.8181f)
                        lineTo(19.8683f, 2.9246f)
                        curveTo(19.6038f, 2.7536f, 19.3091f, 2.6346f, 19.0f, 2.5741f)
                        verticalLineTo(1.0f)
                        horizontalLineTo(18.0f)
                        verticalLineTo(2.5741f)
                        curveTo(17.6909f, 2.6346f, 17.3962f, 2.7536f, 17.1317f, 2.9246f)
                        lineTo(16.0251f, 1.8181f)
                        lineTo(15.3181f, 2.5252f)
                        lineTo(16.4258f, 3.6328f)
                        curveTo(16.2526f, 3.8965f, 16.1311f, 4.1908f, 16.068f, 4.5f)
                        horizontalLineTo(14.5f)
                        verticalLineTo(5.5f)
                        horizontalLineTo(16.0551f)
                        curveTo(16.1207f, 5.811f, 16.2454f, 6.1065f, 16.4225f, 6.3705f)
                        lineTo(15.3181f, 7.4749f)
                        lineTo(16.0251f, 8.1819f)
                        lineTo(17.131f, 7.076f)
                        curveTo(17.3945f, 7.2538f, 17.6894f, 7.3796f, 18.0f, 7.4469f)
                        verticalLineTo(9.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(7.4469f)
                        curveTo(19.3106f, 7.3796f, 19.6056f, 7.2538f, 19.8691f, 7.0761f)
                        lineTo(20.9749f, 8.1819f)
                        lineTo(21.6819f, 7.4749f)
                        lineTo(20.5776f, 6.3705f)
                        curveTo(20.7546f, 6.1065f, 20.8793f, 5.811f, 20.9449f, 5.5f)
                        horizontalLineTo(22.5f)
                        close()
                        // Round hole of radius about 1.5 around the hub centre, traced top, right,
                        // bottom, left. This is opposite to the outer outline, so NonZero filling
                        // leaves the hole open.
                        moveTo(18.5f, 3.5f)
                        curveTo(18.8803f, 3.5027f, 19.2454f, 3.6495f, 19.5217f, 3.9108f)
                        curveTo(19.798f, 4.1721f, 19.9649f, 4.5284f, 19.9888f, 4.908f)
                        curveTo(19.9905f, 4.9388f, 19.9942f, 4.9696f, 20.0f, 5.0f)
                        curveTo(19.9982f, 5.3747f, 19.8558f, 5.735f, 19.6008f, 6.0095f)
                        curveTo(19.4593f, 6.1593f, 19.2886f, 6.2787f, 19.0993f, 6.3602f)
                        curveTo(18.91f, 6.4418f, 18.7061f, 6.4838f, 18.4999f, 6.4838f)
                        curveTo(18.2938f, 6.4838f, 18.0899f, 6.4417f, 17.9006f, 6.3601f)
                        curveTo(17.7113f, 6.2785f, 17.5407f, 6.1591f, 17.3992f, 6.0093f)
                        curveTo(17.1438f, 5.7347f, 17.0018f, 5.3737f, 17.0017f, 4.9988f)
                        curveTo(17.0059f, 4.9687f, 17.0095f, 4.9384f, 17.0112f, 4.9087f)
                        curveTo(17.0349f, 4.529f, 17.2017f, 4.1725f, 17.4781f, 3.911f)
                        curveTo(17.7544f, 3.6495f, 18.1196f, 3.5027f, 18.5f, 3.5f)
                        close()
                    }
                }
                .build()
        return wellbeingIcon!!
    }

@Composable
@Preview
private fun WellbeingPreview() {
    Surface {
        // Icon's default tint is the ambient content colour, which the Surface provides, so this
        // preview shows that colour in place of the built fill.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Wellbeing,
            contentDescription = "Wellbeing"
        )
    }
}
