/*
 * Builds a 24 by 24 vector icon from one filled path and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The getter creates the ImageVector on first access, stores it in a
 * file-private nullable field, and returns that same instance on later accesses. The path is an
 * outer rounded outline plus three inner subpaths traced the opposite way, so the non-zero fill
 * rule turns them into holes. A preview composable renders the result in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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

/**
 * Within this file only this getter writes the cache field, so every read of the icon goes through
 * the check below.
 */
val AppIcons.IllustrativeStyle.Experienced: ImageVector
    get() {
        // A non-null field means the icon was already built, so the path data is not rebuilt on
        // each access.
        if (experiencedIcon != null) {
            return experiencedIcon!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp at
        // default size; the x coordinates below stay between 0.5 and 23.5.
        experiencedIcon = Builder(name = "Experienced", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType
                    = NonZero) {
                // Outer boundary, counterclockwise on screen: it starts at (21, 6) and runs left
                // along the top through a raised tab between x 6.5 and 17.5 that peaks at y 2.5.
                // It then goes down the left side, along the bottom at y 21 and back up, with
                // corners of radius 2.5, for example from (3, 6) to (0.5, 8.5).
                moveTo(21.0f, 5.9996f)
                horizontalLineTo(17.5f)
                verticalLineTo(4.9996f)
                curveTo(17.5154f, 4.6672f, 17.4613f, 4.3353f, 17.3411f, 4.025f)
                curveTo(17.2209f, 3.7147f, 17.0373f, 3.4329f, 16.802f, 3.1977f)
                curveTo(16.5667f, 2.9624f, 16.2849f, 2.7788f, 15.9746f, 2.6586f)
                curveTo(15.6643f, 2.5384f, 15.3324f, 2.4842f, 15.0f, 2.4996f)
                horizontalLineTo(9.0f)
                curveTo(8.6676f, 2.4842f, 8.3357f, 2.5384f, 8.0254f, 2.6586f)
                curveTo(7.7151f, 2.7788f, 7.4333f, 2.9624f, 7.198f, 3.1977f)
                curveTo(6.9627f, 3.4329f, 6.7791f, 3.7147f, 6.6589f, 4.025f)
                curveTo(6.5388f, 4.3353f, 6.4846f, 4.6672f, 6.5f, 4.9996f)
                verticalLineTo(5.9996f)
                horizontalLineTo(3.0f)
                curveTo(2.3372f, 6.0004f, 1.7018f, 6.2641f, 1.2331f, 6.7327f)
                curveTo(0.7644f, 7.2014f, 0.5008f, 7.8368f, 0.5f, 8.4996f)
                verticalLineTo(18.4996f)
                curveTo(0.5008f, 19.1624f, 0.7644f, 19.7979f, 1.2331f, 20.2665f)
                curveTo(1.7018f, 20.7352f, 2.3372f, 20.9989f, 3.0f, 20.9996f)
                horizontalLineTo(21.0f)
                curveTo(21.6628f, 20.9989f, 22.2982f, 20.7352f, 22.7669f, 20.2665f)
                curveTo(23.2356f, 19.7979f, 23.4992f, 19.1624f, 23.5f, 18.4996f)
                verticalLineTo(8.4996f)
                curveTo(23.4992f, 7.8368f, 23.2356f, 7.2014f, 22.7669f, 6.7327f)
                curveTo(22.2982f, 6.2641f, 21.6628f, 6.0004f, 21.0f, 5.9996f)
                close()
                // Cut-out inside the tab, from x 7.5 to 16.5 and y 3.5 to 6. It runs clockwise,
                // opposite to the outer boundary, so its winding of -1 cancels the outer +1 and
                // the non-zero rule leaves it unpainted.
                moveTo(7.5f, 4.9996f)
                curveTo(7.486f, 4.799f, 7.5153f, 4.5978f, 7.5857f, 4.4095f)
                curveTo(7.6561f, 4.2211f, 7.7661f, 4.0501f, 7.9083f, 3.9079f)
                curveTo(8.0505f, 3.7658f, 8.2215f, 3.6558f, 8.4099f, 3.5853f)
                curveTo(8.5982f, 3.5149f, 8.7994f, 3.4857f, 9.0f, 3.4996f)
                horizontalLineTo(15.0f)
                curveTo(15.2006f, 3.4857f, 15.4018f, 3.5149f, 15.5902f, 3.5853f)
                curveTo(15.7785f, 3.6558f, 15.9495f, 3.7658f, 16.0917f, 3.9079f)
                curveTo(16.2339f, 4.0501f, 16.3439f, 4.2211f, 16.4143f, 4.4095f)
                curveTo(16.4848f, 4.5978f, 16.514f, 4.799f, 16.5f, 4.9996f)
                verticalLineTo(5.9996f)
                horizontalLineTo(7.5f)
                verticalLineTo(4.9996f)
                close()
                // Upper cut-out spanning y 7 to 11.5, also traced clockwise, so it is a hole as
                // well.
                moveTo(3.0f, 6.9996f)
                horizontalLineTo(21.0f)
                curveTo(21.3977f, 7.0001f, 21.779f, 7.1582f, 22.0602f, 7.4394f)
                curveTo(22.3414f, 7.7207f, 22.4996f, 8.1019f, 22.5f, 8.4996f)
                verticalLineTo(11.4996f)
                horizontalLineTo(1.5f)
                verticalLineTo(8.4996f)
                curveTo(1.5004f, 8.1019f, 1.6586f, 7.7207f, 1.9398f, 7.4394f)
                curveTo(2.221f, 7.1582f, 2.6023f, 7.0001f, 3.0f, 6.9996f)
                close()
                // Lower cut-out spanning y 12.5 to 20, also clockwise; the gap between y 11.5 and
                // 12.5 stays filled and shows as a one-unit band across the shape.
                moveTo(21.0f, 19.9996f)
                horizontalLineTo(3.0f)
                curveTo(2.6023f, 19.9992f, 2.221f, 19.841f, 1.9398f, 19.5598f)
                curveTo(1.6586f, 19.2786f, 1.5004f, 18.8973f, 1.5f, 18.4996f)
                verticalLineTo(12.4996f)
                horizontalLineTo(22.5f)
                verticalLineTo(18.4996f)
                curveTo(22.4996f, 18.8973f, 22.3414f, 19.2786f, 22.0602f, 19.5598f)
                curveTo(21.779f, 19.841f, 21.3977f, 19.9992f, 21.0f, 19.9996f)
                close()
            }
        }.build()
        // The non-null assertion relies on the assignment made just above.
        return experiencedIcon!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs and is never reset in this file.
 */
private var experiencedIcon: ImageVector? = null

/**
 * Renders only in the IDE preview; the null content description marks the image as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun ExperiencedPreview() = Surface {
    Image(imageVector = AppIcons.IllustrativeStyle.Experienced, contentDescription = null)
}
