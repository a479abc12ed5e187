/*
 * Builds an up-pointing arrow icon as a Compose vector on first access and keeps it in a
 * file-private cache, so every later read of the property returns the same ImageVector instance.
 * The preview composable draws the icon inside a Surface through that same property, so rendering
 * the preview also fills the cache.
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
 * Null until the getter first runs; after that it holds the one built vector.
 */
private var cachedArrowRoundedUp: ImageVector? = null

@Preview
@Composable
private fun ArrowRoundedUpPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedUp, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.ArrowRoundedUp: ImageVector
    get() {
        // Returns early once built, so the path data below is parsed at most once per cache fill.
        if (cachedArrowRoundedUp != null) {
            return cachedArrowRoundedUp!!
        }
        // A 24-unit viewport mapped onto 24dp means one path unit is drawn as one dp at default
        // size.
        cachedArrowRoundedUp = ImageVector.Builder(
            name = "ArrowRoundedUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Traced from the rounded tip at (12.04, 2): the right head edge goes to (20,
                // 9.6), back in to the shaft at x 13.06, down to y 21.98, across to x 11.06, up to
                // the left head edge ending at (4.06, 9.48), and back to the tip, which leaves a
                // 2-unit-wide shaft.
                moveTo(12.0378f, 2f)
                curveTo(12.5519f, 2f, 13.038f, 2.1935f, 13.4123f, 2.5497f)
                lineTo(19.9999f, 9.6011f)
                lineTo(18.5576f, 10.9809f)
                lineTo(13.0576f, 5.089f)
                verticalLineTo(21.9809f)
                horizontalLineTo(11.0613f)
                lineTo(11.0606f, 5.02f)
                lineTo(5.5039f, 10.8546f)
                lineTo(4.0576f, 9.4809f)
                lineTo(10.5895f, 2.6215f)
                curveTo(10.9569f, 2.2344f, 11.4529f, 2.015f, 11.9849f, 2.001f)
                lineTo(12.0378f, 2f)
                close()
            }
        }.build()
        return cachedArrowRoundedUp!!
    }
