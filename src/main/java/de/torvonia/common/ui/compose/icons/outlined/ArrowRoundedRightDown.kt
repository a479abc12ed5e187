/*
 * Lazily builds and caches a 24 by 24 dp vector of a filled arrow pointing to the lower right. The
 * getter returns the ImageVector held in the private file-level var once it is set. Otherwise it
 * builds one filled path with ImageVector.Builder, stores it and returns it, so later reads reuse
 * the same instance. A private preview renders the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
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
 * The "Arrow Rounded Right Down" icon.
 *
 * A diagonal arrow pointing to the lower right, ending in an L-shaped 90 degree corner with a
 * rounded tip.
 */
public val AppIcons.OutlinedStyle.ArrowRoundedRightDown: ImageVector
    get() {
        if (_ArrowRoundedRightDown != null) {
            return _ArrowRoundedRightDown!!
        }

        // Viewport and default size are both 24, so one path unit maps to one dp.
        _ArrowRoundedRightDown = ImageVector.Builder(
            name = "ArrowRoundedRightDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill draws here; with stroke null, the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline runs down the diagonal shaft, up the right arm, round the
                // bottom-right corner, left along the bottom arm and back up the shaft. The shaft
                // ends (4.9116, 3.5) and (3.5, 4.9116) differ by 1.4116 on each axis, so the shaft
                // is about 2 units wide.
                moveTo(4.9116f, 3.5f)
                lineTo(17.984f, 16.573f)
                lineTo(17.9843f, 7.0085f)
                horizontalLineTo(19.9843f)
                verticalLineTo(18.0085f)
                lineTo(19.9788f, 18.1577f)
                curveTo(19.9025f, 19.1926f, 19.0387f, 20.0085f, 17.9843f, 20.0085f)
                horizontalLineTo(6.9843f)
                verticalLineTo(18.0085f)
                lineTo(16.597f, 18.008f)
                lineTo(3.5f, 4.9116f)
                lineTo(4.9116f, 3.5f)
                close()
            }
        }.build()

        return _ArrowRoundedRightDown!!
    }

/**
 * Cache for the getter; it stays null until the first read.
 */
private var _ArrowRoundedRightDown: ImageVector? = null

@Composable
@UiComposable
@Preview
private fun ArrowRoundedRightDownPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedRightDown, contentDescription = null)
    }
}
