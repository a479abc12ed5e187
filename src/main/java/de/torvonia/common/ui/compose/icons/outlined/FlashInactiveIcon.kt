/*
 * Builds a 24-by-24 dp vector icon from three filled paths of one opaque colour and exposes it as
 * an extension property on AppIcons.OutlinedStyle. The getter builds the ImageVector on first
 * read, stores it in the file-private cache and hands back that same instance on every later read,
 * while the preview function only draws it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun renderPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.FlashInactive, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.FlashInactive: ImageVector
    get() {
        // Reading the cache once into a local lets the null check and the return use the same
        // value.
        val localIcon = cachedIcon
        if (localIcon != null) return localIcon
        return ImageVector.Builder(
            name = "FlashInactive",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The first two paths stop short along edges of slope one, such as 8.6617,4.2475 to
            // 10.2068,5.7925, leaving a gap that runs parallel to the bar drawn by the third path.
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(10.3566f, 2.0f)
                curveTo(9.8617f, 2.0f, 9.4176f, 2.3038f, 9.2382f, 2.7651f)
                lineTo(8.6617f, 4.2475f)
                lineTo(10.2068f, 5.7925f)
                lineTo(10.9039f, 4.0f)
                horizontalLineTo(13.4536f)
                lineTo(11.5638f, 7.1496f)
                lineTo(13.4142f, 9.0f)
                horizontalLineTo(15.4929f)
                lineTo(14.5147f, 10.1005f)
                lineTo(15.9314f, 11.5172f)
                lineTo(18.1713f, 8.9972f)
                curveTo(18.8592f, 8.2234f, 18.3098f, 7.0f, 17.2744f, 7.0f)
                horizontalLineTo(13.986f)
                lineTo(15.8955f, 3.8174f)
                curveTo(16.3754f, 3.0176f, 15.7993f, 2.0f, 14.8666f, 2.0f)
                horizontalLineTo(10.3566f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(9.6151f, 15.6126f)
                lineTo(11.0883f, 12.5025f)
                lineTo(9.5858f, 11.0f)
                horizontalLineTo(8.1816f)
                lineTo(8.5748f, 9.989f)
                lineTo(7.0297f, 8.444f)
                lineTo(5.8938f, 11.3651f)
                curveTo(5.5878f, 12.1517f, 6.1681f, 13.0f, 7.0122f, 13.0f)
                horizontalLineTo(8.6396f)
                lineTo(5.1152f, 20.4404f)
                curveTo(4.5708f, 21.5897f, 6.0866f, 22.5926f, 6.9315f, 21.6421f)
                lineTo(13.1886f, 14.6028f)
                lineTo(11.7719f, 13.1861f)
                lineTo(9.6151f, 15.6126f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033))) {
                // This is a thin band running from the top-left toward the bottom-right. Its long
                // edges are offset by 1.4142 on each axis, so its width across is sqrt(1.4142² +
                // 1.4142²) = 2 viewport units.
                moveTo(3.793f, 3.7072f)
                lineTo(17.293f, 17.2072f)
                lineTo(18.7072f, 15.793f)
                lineTo(5.2072f, 2.293f)
                lineTo(3.793f, 3.7072f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
