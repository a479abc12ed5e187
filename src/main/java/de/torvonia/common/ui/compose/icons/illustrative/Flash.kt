/*
 * Builds a lightning-bolt outline as a cached Compose ImageVector exposed through an extension
 * property on IllustrativeStyle. If the vector already exists, the getter returns it. Otherwise it
 * builds a 24dp image from a single filled path, stores it in a private file-level variable and
 * returns it. The bolt shows as an outline because the path has an outer contour and an inner
 * contour wound the opposite way. A preview composable shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Only the getter below writes this variable, and only with a built vector, so after the first
 * read it stays non-null.
 */
private var flashIcon: ImageVector? = null

val IllustrativeStyle.Flash: ImageVector
    get() {
        // Smart casts are impossible on a mutable top-level var, so the non-null assertions are
        // required after this check.
        if (flashIcon != null) {
            return flashIcon!!
        }
        flashIcon = ImageVector.Builder(
            name = "Flash",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path uses NonZero filling. The outer contour winds one way and the contour
            // starting at (6.2347, 11.7051) winds the other way, so inside the inner contour the
            // windings cancel and only the band between the two is filled.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts at the bolt's bottom tip and climbs to the lower bend
                // at y≈12.7. From there it steps left, runs up to the top edge at y=0.5, goes
                // right to x≈16.5 and returns down the right side.
                moveTo(5.1702f, 23.0723f)
                curveTo(5.07f, 23.0722f, 4.9715f, 23.047f, 4.8835f, 22.9991f)
                curveTo(4.7956f, 22.9511f, 4.721f, 22.882f, 4.6666f, 22.7979f)
                curveTo(4.6122f, 22.7138f, 4.5797f, 22.6174f, 4.5721f, 22.5175f)
                curveTo(4.5644f, 22.4177f, 4.5819f, 22.3175f, 4.6228f, 22.2261f)
                lineTo(8.8616f, 12.7051f)
                horizontalLineTo(5.4895f)
                curveTo(5.4075f, 12.7051f, 5.3267f, 12.6849f, 5.2543f, 12.6462f)
                curveTo(5.1819f, 12.6076f, 5.1201f, 12.5518f, 5.0744f, 12.4837f)
                curveTo(5.0286f, 12.4156f, 5.0004f, 12.3372f, 4.992f, 12.2556f)
                curveTo(4.9837f, 12.174f, 4.9956f, 12.0916f, 5.0266f, 12.0156f)
                lineTo(9.6165f, 0.8105f)
                curveTo(9.6541f, 0.7187f, 9.7182f, 0.6401f, 9.8007f, 0.5848f)
                curveTo(9.8831f, 0.5295f, 9.9801f, 0.5f, 10.0794f, 0.5f)
                horizontalLineTo(16.512f)
                curveTo(16.6028f, 0.5001f, 16.6918f, 0.5248f, 16.7696f, 0.5716f)
                curveTo(16.8473f, 0.6185f, 16.9109f, 0.6856f, 16.9535f, 0.7657f)
                curveTo(16.996f, 0.8459f, 17.0159f, 0.9362f, 17.0111f, 1.0268f)
                curveTo(17.0063f, 1.1174f, 16.9769f, 1.2051f, 16.9261f, 1.2803f)
                lineTo(13.1053f, 6.9297f)
                horizontalLineTo(19.2674f)
                curveTo(19.3647f, 6.9297f, 19.4599f, 6.9581f, 19.5413f, 7.0114f)
                curveTo(19.6227f, 7.0647f, 19.6868f, 7.1406f, 19.7258f, 7.2298f)
                curveTo(19.7647f, 7.319f, 19.7768f, 7.4176f, 19.7605f, 7.5136f)
                curveTo(19.7442f, 7.6095f, 19.7002f, 7.6986f, 19.6341f, 7.77f)
                lineTo(5.6101f, 22.8799f)
                curveTo(5.5539f, 22.9404f, 5.4859f, 22.9888f, 5.4102f, 23.0219f)
                curveTo(5.3345f, 23.055f, 5.2528f, 23.0721f, 5.1702f, 23.0723f)
                close()
                moveTo(5.5369f, 22.6318f)
                lineTo(5.5354f, 22.6343f)
                lineTo(5.5369f, 22.6318f)
                close()
                // The inner contour stays about one unit inside the outer one: its top edge is at
                // y=1.5 against the outer 0.5, and its left step is at y=11.7051 against 12.7051.
                // At default size this gives a stroke-like band about 1dp thick.
                moveTo(6.2347f, 11.7051f)
                horizontalLineTo(9.6316f)
                curveTo(9.7149f, 11.705f, 9.797f, 11.7258f, 9.8702f, 11.7655f)
                curveTo(9.9435f, 11.8052f, 10.0056f, 11.8627f, 10.051f, 11.9325f)
                curveTo(10.0964f, 12.0024f, 10.1236f, 12.0826f, 10.1301f, 12.1657f)
                curveTo(10.1365f, 12.2487f, 10.1221f, 12.3321f, 10.0882f, 12.4082f)
                lineTo(6.5154f, 20.4341f)
                lineTo(18.1214f, 7.9297f)
                horizontalLineTo(12.1634f)
                curveTo(12.0726f, 7.9296f, 11.9836f, 7.9049f, 11.9058f, 7.858f)
                curveTo(11.828f, 7.8112f, 11.7645f, 7.7441f, 11.7219f, 7.6639f)
                curveTo(11.6794f, 7.5838f, 11.6594f, 7.4935f, 11.6643f, 7.4029f)
                curveTo(11.6691f, 7.3122f, 11.6985f, 7.2246f, 11.7493f, 7.1494f)
                lineTo(15.5701f, 1.5f)
                horizontalLineTo(10.4148f)
                lineTo(6.2347f, 11.7051f)
                close()
            }
        }.build()
        return flashIcon!!
    }

/**
 * Material Icon applies its default content-color tint, so the preview shows the bolt in the
 * Surface's content color rather than the path's fill color.
 */
@Composable
@Preview
private fun FlashPreview() {
    Surface {
        Icon(
            imageVector = IllustrativeStyle.Flash,
            contentDescription = "Flash"
        )
    }
}
