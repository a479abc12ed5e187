/*
 * Draws a 24 by 24 unit line-art icon as an ImageVector and shows it in a Compose preview. It is
 * exposed as a read-only extension property on AppIcons.IllustrativeStyle. The getter checks a
 * file-private cache field first. Only when that field is null does it run ImageVector.Builder,
 * store the result and return it, so every later read gets the same instance. All five paths share
 * one fill color and no stroke: three are rings, each made by pairing an outer contour with an
 * inner one traced the opposite way, and two are solid bars.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.PersonalConsultation: ImageVector
    get() {
        // Reads the cached vector into a local, so the null check and the return use a single read
        // of the field.
        val caching = _personalConsultation
        
        return if (caching != null) {
            caching
        } else {
            // A default size of 24dp over a 24 by 24 viewport makes one path unit equal one dp.
            // When Icon draws it at another size, the viewport is scaled to fit, so all
            // coordinates below stay in the 0 to 24 range.
            val buildImageVector = ImageVector.Builder(
                name = "PersonalConsultation",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // The group has no transform or clip arguments, so it only collects the paths.
                // They paint in declaration order, but none of the five shapes overlap.
                group {
                    // Stroke is null, so strokeLineWidth, cap, join and miter have no visible
                    // effect; this and every path below are purely filled.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Outer contour of the upper-right bubble. It starts on the bottom edge,
                        // runs left to a square corner at (14.51, 9.50), then arcs over the top at
                        // about radius 4.5 around (19, 5) and back down.
                        moveTo(17.4351f, 9.5000f)
                        curveTo(17.1770f, 9.5000f, 16.9062f, 9.4985f, 16.6202f, 9.4968f)
                        curveTo(16.1343f, 9.4939f, 15.6024f, 9.4912f, 15.0169f, 9.4949f)
                        lineTo(14.5136f, 9.4980f)
                        // The lineTo and verticalLineTo meet at a right angle, giving the bubble
                        // one sharp lower-left corner instead of a rounded one.
                        verticalLineTo(8.9949f)
                        curveTo(14.5136f, 8.5120f, 14.5097f, 8.0637f, 14.5060f, 7.6460f)
                        curveTo(14.4813f, 4.7847f, 14.4677f, 3.2085f, 15.8598f, 1.8135f)
                        curveTo(16.2725f, 1.3966f, 16.7639f, 1.0658f, 17.3055f, 0.8404f)
                        curveTo(17.8470f, 0.6149f, 18.4280f, 0.4992f, 19.0146f, 0.5000f)
                        curveTo(19.9020f, 0.4988f, 20.7698f, 0.7609f, 21.5081f, 1.2531f)
                        curveTo(22.2465f, 1.7454f, 22.8221f, 2.4457f, 23.1623f, 3.2653f)
                        curveTo(23.5024f, 4.0849f, 23.5917f, 4.9870f, 23.4189f, 5.8574f)
                        curveTo(23.2460f, 6.7278f, 22.8188f, 7.5273f, 22.1913f, 8.1548f)
                        curveTo(20.9674f, 9.3813f, 19.7081f, 9.5000f, 17.4351f, 9.5000f)
                        close()
                        // Inner contour, about one unit inside the outer one (its top is at y 1.5
                        // versus 0.5). It is traced the opposite way, so under NonZero fill the
                        // windings cancel inside it and only a band about 1 unit thick is painted.
                        moveTo(15.5915f, 8.4932f)
                        curveTo(15.9582f, 8.4932f, 16.3023f, 8.4951f, 16.6261f, 8.4968f)
                        curveTo(19.3032f, 8.5120f, 20.4158f, 8.5178f, 21.4831f, 7.4485f)
                        curveTo(21.9710f, 6.9610f, 22.3032f, 6.3397f, 22.4377f, 5.6632f)
                        curveTo(22.5721f, 4.9868f, 22.5028f, 4.2856f, 22.2384f, 3.6486f)
                        curveTo(21.9741f, 3.0116f, 21.5266f, 2.4674f, 20.9527f, 2.0849f)
                        curveTo(20.3788f, 1.7024f, 19.7043f, 1.4988f, 19.0146f, 1.5000f)
                        curveTo(18.5596f, 1.4995f, 18.1090f, 1.5894f, 17.6890f, 1.7645f)
                        curveTo(17.2690f, 1.9395f, 16.8880f, 2.1963f, 16.5680f, 2.5198f)
                        curveTo(15.4716f, 3.6184f, 15.4823f, 4.8779f, 15.5062f, 7.6375f)
                        curveTo(15.5087f, 7.9094f, 15.5108f, 8.1947f, 15.5126f, 8.4932f)
                        // This short horizontal step closes the inner corner that mirrors the
                        // outer one at (14.51, 9.50), keeping the band near 1 unit thick at the
                        // corner too.
                        horizontalLineTo(15.5915f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Solid bar from x 17.0009 to 20.5017 (3.5008 wide) and y 3.5 to 4.5. It
                        // sits inside the bubble's hole, so it stays visible as a separate mark
                        // rather than merging into the band.
                        moveTo(20.5017f, 3.5000f)
                        horizontalLineTo(17.0009f)
                        verticalLineTo(4.5000f)
                        horizontalLineTo(20.5017f)
                        verticalLineTo(3.5000f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Second bar with the same width, 2.5 units lower (y 6 to 7), again inside
                        // the bubble's inner contour.
                        moveTo(20.5017f, 6.0000f)
                        horizontalLineTo(17.0009f)
                        verticalLineTo(7.0000f)
                        horizontalLineTo(20.5017f)
                        verticalLineTo(6.0000f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Outer circle of radius 4 about (9, 9); points such as (13, 9) and (9,
                        // 13) lie 4 from the centre. Each cubic pair approximates one stretch of
                        // the arc.
                        moveTo(9.0000f, 13.0000f)
                        curveTo(8.2089f, 13.0000f, 7.4355f, 12.7654f, 6.7777f, 12.3259f)
                        curveTo(6.1199f, 11.8864f, 5.6072f, 11.2616f, 5.3045f, 10.5307f)
                        curveTo(5.0017f, 9.7998f, 4.9225f, 8.9956f, 5.0769f, 8.2196f)
                        curveTo(5.2312f, 7.4437f, 5.6122f, 6.7310f, 6.1716f, 6.1716f)
                        curveTo(6.7310f, 5.6122f, 7.4437f, 5.2312f, 8.2196f, 5.0769f)
                        curveTo(8.9956f, 4.9225f, 9.7998f, 5.0017f, 10.5307f, 5.3045f)
                        curveTo(11.2616f, 5.6072f, 11.8864f, 6.1199f, 12.3259f, 6.7777f)
                        curveTo(12.7654f, 7.4355f, 13.0000f, 8.2089f, 13.0000f, 9.0000f)
                        curveTo(12.9988f, 10.0605f, 12.5770f, 11.0772f, 11.8271f, 11.8271f)
                        curveTo(11.0772f, 12.5770f, 10.0605f, 12.9988f, 9.0000f, 13.0000f)
                        close()
                        // Inner circle of radius 3 about the same centre, wound the other way, so
                        // NonZero leaves a ring 4 − 3 = 1 unit wide.
                        moveTo(9.0000f, 6.0000f)
                        curveTo(8.4067f, 6.0000f, 7.8266f, 6.1760f, 7.3333f, 6.5056f)
                        curveTo(6.8399f, 6.8352f, 6.4554f, 7.3038f, 6.2284f, 7.8520f)
                        curveTo(6.0013f, 8.4001f, 5.9419f, 9.0033f, 6.0577f, 9.5853f)
                        curveTo(6.1734f, 10.1672f, 6.4591f, 10.7018f, 6.8787f, 11.1213f)
                        curveTo(7.2982f, 11.5409f, 7.8328f, 11.8266f, 8.4147f, 11.9424f)
                        curveTo(8.9967f, 12.0581f, 9.5999f, 11.9987f, 10.1481f, 11.7716f)
                        curveTo(10.6962f, 11.5446f, 11.1648f, 11.1601f, 11.4944f, 10.6667f)
                        curveTo(11.8241f, 10.1734f, 12.0000f, 9.5934f, 12.0000f, 9.0000f)
                        curveTo(11.9991f, 8.2046f, 11.6828f, 7.4421f, 11.1204f, 6.8796f)
                        curveTo(10.5579f, 6.3172f, 9.7954f, 6.0009f, 9.0000f, 6.0000f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Outer outline of the lower band. The bottom is at (9, 23.5) and the ends
                        // are at x 0.5 and 17.5, both 8.5 from x 9, so it is centred under the
                        // ring above; the top edge curves up to y 14.5.
                        moveTo(9.0000f, 23.5001f)
                        curveTo(7.0963f, 23.4988f, 5.2451f, 22.8754f, 3.7283f, 21.7250f)
                        curveTo(2.2115f, 20.5745f, 1.1122f, 18.9599f, 0.5977f, 17.1270f)
                        // The short line segments at each end form small corners where the curved
                        // bottom meets the curved top.
                        lineTo(0.5000f, 16.7511f)
                        lineTo(0.8368f, 16.5626f)
                        curveTo(3.3416f, 15.2006f, 6.1489f, 14.4913f, 9.0000f, 14.5001f)
                        curveTo(11.8511f, 14.4913f, 14.6584f, 15.2006f, 17.1632f, 16.5626f)
                        lineTo(17.5000f, 16.7511f)
                        lineTo(17.4023f, 17.1271f)
                        curveTo(16.8877f, 18.9599f, 15.7884f, 20.5745f, 14.2716f, 21.7249f)
                        curveTo(12.7548f, 22.8754f, 10.9037f, 23.4987f, 9.0000f, 23.5001f)
                        close()
                        // Inner outline with reverse winding, 1 unit in from the outer one at the
                        // middle (top 15.5 vs 14.5, bottom 22.5 vs 23.5), so NonZero paints only a
                        // hollow band.
                        moveTo(1.6647f, 17.2494f)
                        curveTo(2.1863f, 18.7807f, 3.1740f, 20.1105f, 4.4895f, 21.0521f)
                        curveTo(5.8049f, 21.9938f, 7.3821f, 22.5001f, 8.9999f, 22.5001f)
                        curveTo(10.6176f, 22.5001f, 12.1948f, 21.9938f, 13.5103f, 21.0521f)
                        curveTo(14.8257f, 20.1105f, 15.8135f, 18.7807f, 16.3350f, 17.2494f)
                        curveTo(14.0609f, 16.0993f, 11.5482f, 15.5001f, 8.9999f, 15.5001f)
                        curveTo(6.4515f, 15.5001f, 3.9388f, 16.0993f, 1.6647f, 17.2494f)
                        close()
                    }
                }
            }.build()
            
            // Storing before returning is what lets later reads skip the builder. Nothing in this
            // file resets the field, so the vector is kept for as long as the process runs.
            _personalConsultation = buildImageVector
            
            buildImageVector
        }
    }

// Built once on first access, then reused
private var _personalConsultation: ImageVector? = null

/**
 * Preview-only composable for the IDE; it is private, so other files cannot call it.
 */
@Preview
@Composable
private fun PersonalConsultationPreview() {
    Surface {
        // Icon applies its default tint from the surrounding content color, so the preview shows
        // the shape in the Surface's content color rather than the path fill. A null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(imageVector = AppIcons.IllustrativeStyle.PersonalConsultation, contentDescription = null)
    }
}
