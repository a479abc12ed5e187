/*
 * Supplies a 24-by-24 outlined icon as a cached extension property on AppIcons.OutlinedStyle, with
 * a preview composable. On the first read the getter builds the ImageVector, stores it in the
 * file-private var and returns it. Later reads return the stored instance. Two filled paths make
 * up the drawing: a rounded box outline with a gap in its top edge, and an upward arrow whose
 * shaft passes through that gap into the box.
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

/**
 * Set once by the getter below; null means the vector has not been built yet.
 */
private var cachedShareIos: ImageVector? = null

@Composable
@Preview
private fun ShareIosPreview() = Surface {
    // A null contentDescription marks the previewed icon as decorative, and Icon's default tint
    // overrides the path fill color.
    Icon(imageVector = AppIcons.OutlinedStyle.ShareIos, contentDescription = null)
}

public val AppIcons.OutlinedStyle.ShareIos: ImageVector
    get() {
        // The local copy allows the smart cast from ImageVector? to ImageVector, which a mutable
        // top-level var does not get.
        val cached = cachedShareIos
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "ShareIos",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The box wall is about 1.88 units thick on every side. For example, the bottom
                // wall runs from y 23 to 21.1154, a thickness of 1.8846.
                moveTo(6.4538f, 23f)
                horizontalLineTo(17.5211f)
                curveTo(19.5981f, 23f, 20.675f, 21.9327f, 20.675f, 19.8846f)
                verticalLineTo(10.4135f)
                curveTo(20.675f, 8.3654f, 19.5981f, 7.2981f, 17.5211f, 7.2981f)
                // The top edge stops at x 15.9154 and resumes at x 8.0788, leaving a gap about 7.8
                // units wide that the arrow shaft (x 11.0 to 13.0) passes through.
                horizontalLineTo(15.9154f)
                verticalLineTo(9.1827f)
                horizontalLineTo(17.4058f)
                curveTo(18.2904f, 9.1827f, 18.7904f, 9.6442f, 18.7904f, 10.5769f)
                verticalLineTo(19.7212f)
                curveTo(18.7904f, 20.6539f, 18.2904f, 21.1154f, 17.4058f, 21.1154f)
                horizontalLineTo(6.5692f)
                curveTo(5.675f, 21.1154f, 5.1846f, 20.6539f, 5.1846f, 19.7212f)
                verticalLineTo(10.5769f)
                curveTo(5.1846f, 9.6442f, 5.675f, 9.1827f, 6.5692f, 9.1827f)
                horizontalLineTo(8.0788f)
                verticalLineTo(7.2981f)
                horizontalLineTo(6.4538f)
                curveTo(4.3769f, 7.2981f, 3.3f, 8.3654f, 3.3f, 10.4135f)
                verticalLineTo(19.8846f)
                curveTo(3.3f, 21.9327f, 4.3769f, 23f, 6.4538f, 23f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrowhead's outer edges run at 45 degrees. From (7.3, 5.0858) to (10.9464,
                // 1.4393), both coordinates change by about 3.65, and the next curve rounds the
                // apex between x 10.95 and 12.95.
                moveTo(7.3f, 5.0858f)
                lineTo(10.9464f, 1.4393f)
                curveTo(11.4956f, 0.8902f, 12.3647f, 0.8558f, 12.9538f, 1.3364f)
                lineTo(13.0678f, 1.4393f)
                lineTo(16.7142f, 5.0858f)
                // Steps inward by 1.4142 in both x and y, which is 2 units measured perpendicular
                // to the diagonal. This gives each arrowhead wing its thickness before the shaft
                // begins at x 12.995.
                lineTo(15.3F, 6.5F)
                lineTo(12.995f, 4.1959f)
                lineTo(12.9953f, 12.7929f)
                // The shaft bottom at y 12.79 lies below the box's top edge at y 7.30, so the
                // shaft overlaps the box interior.
                horizontalLineTo(10.999f)
                lineTo(10.999f, 4.2159f)
                lineTo(8.7142f, 6.5F)
                lineTo(7.3f, 5.0858f)
                close()
            }
        }.build()
        cachedShareIos = built
        return built
    }
