/*
 * Creates the Heart icon on first access and reuses it afterwards. The getter reads the
 * file-private cache into a local, returns it when non-null, and otherwise builds one even-odd
 * filled path on a 24 by 24 viewport at 24 dp and stores it before returning. The private preview
 * draws the property inside a Surface for tooling.
 */
package de.torvonia.common.ui.compose.icons.filled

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

private var vector: ImageVector? = null

val AppIcons.FilledStyle.Heart: ImageVector
    get() {
        val localCurrent = vector
        if (localCurrent != null) {
            return localCurrent
        } else {
            vector = ImageVector.Builder("Heart", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {

                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Two lobes bulge upward: the left one spans x 3.67 to 10.74 and the right one
                    // x 13.30 to 20.37. They meet in a notch at (12.02,6.74). Curved sides then
                    // descend to straight edges that converge on the bottom point.
                    moveTo(3.6695f, 5.4643f)
                    curveTo(5.6221f, 3.5117f, 8.7879f, 3.5117f, 10.7405f, 5.4643f)
                    lineTo(12.0201f, 6.7445f)
                    lineTo(13.3011f, 5.4643f)
                    curveTo(15.2537f, 3.5117f, 18.4196f, 3.5117f, 20.3722f, 5.4643f)
                    lineTo(20.5061f, 5.5983f)
                    curveTo(22.4587f, 7.5509f, 22.4587f, 10.7167f, 20.5061f, 12.6693f)
                    // Three short segments make a tiny dip at the bottom. The outline therefore
                    // meets near (12.02,21.13) instead of at one sharp vertex.
                    lineTo(12.0333f, 21.1421f)
                    lineTo(12.0201f, 21.1299f)
                    lineTo(12.0083f, 21.1421f)
                    lineTo(3.5355f, 12.6693f)
                    curveTo(1.5829f, 10.7167f, 1.5829f, 7.5509f, 3.5355f, 5.5983f)
                    lineTo(3.6695f, 5.4643f)
                    close()
                }
            }.build()

            return vector!!
        }
    }

@Preview
@Composable
private fun HeartPreview() {
    Surface(content = {
        Icon(AppIcons.FilledStyle.Heart, contentDescription = "")
    })
}
