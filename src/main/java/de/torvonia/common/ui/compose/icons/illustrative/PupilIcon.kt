/*
 * Builds a vector icon on the first read of an extension property and caches it in a file-private
 * variable, with a preview that draws it. Only the getter writes the cache, so every read after
 * the first returns the same ImageVector. The drawing is two filled paths in one opaque dark color
 * on a 24 by 24 viewport. Each inner subpath runs opposite to its outer contour, so the NonZero
 * rule leaves it empty and the shapes read as one-unit outlines.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access and reused afterwards. */
private var cachedPupilIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.Pupil: ImageVector
    get() {
        // Nothing here clears the cache once it is set, so each later read returns at once and
        // skips all path building.
        if (cachedPupilIcon != null) {
            return cachedPupilIcon!!
        }
        // A 24dp size over a 24-unit viewport makes one path unit one dp at the default size; at
        // other Image sizes every coordinate scales in proportion.
        cachedPupilIcon = ImageVector.Builder(
            name = "Pupil",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill only, since stroke is null. The color has alpha FF, and Image applies no tint
            // without a colorFilter, so it draws in this color whatever the theme.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour, traced leftward along the top. A tab over x 8.5 to 15.5 rises to
                // y 0.5 from a body spanning x 2.5 to 21.5 and y 3.5 to 23.5. Each body corner is
                // a two-curve arc of radius 1.5, e.g. from (4, 3.5) to (2.5, 5).
                moveTo(20f, 3.5f)
                horizontalLineTo(15.5f)
                verticalLineTo(0.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(3.5f)
                horizontalLineTo(4f)
                curveTo(3.6023f, 3.5004f, 3.221f, 3.6586f, 2.9398f, 3.9398f)
                curveTo(2.6586f, 4.221f, 2.5004f, 4.6023f, 2.5f, 5f)
                verticalLineTo(22f)
                curveTo(2.5004f, 22.3977f, 2.6586f, 22.779f, 2.9398f, 23.0602f)
                curveTo(3.221f, 23.3414f, 3.6023f, 23.4996f, 4f, 23.5f)
                horizontalLineTo(20f)
                curveTo(20.3977f, 23.4996f, 20.779f, 23.3414f, 21.0602f, 23.0602f)
                curveTo(21.3414f, 22.779f, 21.4996f, 22.3977f, 21.5f, 22f)
                verticalLineTo(5f)
                curveTo(21.4996f, 4.6023f, 21.3414f, 4.221f, 21.0602f, 3.9398f)
                curveTo(20.779f, 3.6586f, 20.3977f, 3.5004f, 20f, 3.5f)
                close()
                // Tab hole over x 9.5 to 14.5 and y 1.5 to 3.5, traced rightward, opposite to the
                // outer contour. Winding +1 and −1 sum to zero, so it stays unfilled.
                moveTo(9.5f, 1.5f)
                horizontalLineTo(14.5f)
                verticalLineTo(3.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(1.5f)
                close()
                // Upper hole with corner radius 0.5, so the wall is 1.5 − 0.5 = 1 unit thick. Its
                // lower edge at y 9 rises to y 7 over x 6.5 to 10 and x 14 to 17.5, leaving two
                // solid blocks.
                moveTo(4f, 4.5f)
                horizontalLineTo(20f)
                curveTo(20.1326f, 4.5001f, 20.2597f, 4.5528f, 20.3534f, 4.6466f)
                curveTo(20.4471f, 4.7403f, 20.4999f, 4.8674f, 20.5f, 5f)
                verticalLineTo(9f)
                horizontalLineTo(17.5f)
                verticalLineTo(7f)
                horizontalLineTo(14f)
                verticalLineTo(9f)
                horizontalLineTo(10f)
                verticalLineTo(7f)
                horizontalLineTo(6.5f)
                verticalLineTo(9f)
                horizontalLineTo(3.5f)
                verticalLineTo(5f)
                curveTo(3.5001f, 4.8674f, 3.5529f, 4.7403f, 3.6466f, 4.6466f)
                curveTo(3.7403f, 4.5528f, 3.8674f, 4.5001f, 4f, 4.5f)
                close()
                // Slot over x 15 to 16.5 and y 8 to 11 inside the right block (x 14 to 17.5, y 7
                // to 12). It is cut out the same way and leaves a one-unit frame.
                moveTo(16.5f, 8f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(8f)
                horizontalLineTo(16.5f)
                close()
                moveTo(9f, 8f)
                verticalLineTo(11f)
                horizontalLineTo(7.5f)
                verticalLineTo(8f)
                horizontalLineTo(9f)
                close()
                // Lower hole from y 10 to 22.5, its top dipping to y 12 under both blocks. The
                // strip from y 9 to 10 between the two holes stays solid.
                moveTo(20f, 22.5f)
                horizontalLineTo(4f)
                curveTo(3.8674f, 22.4999f, 3.7403f, 22.4471f, 3.6466f, 22.3534f)
                curveTo(3.5529f, 22.2597f, 3.5001f, 22.1326f, 3.5f, 22f)
                verticalLineTo(10f)
                horizontalLineTo(6.5f)
                verticalLineTo(12f)
                horizontalLineTo(10f)
                verticalLineTo(10f)
                horizontalLineTo(14f)
                verticalLineTo(12f)
                horizontalLineTo(17.5f)
                verticalLineTo(10f)
                horizontalLineTo(20.5f)
                verticalLineTo(22f)
                curveTo(20.4999f, 22.1326f, 20.4471f, 22.2597f, 20.3534f, 22.3534f)
                curveTo(20.2597f, 22.4471f, 20.1326f, 22.4999f, 20f, 22.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Pocket outer edge: x 6.5 to 17.5, top near y 14.5, bottom at y 20.5. The bottom
                // corners are rounded with radius 2.5 (x 6.5 to 9, y 18 to 20.5).
                moveTo(6.5003f, 18.0002f)
                curveTo(6.477f, 18.3345f, 6.5257f, 18.6699f, 6.6431f, 18.9838f)
                curveTo(6.7605f, 19.2976f, 6.9439f, 19.5827f, 7.1808f, 19.8196f)
                curveTo(7.4178f, 20.0566f, 7.7028f, 20.2399f, 8.0167f, 20.3573f)
                curveTo(8.3306f, 20.4747f, 8.666f, 20.5233f, 9.0003f, 20.5f)
                horizontalLineTo(15.0003f)
                curveTo(15.3346f, 20.5233f, 15.67f, 20.4747f, 15.9839f, 20.3573f)
                curveTo(16.2977f, 20.2399f, 16.5828f, 20.0566f, 16.8198f, 19.8196f)
                curveTo(17.0567f, 19.5827f, 17.2401f, 19.2976f, 17.3575f, 18.9838f)
                curveTo(17.4749f, 18.6699f, 17.5236f, 18.3345f, 17.5003f, 18.0002f)
                verticalLineTo(14.5f)
                lineTo(6.5003f, 14.512f)
                verticalLineTo(18.0002f)
                close()
                // Inner contour, inset by one unit and wound the other way, so only the rim fills.
                moveTo(7.5003f, 15.5109f)
                lineTo(16.5003f, 15.5009f)
                verticalLineTo(18.0002f)
                curveTo(16.5238f, 18.2029f, 16.5012f, 18.4082f, 16.4341f, 18.6009f)
                curveTo(16.367f, 18.7936f, 16.2573f, 18.9686f, 16.113f, 19.1129f)
                curveTo(15.9687f, 19.2571f, 15.7937f, 19.3669f, 15.601f, 19.434f)
                curveTo(15.4083f, 19.501f, 15.203f, 19.5236f, 15.0003f, 19.5001f)
                horizontalLineTo(9.0003f)
                curveTo(8.7976f, 19.5236f, 8.5923f, 19.501f, 8.3996f, 19.434f)
                curveTo(8.2069f, 19.3669f, 8.0319f, 19.2571f, 7.8876f, 19.1129f)
                curveTo(7.7433f, 18.9686f, 7.6335f, 18.7936f, 7.5665f, 18.6009f)
                curveTo(7.4994f, 18.4082f, 7.4768f, 18.2029f, 7.5003f, 18.0002f)
                verticalLineTo(15.5109f)
                close()
            }
        }.build()
        // The cache was set just above, so the assertion holds.
        return cachedPupilIcon!!
    }

@Composable
@Preview
private fun PupilPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.Pupil, contentDescription = null)
    }
}
