/*
 * Builds a 24 by 24 dp vector icon named Megaphone once, caches it, and exposes it as an extension
 * property on AppIcons.IllustrativeStyle. On the first read, the getter assembles four filled
 * paths in one dark colour with ImageVector.Builder and stores the result in a file-level nullable
 * field. Later reads return that same instance. A private preview composable draws the icon inside
 * a Surface for the IDE preview.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
/**
 * Holds the built icon. It stays null until the getter below first finishes, and it is never
 * cleared afterwards.
 */
private var megaphoneVector: ImageVector? = null

@Composable
@Preview
private fun MegaphonePreview() {
    // The image gets a null contentDescription, so accessibility services treat the preview image
    // as decorative.
    Surface {
        Image(
            imageVector = AppIcons.IllustrativeStyle.Megaphone,
            contentDescription = null
        )
    }
}

val AppIcons.IllustrativeStyle.Megaphone: ImageVector
    get() {
        // Returns the cached instance early. Without this check, every read would rebuild all four
        // paths and return a different object each time.
        megaphoneVector?.let { return it }
        // The viewport is 24 units and the default size is 24 dp, so at default size one path unit
        // equals one dp.
        return ImageVector.Builder(
            name = "Megaphone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The outer contour runs counterclockwise on screen, while the three inner contours
            // below run clockwise. Under NonZero, each point inside an inner contour has winding
            // +1 and -1, which sum to 0, so those areas become holes and the body is drawn as an
            // outline.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(2f, 5.083f)
                curveTo(1.735f, 5.0832f, 1.4808f, 5.1885f, 1.2933f, 5.3759f)
                curveTo(1.1059f, 5.5632f, 1.0004f, 5.8173f, 1f, 6.0823f)
                verticalLineTo(13.0781f)
                curveTo(1.0004f, 13.3431f, 1.1059f, 13.5972f, 1.2933f, 13.7845f)
                curveTo(1.4808f, 13.9719f, 1.735f, 14.0772f, 2f, 14.0775f)
                horizontalLineTo(3.5f)
                verticalLineTo(20.2489f)
                curveTo(3.5f, 20.713f, 3.6844f, 21.1581f, 4.0126f, 21.4863f)
                curveTo(4.3408f, 21.8145f, 4.7859f, 21.9989f, 5.25f, 21.9989f)
                curveTo(5.7141f, 21.9989f, 6.1592f, 21.8145f, 6.4874f, 21.4863f)
                curveTo(6.8156f, 21.1581f, 7f, 20.713f, 7f, 20.2489f)
                verticalLineTo(14.5635f)
                lineTo(17f, 16.1626f)
                verticalLineTo(2.9978f)
                lineTo(3.9608f, 5.083f)
                horizontalLineTo(2f)
                close()
                // This inner rectangle spans x 2 to 3.5 and y 6.08 to 13.08, and it is cut out of
                // the rounded back section.
                moveTo(2f, 6.0842f)
                horizontalLineTo(3.5f)
                verticalLineTo(13.0842f)
                horizontalLineTo(2f)
                verticalLineTo(6.0842f)
                close()
                // Cuts out the inside of the handle, leaving a wall about 0.5 units wide. For
                // example, the outer edge is at x 3.5 to 7 and the hole is at x 4.5 to 6.
                moveTo(6f, 20.2489f)
                curveTo(6f, 20.4478f, 5.921f, 20.6386f, 5.7803f, 20.7792f)
                curveTo(5.6397f, 20.9199f, 5.4489f, 20.9989f, 5.25f, 20.9989f)
                curveTo(5.0511f, 20.9989f, 4.8603f, 20.9199f, 4.7197f, 20.7792f)
                curveTo(4.579f, 20.6386f, 4.5f, 20.4478f, 4.5f, 20.2489f)
                verticalLineTo(14.1637f)
                lineTo(6f, 14.4035f)
                verticalLineTo(20.2489f)
                close()
                // Cuts out the cone, leaving a 1 unit wall at x 16 to 17.
                moveTo(16f, 14.9978f)
                lineTo(4.5f, 13.158f)
                verticalLineTo(6.0105f)
                lineTo(16f, 4.1707f)
                verticalLineTo(14.9978f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // A horizontal bar 1 unit thick, centred at y 9.58, to the right of the body edge
                // at x 17.
                moveTo(23.043f, 9.0842f)
                horizontalLineTo(18.457f)
                verticalLineTo(10.0842f)
                horizontalLineTo(23.043f)
                verticalLineTo(9.0842f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // A slanted parallelogram. Its centre is near y 6.08, which is 3.5 above the
                // middle bar's centre at 9.58.
                moveTo(23.25f, 5.5409f)
                lineTo(22.836f, 4.6269f)
                lineTo(18.25f, 6.6269f)
                lineTo(18.664f, 7.5409f)
                lineTo(23.25f, 5.5409f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The mirror of the upper slanted bar. Its centre is near y 13.08, which is 3.5
                // below 9.58.
                moveTo(18.25f, 12.541f)
                lineTo(22.836f, 14.541f)
                lineTo(23.25f, 13.627f)
                lineTo(18.664f, 11.627f)
                lineTo(18.25f, 12.541f)
                close()
            }
        }.build().also {
            // Stores the built vector so the check at the top of the getter returns it on later
            // reads.
            megaphoneVector = it
        }
    }
