/*
 * Builds and caches a 24 by 24 vector icon as an extension property on AppIcons.IllustrativeStyle,
 * plus a design-time preview of it. The first read of the getter fills a private file-level
 * variable with an ImageVector, and every later read returns that same instance. Drawing is a
 * fixed list of twelve filled paths in one hard-coded opaque colour. The paths give an L-shaped
 * arrow at top right pointing left, a box outline with a grid of small squares and a small plus
 * sign at top left, a rounded case with a plus inside at bottom right, and an L-shaped arrow at
 * bottom left pointing right. The preview only reads the property, so it goes through the same
 * caching getter.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Getter that returns the cached vector if there is one; otherwise it builds all paths, stores the
 * result in cachedIcon, and returns it.
 */
val AppIcons.IllustrativeStyle.IntegratedSupply: ImageVector
    get() {
        // Once cachedIcon is set it is never cleared, so this branch serves every read after the
        // first build.
        if (cachedIcon != null) return cachedIcon!!
        // The default size and the viewport are both 24, so one path unit equals 1dp at the
        // default size; drawn at 48dp, each unit becomes 2dp.
        val builder = ImageVector.Builder(
            name = "IntegratedSupply",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )
        // Paths are painted in the order they are added, so later ones cover earlier ones where
        // they overlap. Because every path uses the same colour, reordering them does not change
        // the result.
        builder.apply { 
            // Plus sign with arms 1 unit thick: x runs 16.75 to 20.25 and y runs 17.75 to 21.25,
            // centred at (18.5, 19.5). It lies inside the case drawn further down. No stroke brush
            // is passed here or in any later path, so the stroke settings paint nothing and only
            // the fill is visible.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(19.0f, 17.75f)
                horizontalLineTo(18.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.75f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(21.25f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.25f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                // Left-pointing arrow with a shaft 1 unit thick. The shaft runs along y 4 to 5,
                // turns down a rounded corner, and ends as a vertical bar at x 18 to 19 that stops
                // at y 13.
                moveTo(17.48f, 4.9995f)
                // Inner corner of the bend, from (17.48, 5) to (18.0035, 5.5244). The outer curves
                // below trace the matching corner of the outer edge, from x 19 back to y 4.
                curveTo(17.842f, 4.9995f, 18.0035f, 5.1616f, 18.0035f, 5.5244f)
                verticalLineTo(12.9995f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.5244f)
                curveTo(19.0121f, 5.3214f, 18.9812f, 5.1182f, 18.9091f, 4.928f)
                curveTo(18.8371f, 4.7378f, 18.7256f, 4.565f, 18.5821f, 4.421f)
                curveTo(18.4385f, 4.277f, 18.2661f, 4.1649f, 18.0761f, 4.0923f)
                curveTo(17.8862f, 4.0197f, 17.683f, 3.988f, 17.48f, 3.9995f)
                horizontalLineTo(11.4086f)
                // Arrowhead: the outline leaves the shaft at x 11.41, goes out to the back corners
                // at (12.55, 2.85) and (11.85, 2.15), reaches the tip at (9.5, 4.5), then mirrors
                // below to (11.85, 6.85) and returns to the shaft at y 5. This gives 45 degree
                // arms about 1 unit thick.
                lineTo(12.5502f, 2.8545f)
                lineTo(11.8457f, 2.1475f)
                lineTo(9.5f, 4.4995f)
                lineTo(11.8457f, 6.852f)
                lineTo(12.5502f, 6.145f)
                lineTo(11.4085f, 4.9995f)
                horizontalLineTo(17.48f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                // First of six 1 by 1 squares set in two columns (x from 2.75 and from about
                // 4.73). Their rows start at y 6, 8.25 and 10.5, so the row pitch is 2.25.
                moveTo(3.75f, 6.0f)
                horizontalLineTo(2.75f)
                verticalLineTo(7.0f)
                horizontalLineTo(3.75f)
                verticalLineTo(6.0f)
                close()
            }
            // Second column of the first row, x 4.75 to 5.75.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(5.75f, 6.0f)
                horizontalLineTo(4.75f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.75f)
                verticalLineTo(6.0f)
                close()
            }
            // Second row begins at y 8.25, which is 2.25 below the first.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(3.75f, 8.25f)
                horizontalLineTo(2.75f)
                verticalLineTo(9.25f)
                horizontalLineTo(3.75f)
                verticalLineTo(8.25f)
                close()
            }
            // Second row, second column; this one spans x 4.728 to 5.728.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(5.728f, 8.25f)
                horizontalLineTo(4.728f)
                verticalLineTo(9.25f)
                horizontalLineTo(5.728f)
                verticalLineTo(8.25f)
                close()
            }
            // Third row begins at y 10.5.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(3.75f, 10.5f)
                horizontalLineTo(2.75f)
                verticalLineTo(11.5f)
                horizontalLineTo(3.75f)
                verticalLineTo(10.5f)
                close()
            }
            // Third row, second column; it uses the same x span as the second row.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(5.728f, 10.5f)
                horizontalLineTo(4.728f)
                verticalLineTo(11.5f)
                horizontalLineTo(5.728f)
                verticalLineTo(10.5f)
                close()
            }
            // Box outline made of walls about 1 unit thick. Its outer edge runs from x 0.5 to 11
            // and from y 3.5 to 14. The right part has a sloped top that drops from (8.003, 6.21)
            // to (11, 7.96). Along the top edge there are gaps at x 2.5 to 6, where the plus sign
            // above sits.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                moveTo(11.0005f, 7.9625f)
                lineTo(8.003f, 6.2136f)
                verticalLineTo(4.4395f)
                // These four cubics round the top-right inner corner, from (8.003, 4.44) down to
                // (7.063, 3.5). The curves at the left side mirror them around x 1.44.
                curveTo(8.0072f, 4.3149f, 7.9858f, 4.1908f, 7.9401f, 4.0748f)
                curveTo(7.8944f, 3.9588f, 7.8253f, 3.8535f, 7.7372f, 3.7654f)
                curveTo(7.649f, 3.6772f, 7.5437f, 3.6081f, 7.4277f, 3.5624f)
                curveTo(7.3117f, 3.5167f, 7.1876f, 3.4953f, 7.063f, 3.4996f)
                horizontalLineTo(6.0005f)
                verticalLineTo(4.4996f)
                lineTo(7.003f, 4.5001f)
                verticalLineTo(12.9996f)
                horizontalLineTo(1.5005f)
                lineTo(1.501f, 4.4996f)
                horizontalLineTo(2.5005f)
                verticalLineTo(3.4996f)
                horizontalLineTo(1.4405f)
                curveTo(1.3159f, 3.4953f, 1.1918f, 3.5167f, 1.0758f, 3.5624f)
                curveTo(0.9598f, 3.6081f, 0.8545f, 3.6772f, 0.7663f, 3.7654f)
                curveTo(0.6782f, 3.8535f, 0.6091f, 3.9588f, 0.5634f, 4.0748f)
                curveTo(0.5177f, 4.1908f, 0.4963f, 4.3149f, 0.5005f, 4.4395f)
                verticalLineTo(13.9996f)
                horizontalLineTo(11.0005f)
                verticalLineTo(7.9625f)
                close()
                // Second contour, the region x 8 to 10 and y 7.37 to 13, which lies within the
                // first contour's bounds. Under NonZero fill it clears area only if it winds in
                // the opposite direction to the first contour.
                moveTo(10.0005f, 12.9996f)
                horizontalLineTo(8.003f)
                verticalLineTo(7.3717f)
                lineTo(10.0005f, 8.5367f)
                verticalLineTo(12.9996f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                // Plus sign 3 units across, centred at (4.25, 2.5), with 1-unit arms. It is traced
                // as one twelve-sided outline.
                moveTo(3.75f, 4.0f)
                horizontalLineTo(4.75f)
                verticalLineTo(3.0f)
                horizontalLineTo(5.75f)
                verticalLineTo(2.0f)
                horizontalLineTo(4.75f)
                verticalLineTo(1.0f)
                horizontalLineTo(3.75f)
                verticalLineTo(2.0f)
                horizontalLineTo(2.75f)
                verticalLineTo(3.0f)
                horizontalLineTo(3.75f)
                verticalLineTo(4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                // Case shape with three contours. The outer one covers x 13.5 to 23.5 and y 16 to
                // 23, with a handle rising to y 14. Each pair of cubics forms a rounded corner of
                // radius 1.5; for example, (21, 15.5) curves to (19.5, 14).
                moveTo(22.0f, 16.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(15.5f)
                curveTo(20.9996f, 15.1023f, 20.8414f, 14.721f, 20.5602f, 14.4398f)
                curveTo(20.279f, 14.1586f, 19.8977f, 14.0004f, 19.5f, 14.0f)
                horizontalLineTo(17.5f)
                curveTo(17.1023f, 14.0004f, 16.721f, 14.1586f, 16.4398f, 14.4398f)
                curveTo(16.1586f, 14.721f, 16.0004f, 15.1023f, 16.0f, 15.5f)
                verticalLineTo(16.0f)
                horizontalLineTo(15.0f)
                curveTo(14.6023f, 16.0004f, 14.221f, 16.1586f, 13.9398f, 16.4398f)
                curveTo(13.6586f, 16.721f, 13.5004f, 17.1023f, 13.5f, 17.5f)
                verticalLineTo(21.5f)
                curveTo(13.5004f, 21.8977f, 13.6586f, 22.279f, 13.9398f, 22.5602f)
                curveTo(14.221f, 22.8414f, 14.6023f, 22.9996f, 15.0f, 23.0f)
                horizontalLineTo(22.0f)
                curveTo(22.3977f, 22.9996f, 22.779f, 22.8414f, 23.0602f, 22.5602f)
                curveTo(23.3414f, 22.279f, 23.4996f, 21.8977f, 23.5f, 21.5f)
                verticalLineTo(17.5f)
                curveTo(23.4996f, 17.1023f, 23.3414f, 16.721f, 23.0602f, 16.4398f)
                curveTo(22.779f, 16.1586f, 22.3977f, 16.0004f, 22.0f, 16.0f)
                close()
                // Handle opening, x 17 to 20 and y 15 to 16, with corners of radius 0.5.
                moveTo(17.0f, 15.5f)
                curveTo(17.0001f, 15.3674f, 17.0528f, 15.2403f, 17.1465f, 15.1465f)
                curveTo(17.2403f, 15.0528f, 17.3674f, 15.0001f, 17.5f, 15.0f)
                horizontalLineTo(19.5f)
                curveTo(19.6326f, 15.0001f, 19.7597f, 15.0528f, 19.8535f, 15.1465f)
                curveTo(19.9472f, 15.2403f, 19.9999f, 15.3674f, 20.0f, 15.5f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(15.5f)
                close()
                // Inner edge of the body, x 14.5 to 22.5 and y 17 to 22, with corners of radius
                // 0.5. This leaves walls 1 unit thick, and the earlier plus sign sits inside them.
                moveTo(22.5f, 21.5f)
                curveTo(22.4999f, 21.6326f, 22.4472f, 21.7597f, 22.3535f, 21.8535f)
                curveTo(22.2597f, 21.9472f, 22.1326f, 21.9999f, 22.0f, 22.0f)
                horizontalLineTo(15.0f)
                curveTo(14.8674f, 21.9999f, 14.7403f, 21.9472f, 14.6465f, 21.8535f)
                curveTo(14.5528f, 21.7597f, 14.5001f, 21.6326f, 14.5f, 21.5f)
                verticalLineTo(17.5f)
                curveTo(14.5001f, 17.3674f, 14.5528f, 17.2403f, 14.6465f, 17.1465f)
                curveTo(14.7403f, 17.0528f, 14.8674f, 17.0001f, 15.0f, 17.0f)
                horizontalLineTo(22.0f)
                curveTo(22.1326f, 17.0001f, 22.2597f, 17.0528f, 22.3535f, 17.1465f)
                curveTo(22.4472f, 17.2403f, 22.4999f, 17.3674f, 22.5f, 17.5f)
                verticalLineTo(21.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ){ 
                // Right-pointing arrow that mirrors the top one. A vertical bar at x 4.5 to 5.5
                // rises from y 15 and curves into a shaft along y 19 to 20. The shaft ends in a 45
                // degree head whose tip is at (12.5, 19.5), with back corners at (10.15, 17.15)
                // and (10.15, 21.855).
                moveTo(9.4472f, 17.8574f)
                lineTo(10.59f, 19.0024f)
                horizontalLineTo(6.0221f)
                curveTo(5.6598f, 19.0024f, 5.4981f, 18.8408f, 5.4981f, 18.478f)
                verticalLineTo(15.0f)
                horizontalLineTo(4.5005f)
                verticalLineTo(18.478f)
                curveTo(4.4886f, 18.6811f, 4.5197f, 18.8844f, 4.5919f, 19.0746f)
                curveTo(4.6641f, 19.2648f, 4.7757f, 19.4375f, 4.9194f, 19.5815f)
                curveTo(5.0631f, 19.7255f, 5.2357f, 19.8374f, 5.4257f, 19.91f)
                curveTo(5.6158f, 19.9825f, 5.819f, 20.014f, 6.0221f, 20.0024f)
                horizontalLineTo(10.5902f)
                lineTo(9.4472f, 21.1479f)
                lineTo(10.1524f, 21.855f)
                lineTo(12.5005f, 19.5024f)
                lineTo(10.1524f, 17.1504f)
                lineTo(9.4472f, 17.8574f)
                close()
            }
        }.build().also {
            // The cache is written only after build() succeeds, so it never holds a partly built
            // vector.
            cachedIcon = it
        }
        // Returns the instance just stored, which is the same one that later reads will return.
        return cachedIcon!!
    }

/**
 * Design-time preview only; it is private and is not called from the code shown.
 */
@Preview
@Composable
private fun IntegratedSupplyPreview() {
    // Surface supplies a themed background behind the icon in the preview.
    Surface {
        // The image is drawn at its 24dp default size with no colour filter, so the fill colour
        // written into the paths shows as it is. The null content description marks the image as
        // decorative for accessibility.
        Image(
            imageVector = AppIcons.IllustrativeStyle.IntegratedSupply,
            contentDescription = null,
        )
    }
}
