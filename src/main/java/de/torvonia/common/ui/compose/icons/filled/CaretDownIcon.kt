/*
 * Lazily builds the CaretDown icon. The extension getter hands back the cached vector when one
 * exists. Otherwise it assembles a single filled path on a 24-unit viewport drawn at 24 dp, stores
 * the result in the file-private variable and returns it, so every later read gets the same
 * instance. The preview just renders the property in a Surface.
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

val AppIcons.FilledStyle.CaretDown: ImageVector
    get() {
        val localCurrent = vector
        if (localCurrent != null) {
            return localCurrent
        } else {
            vector = ImageVector.Builder("CaretDown", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {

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
                    // These commands outline a downward-pointing triangle. Straight edges run from
                    // the tip near (12,17.76) up to a flat top at y 8.0. Short curves round the
                    // two upper corners, and the last curve, with control points at y 18.09,
                    // rounds the tip.
                    moveTo(11.3336f, 17.7559f)
                    lineTo(2.3564f, 9.7461f)
                    curveTo(1.9443f, 9.3784f, 1.9083f, 8.7463f, 2.276f, 8.3342f)
                    curveTo(2.4658f, 8.1215f, 2.7372f, 7.9999f, 3.0222f, 7.9999f)
                    lineTo(20.9766f, 7.9999f)
                    curveTo(21.5288f, 7.9999f, 21.9766f, 8.4477f, 21.9766f, 9.0f)
                    curveTo(21.9766f, 9.2849f, 21.855f, 9.5564f, 21.6423f, 9.7461f)
                    lineTo(12.6651f, 17.7559f)
                    curveTo(12.2858f, 18.0944f, 11.7129f, 18.0944f, 11.3336f, 17.7559f)
                    close()
                }
            }.build()

            // The assertion holds because the assignment just above set the variable on this same
            // path.
            return vector!!
        }
    }

@Preview
@Composable
private fun CaretDownPreview() {
    Surface(content = {
        Icon(AppIcons.FilledStyle.CaretDown, contentDescription = "")
    })
}
