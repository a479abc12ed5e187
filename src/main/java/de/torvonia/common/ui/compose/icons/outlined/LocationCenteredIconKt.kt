/*
 * Builds the outlined LocationCentered icon once as a 24 by 24 vector, keeps it in a file-level
 * cache and returns that instance on every later read. One filled path holds three subpaths. Under
 * NonZero fill, their winding directions give a ring with four ticks and a solid centre dot. The
 * preview draws the icon inside a Surface.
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

@Composable
@Preview
private fun LocationCenteredPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.LocationCentered, contentDescription = null)
    }
}

private var cachedLocationCenteredVector: ImageVector? = null

/**
 * LocationCentered
 */
public val AppIcons.OutlinedStyle.LocationCentered: ImageVector
    get() {
        // A cached instance is returned at once, so only the first read pays for building.
        cachedLocationCenteredVector?.let { return it }
        return ImageVector.Builder(
            name = "LocationCentered",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline: a radius-10 circle around (12,12), broken at four points by ticks
                // 2 units wide that reach the viewport edges. For example, 21.9506 is where the
                // line y = 11 meets that circle, since 9.9506² + 1² ≈ 100.
                moveTo(21.9506f, 11f)
                curveTo(21.4816f, 6.2756f, 17.7244f, 2.5184f, 13f, 2.0494f)
                verticalLineTo(0f)
                horizontalLineTo(11f)
                verticalLineTo(2.0494f)
                curveTo(6.2756f, 2.5184f, 2.5184f, 6.2756f, 2.0494f, 11f)
                horizontalLineTo(0f)
                verticalLineTo(13f)
                horizontalLineTo(2.0494f)
                curveTo(2.5184f, 17.7244f, 6.2756f, 21.4816f, 11f, 21.9506f)
                verticalLineTo(24f)
                horizontalLineTo(13f)
                verticalLineTo(21.9506f)
                curveTo(17.7244f, 21.4816f, 21.4816f, 17.7244f, 21.9506f, 13f)
                horizontalLineTo(24f)
                verticalLineTo(11f)
                horizontalLineTo(21.9506f)
                close()
                // A radius-8 circle wound opposite to the outer outline, so the two windings
                // cancel and leave a hollow; 7.5817 is 12 − 8 × 0.5523.
                moveTo(4f, 12f)
                curveTo(4f, 7.5817f, 7.5817f, 4f, 12f, 4f)
                curveTo(16.4183f, 4f, 20f, 7.5817f, 20f, 12f)
                curveTo(20f, 16.4183f, 16.4183f, 20f, 12f, 20f)
                curveTo(7.5817f, 20f, 4f, 16.4183f, 4f, 12f)
                close()
                // A radius-4 dot wound the same way as the outer outline, so its winding inside
                // the hollow is nonzero again and it fills; 2.2091 is 4 × 0.5523.
                moveTo(12f, 16f)
                curveTo(14.2091f, 16f, 16f, 14.2091f, 16f, 12f)
                curveTo(16f, 9.7909f, 14.2091f, 8f, 12f, 8f)
                curveTo(9.7909f, 8f, 8f, 9.7909f, 8f, 12f)
                curveTo(8f, 14.2091f, 9.7909f, 16f, 12f, 16f)
                close()
            }
        }.build().also { cachedLocationCenteredVector = it }
    }
