/*
 * Builds a 24 by 24 vector icon from three filled paths and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The ImageVector is created on the first read and that same instance
 * is returned afterwards. One file-private variable carries this state: the getter checks it
 * before building and fills it after building. The preview reads the property like any other
 * caller, so it goes through the same cache.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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

/**
 * Holds the built icon; it is null until the first read of AllergyBedding, then set once and never
 * cleared in this file.
 */
private var cachedIcon: ImageVector? = null

val AppIcons.IllustrativeStyle.AllergyBedding: ImageVector
    get() {
        // Once an earlier read has stored the vector, it is returned without building anything, so
        // repeated reads, such as on every recomposition, reuse the path data.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // Viewport and default size are both 24, so one viewport unit maps to one dp at the
        // default size; drawn at 48.dp, every coordinate below is scaled by two.
        cachedIcon = ImageVector.Builder(
            name = "AllergyBedding",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First path: an outer contour with rounded corners, then two inner contours starting
            // at (9,2) and (18,7.207). All three paths use the same fill color, and Icon normally
            // replaces it with its tint, so this color mainly shows when the vector is drawn
            // without a tint.
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(20.1881f, 7.981f)
                curveTo(20.5495f, 7.936f, 20.8821f, 7.7607f, 21.1236f, 7.4881f)
                curveTo(21.3651f, 7.2155f, 21.4989f, 6.8642f, 21.5f, 6.5f)
                verticalLineTo(2f)
                curveTo(21.4996f, 1.6023f, 21.3414f, 1.221f, 21.0602f, 0.9398f)
                curveTo(20.779f, 0.6586f, 20.3977f, 0.5004f, 20f, 0.5f)
                horizontalLineTo(9.5f)
                curveTo(9.1023f, 0.5004f, 8.721f, 0.6586f, 8.4398f, 0.9398f)
                curveTo(8.1586f, 1.221f, 8.0004f, 1.6023f, 8f, 2f)
                verticalLineTo(5.5f)
                curveTo(7.6023f, 5.5004f, 7.221f, 5.6586f, 6.9398f, 5.9398f)
                curveTo(6.6586f, 6.221f, 6.5004f, 6.6023f, 6.5f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(7.5f)
                verticalLineTo(7f)
                curveTo(7.5001f, 6.8674f, 7.5528f, 6.7403f, 7.6466f, 6.6466f)
                curveTo(7.7403f, 6.5528f, 7.8674f, 6.5001f, 8f, 6.5f)
                horizontalLineTo(17f)
                verticalLineTo(11.5f)
                horizontalLineTo(22f)
                verticalLineTo(21f)
                curveTo(21.9999f, 21.1326f, 21.9471f, 21.2597f, 21.8534f, 21.3534f)
                curveTo(21.7597f, 21.4471f, 21.6326f, 21.4999f, 21.5f, 21.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(22.5f)
                horizontalLineTo(21.5f)
                curveTo(21.8977f, 22.4996f, 22.279f, 22.3414f, 22.5602f, 22.0602f)
                curveTo(22.8414f, 21.779f, 22.9996f, 21.3977f, 23f, 21f)
                verticalLineTo(10.793f)
                // A diagonal back to the start point closes the outer contour.
                lineTo(20.1881f, 7.981f)
                close()
                // Inner rounded rectangle from x 9 to 20.5 and y 1.5 to 7, with a diagonal step
                // between (19.207,7) and (17.707,5.5). It is wound opposite to the outer contour,
                // so under the builder's default nonzero fill rule it is cut out rather than
                // filled.
                moveTo(9f, 2f)
                curveTo(9.0001f, 1.8674f, 9.0528f, 1.7403f, 9.1466f, 1.6466f)
                curveTo(9.2403f, 1.5529f, 9.3674f, 1.5001f, 9.5f, 1.5f)
                horizontalLineTo(20f)
                curveTo(20.1326f, 1.5001f, 20.2597f, 1.5529f, 20.3534f, 1.6466f)
                curveTo(20.4471f, 1.7403f, 20.4999f, 1.8674f, 20.5f, 2f)
                verticalLineTo(6.5f)
                curveTo(20.4999f, 6.6326f, 20.4471f, 6.7597f, 20.3534f, 6.8534f)
                curveTo(20.2597f, 6.9472f, 20.1326f, 6.9999f, 20f, 7f)
                horizontalLineTo(19.207f)
                lineTo(17.707f, 5.5f)
                horizontalLineTo(9f)
                verticalLineTo(2f)
                close()
                // Triangle with corners (18,7.207), (21.293,10.5) and (18,10.5); it winds the same
                // way as the rectangle above, so it is also cut out.
                moveTo(18f, 7.207f)
                lineTo(21.293f, 10.5f)
                horizontalLineTo(18f)
                verticalLineTo(7.207f)
                close()
            }
            // Second path: a ring centred at (7.75,16.75). The outer contour spans y 10 to 23.5
            // (radius 6.75) and the inner one spans y 11 to 22.5 (radius 5.75), which leaves a
            // band one unit wide.
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(7.75f, 10f)
                curveTo(6.415f, 10f, 5.1099f, 10.3959f, 3.9999f, 11.1376f)
                curveTo(2.8899f, 11.8793f, 2.0247f, 12.9335f, 1.5138f, 14.1669f)
                curveTo(1.0029f, 15.4003f, 0.8693f, 16.7575f, 1.1297f, 18.0669f)
                curveTo(1.3901f, 19.3762f, 2.033f, 20.579f, 2.977f, 21.523f)
                curveTo(3.921f, 22.467f, 5.1238f, 23.1099f, 6.4331f, 23.3703f)
                curveTo(7.7425f, 23.6308f, 9.0997f, 23.4971f, 10.3331f, 22.9862f)
                curveTo(11.5665f, 22.4753f, 12.6207f, 21.6101f, 13.3624f, 20.5001f)
                curveTo(14.1041f, 19.3901f, 14.5f, 18.085f, 14.5f, 16.75f)
                curveTo(14.498f, 14.9604f, 13.7862f, 13.2447f, 12.5208f, 11.9792f)
                curveTo(11.2553f, 10.7138f, 9.5396f, 10.002f, 7.75f, 10f)
                close()
                // Traced in the opposite direction to the outer contour, so the disc inside it
                // stays empty.
                moveTo(7.75f, 22.5f)
                curveTo(6.6128f, 22.5f, 5.5011f, 22.1628f, 4.5555f, 21.531f)
                curveTo(3.6099f, 20.8991f, 2.8729f, 20.0011f, 2.4377f, 18.9504f)
                curveTo(2.0025f, 17.8998f, 1.8886f, 16.7436f, 2.1105f, 15.6282f)
                curveTo(2.3324f, 14.5128f, 2.88f, 13.4883f, 3.6841f, 12.6841f)
                curveTo(4.4883f, 11.88f, 5.5128f, 11.3324f, 6.6282f, 11.1105f)
                curveTo(7.7436f, 10.8886f, 8.8998f, 11.0025f, 9.9504f, 11.4377f)
                curveTo(11.0011f, 11.8729f, 11.8991f, 12.6099f, 12.531f, 13.5555f)
                curveTo(13.1628f, 14.5011f, 13.5f, 15.6128f, 13.5f, 16.75f)
                curveTo(13.4983f, 18.2745f, 12.8919f, 19.736f, 11.814f, 20.814f)
                curveTo(10.736f, 21.8919f, 9.2745f, 22.4983f, 7.75f, 22.5f)
                close()
            }
            // Third path: a grid-like outline inside the ring, spanning x 4 to 11.5 and y 13 to
            // 20.5, built only from horizontal and vertical lines.
            path(fill = SolidColor(Color(0xFF293033))) {
                moveTo(10.5f, 13f)
                horizontalLineTo(9.5f)
                verticalLineTo(14f)
                horizontalLineTo(8.25f)
                verticalLineTo(13f)
                horizontalLineTo(7.25f)
                verticalLineTo(14f)
                horizontalLineTo(6f)
                verticalLineTo(13f)
                horizontalLineTo(5f)
                verticalLineTo(14f)
                horizontalLineTo(4f)
                verticalLineTo(15f)
                horizontalLineTo(5f)
                verticalLineTo(16.25f)
                horizontalLineTo(4f)
                verticalLineTo(17.25f)
                horizontalLineTo(5f)
                verticalLineTo(18.5f)
                horizontalLineTo(4f)
                verticalLineTo(19.5f)
                horizontalLineTo(5f)
                verticalLineTo(20.5f)
                horizontalLineTo(6f)
                verticalLineTo(19.5f)
                horizontalLineTo(7.25f)
                verticalLineTo(20.5f)
                horizontalLineTo(8.25f)
                verticalLineTo(19.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(20.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(19.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(17.25f)
                horizontalLineTo(11.5f)
                verticalLineTo(16.25f)
                horizontalLineTo(10.5f)
                verticalLineTo(15f)
                horizontalLineTo(11.5f)
                verticalLineTo(14f)
                horizontalLineTo(10.5f)
                verticalLineTo(13f)
                close()
                // Each of the four small squares from here on sits at x 6 to 7.25 or 8.25 to 9.5
                // and y 15 to 16.25 or 17.25 to 18.5. Each is wound opposite to the outline above,
                // so it becomes a hole.
                moveTo(6f, 15f)
                horizontalLineTo(7.25f)
                verticalLineTo(16.25f)
                horizontalLineTo(6f)
                verticalLineTo(15f)
                close()
                moveTo(6f, 18.5f)
                verticalLineTo(17.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(18.5f)
                horizontalLineTo(6f)
                close()
                moveTo(9.5f, 18.5f)
                horizontalLineTo(8.25f)
                verticalLineTo(17.25f)
                horizontalLineTo(9.5f)
                verticalLineTo(18.5f)
                close()
                moveTo(9.5f, 16.25f)
                horizontalLineTo(8.25f)
                verticalLineTo(15f)
                horizontalLineTo(9.5f)
                verticalLineTo(16.25f)
                close()
            }
        }.build()

        // The assignment above has just stored a non-null vector, so this assertion cannot fail.
        return cachedIcon!!
    }

/**
 * Icon tints the vector with the content color that Surface provides; contentDescription is null,
 * so accessibility services skip the image.
 */
@Preview
@Composable
private fun AllergyBeddingPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.AllergyBedding, contentDescription = null)
    }
}
