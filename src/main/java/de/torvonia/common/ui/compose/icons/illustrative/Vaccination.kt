/*
 * Defines a diagonal outline icon as an ImageVector extension on AppIcons.IllustrativeStyle,
 * cached in a file-private field and shown by a preview composable. On the first read the getter
 * builds one group holding one filled path of two contours, stores it and returns it. Later reads
 * return the stored instance.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

// Built on first access and cached afterwards.
private var _vaccination: ImageVector? = null

public val AppIcons.IllustrativeStyle.Vaccination: ImageVector
    get() {
        // A hit skips the builder entirely. The repeated read with !! is needed because a mutable
        // top-level property is not smart-cast.
        if (_vaccination != null) {
            return _vaccination!!
        }
        _vaccination = ImageVector.Builder(
            name = "Vaccination",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group keeps the default transform values, so path coordinates land on the 24 by
            // 24 viewport unchanged.
            group {
                // Stroke is null, so only the opaque fill is drawn. Under NonZero, the second
                // contour is wound opposite to the first and is cut out as a hole.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer contour starts at the lower-right end and runs up the upper-right
                    // side. It rounds the corner near (6.81, 2.63), then comes down the lower-left
                    // side back to the start.
                    moveTo(23.25f, 22.5416f)
                    lineTo(17.1481f, 16.4403f)
                    lineTo(18.4015f, 15.1869f)
                    curveTo(18.4938f, 15.1008f, 18.5674f, 14.9966f, 18.6177f, 14.8809f)
                    curveTo(18.668f, 14.7651f, 18.6939f, 14.6402f, 18.6939f, 14.514f)
                    curveTo(18.6939f, 14.3878f, 18.668f, 14.2629f, 18.6177f, 14.1472f)
                    curveTo(18.5674f, 14.0314f, 18.4938f, 13.9272f, 18.4015f, 13.8411f)
                    lineTo(7.4858f, 2.925f)
                    curveTo(7.3998f, 2.8326f, 7.2956f, 2.7589f, 7.1799f, 2.7086f)
                    curveTo(7.0641f, 2.6582f, 6.9392f, 2.6322f, 6.813f, 2.6322f)
                    curveTo(6.6867f, 2.6322f, 6.5618f, 2.6582f, 6.446f, 2.7086f)
                    curveTo(6.3303f, 2.7589f, 6.2261f, 2.8326f, 6.14f, 2.925f)
                    lineTo(4.8867f, 4.1783f)
                    // These lines form a narrow stem from (3.38, 2.67) capped by a wider bar whose
                    // end edge runs from (4.13, 0.5) to (0.5, 4.13).
                    lineTo(3.3775f, 2.6691f)
                    lineTo(4.8383f, 1.2084f)
                    lineTo(4.1299f, 0.5f)
                    lineTo(0.5f, 4.1299f)
                    lineTo(1.2084f, 4.8383f)
                    lineTo(2.6691f, 3.3775f)
                    lineTo(4.1783f, 4.8867f)
                    lineTo(2.925f, 6.14f)
                    curveTo(2.8327f, 6.2262f, 2.7592f, 6.3303f, 2.7088f, 6.4461f)
                    curveTo(2.6585f, 6.5619f, 2.6326f, 6.6867f, 2.6326f, 6.813f)
                    curveTo(2.6326f, 6.9392f, 2.6585f, 7.064f, 2.7088f, 7.1798f)
                    curveTo(2.7592f, 7.2956f, 2.8327f, 7.3997f, 2.925f, 7.4858f)
                    lineTo(13.8411f, 18.4015f)
                    curveTo(13.9272f, 18.4938f, 14.0314f, 18.5674f, 14.1471f, 18.6177f)
                    curveTo(14.2629f, 18.6681f, 14.3878f, 18.694f, 14.514f, 18.694f)
                    curveTo(14.6402f, 18.694f, 14.7651f, 18.6681f, 14.8809f, 18.6177f)
                    curveTo(14.9967f, 18.5674f, 15.1008f, 18.4938f, 15.1869f, 18.4015f)
                    // A thin stem, 0.71 units across (23.25 minus 22.54), runs from (16.44, 17.15)
                    // out to (22.54, 23.25) before the contour closes.
                    lineTo(16.4398f, 17.1486f)
                    lineTo(22.5416f, 23.25f)
                    lineTo(23.25f, 22.5416f)
                    close()
                    // The inner contour forms the hole. It runs from (14.51, 17.66) up to (3.67,
                    // 6.81), crosses to (6.81, 3.67), then steps down the opposite side.
                    moveTo(14.5133f, 17.6569f)
                    lineTo(3.6696f, 6.8122f)
                    lineTo(6.8137f, 3.6696f)
                    // Each four-point step pushes a notch into the hole, leaving a short filled
                    // tick against the side. For example, (8.52, 5.37), (7.26, 6.63), (7.97,
                    // 7.33), (9.22, 6.08) is one step; four ticks are drawn.
                    lineTo(8.515f, 5.3712f)
                    lineTo(7.2608f, 6.6253f)
                    lineTo(7.9692f, 7.3337f)
                    lineTo(9.2234f, 6.0796f)
                    lineTo(10.7806f, 7.6371f)
                    lineTo(9.5268f, 8.8909f)
                    lineTo(10.2352f, 9.5992f)
                    lineTo(11.4889f, 8.3456f)
                    lineTo(13.0462f, 9.903f)
                    lineTo(11.7923f, 11.1563f)
                    lineTo(12.5007f, 11.8647f)
                    lineTo(13.7544f, 10.6115f)
                    lineTo(15.3114f, 12.1688f)
                    lineTo(14.0578f, 13.4223f)
                    lineTo(14.7662f, 14.1307f)
                    lineTo(16.0198f, 12.8772f)
                    lineTo(17.6569f, 14.5147f)
                    lineTo(14.5133f, 17.6569f)
                    close()
                }
            }
        }
            .build()
        // This cannot be null, because the built vector was stored just above.
        return _vaccination!!
    }

/**
 * Preview-only composable. The null contentDescription marks the image as decorative for
 * accessibility services.
 */
@Composable
@Preview
private fun VaccinationPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Vaccination, contentDescription = null)
    }
}
