/*
 * Builds a 24 by 24 dp vector icon on first read and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a Compose preview that renders it. The getter checks a
 * file-private nullable field and returns it if set; otherwise it builds the ImageVector with the
 * Compose Builder DSL, stores it and returns it, so every later read gets that same object. The
 * icon is three filled paths with the same fill color on a 24-unit viewport.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then cached.
private var sportIcon: ImageVector? = null

/**
 * Only the receiver type is used to reach the property; the getter never reads anything from
 * AppIcons.IllustrativeStyle itself.
 */
public val AppIcons.IllustrativeStyle.Sport: ImageVector
    get() {
        // Once the field is non-null, this branch returns at once and the Builder below does not
        // run again.
        if (sportIcon != null) {
            return sportIcon!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size. For
        // example, the bar ending at x 8.5 is 8.5 dp long when the icon is drawn at 24 dp.
        sportIcon = Builder(
            name = "Sport", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The first path holds four closed contours: one outer outline, then three inner ones.
            // The NonZero fill decides from each contour's winding direction whether an inner
            // contour is filled or left empty.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(22.9924f, 15.7842f)
                curveTo(22.8038f, 15.5020f, 22.5564f, 15.2639f, 22.2671f, 15.0862f)
                curveTo(21.9779f, 14.9085f, 21.6537f, 14.7955f, 21.3167f, 14.7549f)
                curveTo(19.9280f, 14.5239f, 19.4792f, 14.2305f, 19.2329f, 13.8618f)
                curveTo(18.8960f, 13.3579f, 16.2673f, 8.6895f, 16.1082f, 8.3130f)
                // The outer outline leaves its curves here and takes a run of straight edges
                // through (8.25, 4), (3.25, 9) and (13.75, 19.5) before the closing curve.
                lineTo(15.9785f, 7.9917f)
                lineTo(15.6321f, 8.0000f)
                curveTo(14.7732f, 8.0230f, 11.9409f, 7.8281f, 11.4519f, 4.4287f)
                lineTo(11.3901f, 4.0000f)
                horizontalLineTo(8.2500f)
                lineTo(3.2500f, 9.0000f)
                lineTo(13.7500f, 19.5000f)
                horizontalLineTo(23.0925f)
                lineTo(23.1904f, 19.1274f)
                curveTo(23.4497f, 18.1431f, 23.6257f, 16.7637f, 22.9924f, 15.7842f)
                close()
                moveTo(17.4124f, 12.7275f)
                lineTo(10.3080f, 14.6439f)
                lineTo(8.8682f, 13.2040f)
                lineTo(16.5253f, 11.1613f)
                curveTo(16.8225f, 11.6904f, 17.1310f, 12.2350f, 17.4124f, 12.7275f)
                close()
                moveTo(8.6641f, 5.0000f)
                horizontalLineTo(10.5374f)
                curveTo(10.7270f, 6.1301f, 11.3153f, 7.1549f, 12.1955f, 7.8886f)
                curveTo(13.0757f, 8.6223f, 14.1897f, 9.0164f, 15.3355f, 8.9995f)
                curveTo(15.4875f, 9.2899f, 15.7339f, 9.7409f, 16.0224f, 10.2609f)
                lineTo(8.0514f, 12.3873f)
                lineTo(4.6641f, 9.0000f)
                lineTo(8.6641f, 5.0000f)
                close()
                moveTo(22.3111f, 18.5000f)
                horizontalLineTo(14.1641f)
                lineTo(11.1239f, 15.4598f)
                lineTo(17.9283f, 13.6244f)
                curveTo(18.1604f, 14.0240f, 18.3347f, 14.3178f, 18.4013f, 14.4175f)
                curveTo(18.9419f, 15.2261f, 19.8921f, 15.5312f, 21.1523f, 15.7412f)
                curveTo(21.3516f, 15.7605f, 21.5443f, 15.8230f, 21.7171f, 15.9242f)
                curveTo(21.8898f, 16.0255f, 22.0384f, 16.1632f, 22.1526f, 16.3276f)
                curveTo(22.5327f, 16.9150f, 22.4482f, 17.8345f, 22.3110f, 18.5000f)
                // The previous curve ends at x 22.3110, so this 0.0001-unit step only makes the
                // contour end on 22.3111 before close() joins it back to its start.
                horizontalLineTo(22.3111f)
                close()
            }
            // A filled rectangle from x 1 to 8.5 and y 16.5 to 17.4995, a bar about one unit tall
            // along the left edge.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(8.5000f, 16.5000f)
                horizontalLineTo(1.0f)
                verticalLineTo(17.4995f)
                horizontalLineTo(8.5000f)
                verticalLineTo(16.5000f)
                close()
            }
            // A shorter bar from x 1 to 5.5, three units above the previous one (y 13.5 to
            // 14.4999).
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(5.5000f, 13.5000f)
                horizontalLineTo(1.0f)
                verticalLineTo(14.4999f)
                horizontalLineTo(5.5000f)
                verticalLineTo(13.5000f)
                close()
            }
        }.build()
        // The field was assigned a built, non-null vector just above, so the !! cannot throw on
        // this path.
        return sportIcon!!
    }

/**
 * Icon tints the vector with the current content color by default, and Surface provides that
 * color. The preview therefore shows the tint, not the path fill color. The null
 * contentDescription leaves the icon without an accessibility label.
 */
@Preview
@Composable
private fun SportPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.Sport, null)
    }
}
