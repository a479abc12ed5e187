/*
 * Builds a 24 by 24 folded-map vector icon the first time the Map property on
 * AppIcons.IllustrativeStyle is read, keeps it in a file-private variable and returns that same
 * instance on every later read. The drawing is one filled path. Its outer closed shape is the map
 * silhouette, and three more closed shapes punch out the panels. A preview composable shows the
 * icon inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the getter first runs; only that getter assigns it.
 */
private var _map: ImageVector? = null

/**
 * Returns the illustrative map icon
 */
public val AppIcons.IllustrativeStyle.Map: ImageVector
    get() {
        // Returning the cached value here means the builder runs once, not on every read.
        if (_map != null) return _map!!
        _map = ImageVector.Builder(
            name = "Map",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Folded map outline with its three panels
            path(
                fill = SolidColor(Color(0xFF293033))
            ) {
                // The outer silhouette spans x 0.5 to 23.5 and y about 2.25 to 21.75 of the
                // 24-unit viewport. Its top edge dips to y 5.86 at x 15.67 and its bottom edge
                // rises to y 18.14 at x 8.33, which draws the zigzag of the folds.
                moveTo(23.0093f, 2.6067f)
                curveTo(22.8591f, 2.5143f, 22.6874f, 2.4626f, 22.5111f, 2.4566f)
                curveTo(22.3349f, 2.4506f, 22.1601f, 2.4906f, 22.0039f, 2.5725f)
                lineTo(15.6665f, 5.8604f)
                lineTo(9.0478f, 2.4264f)
                curveTo(8.8272f, 2.3118f, 8.5822f, 2.252f, 8.3335f, 2.252f)
                curveTo(8.0848f, 2.252f, 7.8398f, 2.3118f, 7.6191f, 2.4264f)
                lineTo(1.0523f, 5.8335f)
                curveTo(0.8856f, 5.9191f, 0.7459f, 6.049f, 0.6484f, 6.209f)
                curveTo(0.551f, 6.3689f, 0.4996f, 6.5527f, 0.5f, 6.74f)
                verticalLineTo(20.5251f)
                curveTo(0.5003f, 20.7008f, 0.5458f, 20.8735f, 0.6322f, 21.0266f)
                curveTo(0.7186f, 21.1796f, 0.8429f, 21.3079f, 0.9932f, 21.3989f)
                curveTo(1.1435f, 21.49f, 1.3147f, 21.5408f, 1.4904f, 21.5466f)
                curveTo(1.666f, 21.5523f, 1.8402f, 21.5127f, 1.9961f, 21.4316f)
                lineTo(8.3335f, 18.1437f)
                lineTo(14.9522f, 21.5777f)
                curveTo(15.1729f, 21.6922f, 15.4179f, 21.752f, 15.6665f, 21.752f)
                curveTo(15.9151f, 21.752f, 16.1601f, 21.6922f, 16.3809f, 21.5777f)
                lineTo(22.9478f, 18.1706f)
                curveTo(23.1144f, 18.0851f, 23.2541f, 17.9551f, 23.3516f, 17.7952f)
                curveTo(23.449f, 17.6352f, 23.5004f, 17.4514f, 23.5f, 17.2641f)
                verticalLineTo(3.479f)
                curveTo(23.5006f, 3.3036f, 23.4557f, 3.131f, 23.3697f, 2.9781f)
                curveTo(23.2837f, 2.8252f, 23.1595f, 2.6973f, 23.0093f, 2.6067f)
                close()
                // These three shapes wind clockwise on screen, against the outer one, so the
                // default non-zero fill rule leaves them unfilled as holes. Reversing one of them
                // would fill that panel solid.
                moveTo(1.5f, 20.5251f)
                lineTo(1.5117f, 6.7222f)
                lineTo(7.8335f, 3.4425f)
                verticalLineTo(17.2731f)
                lineTo(1.5f, 20.5251f)
                close()
                // Each hole is inset by one unit. The first ends at x 7.8335 and this one starts
                // at 8.8335, leaving a one-unit fold line, the same width as the left border
                // between 0.5 and 1.5.
                moveTo(8.8335f, 17.2758f)
                verticalLineTo(3.4423f)
                lineTo(15.1665f, 6.7284f)
                verticalLineTo(20.5619f)
                lineTo(8.8335f, 17.2758f)
                close()
                moveTo(22.4883f, 17.2819f)
                lineTo(16.1665f, 20.5616f)
                verticalLineTo(6.7311f)
                lineTo(22.5f, 3.479f)
                lineTo(22.4883f, 17.2819f)
                close()
            }
        }.build()
        return _map!!
    }

@Preview
@Composable
private fun MapPreview() {
    Surface {
        // Material Icon tints the vector with the current content color by default, so the preview
        // shows that tint and not the path's own fill.
        androidx.compose.material.Icon(
            imageVector = AppIcons.IllustrativeStyle.Map,
            contentDescription = "Map illustrative icon",
            modifier = Modifier
        )
    }
}
