/*
 * Defines the Phone outline icon as an extension property on AppIcons.OutlinedStyle, plus a
 * preview that reads it. The getter returns the file-private cachedIcon if it is set. Otherwise it
 * builds one even-odd path from two contours, stores the result and returns it.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Phone: ImageVector
    get() {
        // A private top-level var is visible only within its file, so this cache is separate from
        // any same-named var in other files of the package.
        val current = cachedIcon
        if (current != null) return current
        // The viewport and the default size are both 24, so the coordinates below are in dp at the
        // default size.
        val icon = ImageVector.Builder("Phone", 24.dp, 24.dp, 24f, 24f).also {
            it.path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // This inner contour lies inside the outer one that follows, so even-odd fill
                // leaves it unpainted and only the band between the two shows.
                moveTo(6.7581f, 4f)
                lineTo(4.5836f, 6.1744f)
                curveTo(3.1239f, 7.634f, 4.7257f, 11.5637f, 5.865f, 13.2467f)
                curveTo(7.175f, 15.1812f, 8.8196f, 16.8257f, 10.7537f, 18.1352f)
                curveTo(12.4359f, 19.274f, 16.3649f, 20.8761f, 17.8255f, 19.4165f)
                lineTo(20f, 17.2421f)
                lineTo(16.3922f, 13.6345f)
                lineTo(14.0184f, 16.0086f)
                lineTo(13.2977f, 15.6472f)
                curveTo(10.9727f, 14.4798f, 9.4933f, 13.0001f, 8.3509f, 10.6983f)
                lineTo(7.9939f, 9.979f)
                lineTo(10.3655f, 7.6076f)
                lineTo(6.7581f, 4f)
                close()
                // This is the outer contour. At the right end it reaches x 22 where the inner
                // contour stops at 20, so the band there is about 2 units wide.
                moveTo(9.5154f, 19.8239f)
                curveTo(7.4032f, 18.394f, 5.6067f, 16.5975f, 4.1758f, 14.4844f)
                curveTo(3.0632f, 12.841f, 0.4946f, 7.5428f, 3.1924f, 4.845f)
                lineTo(5.4663f, 2.5707f)
                // This curve bends out to y 1.8098 between two corners at y 2.5707, rounding the
                // top of the upper end.
                curveTo(6.2271f, 1.8098f, 7.4649f, 1.8098f, 8.2258f, 2.5707f)
                lineTo(12.0527f, 6.3976f)
                curveTo(12.8136f, 7.1584f, 12.8136f, 8.3967f, 12.0527f, 9.1575f)
                lineTo(10.7106f, 10.4988f)
                curveTo(11.4232f, 11.7153f, 12.2718f, 12.5627f, 13.5023f, 13.2871f)
                lineTo(14.8422f, 11.9471f)
                curveTo(15.6027f, 11.1858f, 16.8409f, 11.1858f, 17.6014f, 11.9471f)
                lineTo(21.4278f, 15.7735f)
                curveTo(21.797f, 16.1422f, 22f, 16.6322f, 22f, 17.1535f)
                curveTo(22f, 17.6753f, 21.797f, 18.1653f, 21.4274f, 18.534f)
                lineTo(19.1544f, 20.807f)
                curveTo(18.2844f, 21.6774f, 17.1435f, 22f, 15.9422f, 22f)
                curveTo(13.4192f, 22f, 10.6284f, 20.5774f, 9.5154f, 19.8239f)
                close()
            }
        }.build()
        // The icon is cached before returning, so later reads skip the builder.
        cachedIcon = icon
        return icon
    }

@Preview
@Composable
private fun PhonePreview() {
    Surface {
        // This read goes through the same cache as any other caller.
        Icon(imageVector = AppIcons.OutlinedStyle.Phone, contentDescription = null)
    }
}
