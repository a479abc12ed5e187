/*
 * Defines a 24 by 24 dp vector icon, a filled ring with a plus sign at its centre, as an extension
 * property on AppIcons.IllustrativeStyle, and adds a preview for it. The getter builds the
 * ImageVector once, stores it in the file-level cachedIcon, and returns that same instance on
 * every later read. The preview renders the icon by reading this property inside a Surface.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Add: ImageVector
    get() {
        // Once cachedIcon is set it is never cleared, so only the first read runs the builder
        // below.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport matches the default size, so one path unit maps to one dp, and (12, 12) is
        // the centre.
        return ImageVector.Builder(
            name = "Add",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Both paths use the same opaque fill with no stroke, so the stroke settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // This contour is a circle of radius 11 around (12, 12), drawn as bézier segments
                // starting from the bottom point (12, 23).
                moveTo(12f, 23f)
                curveTo(9.8244f, 23f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
                curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
                curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
                curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
                curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
                curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
                curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
                curveTo(22.3549f, 7.6977f, 23f, 9.8244f, 23f, 12f)
                curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
                curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12f, 23f)
                close()
                // This contour is a circle of radius 10 drawn in the opposite direction to the
                // outer one. Under NonZero filling their windings cancel (+1 and -1 sum to 0),
                // which leaves the inside unfilled and the outline as a ring one unit wide.
                moveTo(12f, 2f)
                curveTo(10.0222f, 2f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
                curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
                curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
                curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
                curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
                curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
                curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
                curveTo(21.4135f, 15.9112f, 22f, 13.9778f, 22f, 12f)
                curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
                curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12f, 2f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Plus sign in the centre.
                moveTo(12.5f, 8f)
                // These twelve straight edges trace one cross-shaped outline whose bars are one
                // unit thick (11.5 to 12.5) and span 8 to 16 on both axes, centred on (12, 12).
                horizontalLineTo(11.5f)
                verticalLineTo(11.5f)
                horizontalLineTo(8f)
                verticalLineTo(12.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(16f)
                horizontalLineTo(12.5f)
                verticalLineTo(12.5f)
                horizontalLineTo(16f)
                verticalLineTo(11.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(8f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Preview only. A null contentDescription marks the icon as decorative for accessibility services.
 */
@Preview
@Composable
private fun AddPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Add,
            contentDescription = null
        )
    }
}
