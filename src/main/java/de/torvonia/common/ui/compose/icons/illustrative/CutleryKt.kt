/*
 * Builds a 24 by 24 vector icon of a knife and a fork, exposed as an extension property on
 * AppIcons.IllustrativeStyle, plus a design-time preview. The getter checks a file-private
 * nullable field and, when it is empty, runs the ImageVector builder with four filled paths and
 * stores the result, so later reads return that same instance. The preview reaches the icon
 * through AppIcons.IllustrativeStyle, the same route callers use.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * The getter never reads its receiver; the receiver only files the icon under the
 * IllustrativeStyle namespace, hence the suppressed unused-receiver warning.
 */
@Suppress("UnusedReceiverParameter")
public val IllustrativeStyle.Cutlery: ImageVector
    get() {
        if (cachedCutlery != null) {
            return cachedCutlery!!
        }
        // A 24dp default size over a 24-unit viewport makes one path unit one dp at natural size;
        // drawn at 48dp, every coordinate is doubled.
        cachedCutlery = Builder(
            name = "Cutlery",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Every path here has this fill, no stroke brush and a zero stroke width, so only the
            // fill is drawn and the cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left middle fork tine: a 1-unit-wide rectangle from x 15.25 to 16.25 and y 0.502
                // to 4.5019, drawn apart from the fork head outline in the last path.
                moveTo(16.25f, 0.502f)
                horizontalLineTo(15.25f)
                verticalLineTo(4.5019f)
                horizontalLineTo(16.25f)
                verticalLineTo(0.502f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Right middle tine: the same rectangle moved 2 units right, so the inner tines
                // sit 1 unit apart.
                moveTo(18.25f, 0.502f)
                horizontalLineTo(17.25f)
                verticalLineTo(4.5019f)
                horizontalLineTo(18.25f)
                verticalLineTo(0.502f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer knife contour: along the handle bottom, up its left edge, out to the blade
                // point at (4.75, 11.9951), over the rounded tip and down the straight right side.
                moveTo(10.5918f, 23.502f)
                horizontalLineTo(7.0918f)
                verticalLineTo(13.2961f)
                lineTo(4.75f, 11.9951f)
                lineTo(7.7778f, 1.6287f)
                curveTo(
                    7.8457f,
                    1.3106f,
                    8.0204f,
                    1.0254f,
                    8.2729f,
                    0.8205f
                )
                curveTo(
                    8.5253f,
                    0.6155f,
                    8.8403f,
                    0.5031f,
                    9.1655f,
                    0.502f
                )
                curveTo(
                    9.5482f,
                    0.5069f,
                    9.9132f,
                    0.6634f,
                    10.1806f,
                    0.9372f
                )
                curveTo(
                    10.4479f,
                    1.2109f,
                    10.5958f,
                    1.5795f,
                    10.5918f,
                    1.9621f
                )
                verticalLineTo(23.502f)
                close()
                // Inner contour, inset 1 unit (x 7.0918 to 8.0918, 10.5918 to 9.5918, bottom
                // 23.502 to 22.502) and traced the opposite way round. Under NonZero the two
                // windings cancel inside it, so the knife renders as a 1-unit outline, not a solid
                // shape.
                moveTo(8.0918f, 22.502f)
                horizontalLineTo(9.5918f)
                verticalLineTo(1.9621f)
                curveTo(
                    9.5959f,
                    1.8447f,
                    9.5534f,
                    1.7304f,
                    9.4736f,
                    1.6441f
                )
                curveTo(
                    9.3937f,
                    1.5579f,
                    9.283f,
                    1.5068f,
                    9.1655f,
                    1.5019f
                )
                curveTo(
                    9.0647f,
                    1.5052f,
                    8.9681f,
                    1.5432f,
                    8.8921f,
                    1.6095f
                )
                curveTo(
                    8.8161f,
                    1.6759f,
                    8.7653f,
                    1.7665f,
                    8.7485f,
                    1.8659f
                )
                lineTo(5.9336f, 11.5088f)
                lineTo(8.0918f, 12.7078f)
                verticalLineTo(22.502f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Fork stem and outer tines as one closed contour: up the outside of the stem and
                // left tine, down its inner edge into the stem, across the gap from x 16.02 to
                // 17.52 at the bottom, and back out over the right tine. The hollow stem comes
                // from the contour's shape alone, with no hole subpath.
                moveTo(18.52f, 23.502f)
                horizontalLineTo(15.02f)
                verticalLineTo(9.3938f)
                curveTo(
                    14.5075f,
                    9.2375f,
                    14.0589f,
                    8.9207f,
                    13.7402f,
                    8.4901f
                )
                curveTo(
                    13.4215f,
                    8.0594f,
                    13.2496f,
                    7.5377f,
                    13.25f,
                    7.0019f
                )
                verticalLineTo(0.502f)
                horizontalLineTo(14.25f)
                verticalLineTo(7.0019f)
                curveTo(
                    14.2495f,
                    7.3699f,
                    14.3844f,
                    7.7252f,
                    14.6291f,
                    8.0f
                )
                curveTo(
                    14.8738f,
                    8.2748f,
                    15.2111f,
                    8.4499f,
                    15.5767f,
                    8.492f
                )
                lineTo(16.02f, 8.5427f)
                verticalLineTo(22.502f)
                horizontalLineTo(17.52f)
                verticalLineTo(8.5469f)
                lineTo(17.9531f, 8.4883f)
                curveTo(
                    18.3121f,
                    8.4384f,
                    18.641f,
                    8.2606f,
                    18.8793f,
                    7.9875f
                )
                curveTo(
                    19.1176f,
                    7.7144f,
                    19.2493f,
                    7.3644f,
                    19.25f,
                    7.0019f
                )
                verticalLineTo(0.502f)
                horizontalLineTo(20.25f)
                verticalLineTo(7.0019f)
                curveTo(
                    20.2485f,
                    7.53f,
                    20.0805f,
                    8.0442f,
                    19.7699f,
                    8.4713f
                )
                curveTo(
                    19.4593f,
                    8.8984f,
                    19.0219f,
                    9.2167f,
                    18.52f,
                    9.3809f
                )
                verticalLineTo(23.502f)
                close()
            }
        }.build()
        return cachedCutlery!!
    }

/**
 * Cache for the getter; null until the first read, and never reset in this file.
 */
private var cachedCutlery: ImageVector? = null

@Preview
@Composable
private fun CutleryPreview() {
    // Material Icon tints with the current content colour by default, so the preview shows the
    // shapes in that colour rather than the path fill; a null contentDescription marks the icon as
    // decorative for accessibility.
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Cutlery, contentDescription = null)
    }
}
