/*
 * Defines a 24 by 24 vector icon as an extension property on IllustrativeStyle, plus a private
 * Compose preview that renders it. The getter builds the ImageVector once with the Compose vector
 * builder and stores it in a file-private variable. Every later read returns that same instance.
 * The image is two filled paths in one dark grey: a small plus mark, and a larger outlined shape
 * whose inner subpaths cut out its interior and leave a raised tab on top and two round parts
 * along the bottom.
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Renders the icon inside a Surface for the IDE preview; being private, it cannot be called from
 * outside this file.
 */
@Preview
@Composable
private fun HealthPromotionPreview() {
    // A null contentDescription marks the image as decorative, so accessibility services do not
    // announce it.
    Surface { Image(imageVector = IllustrativeStyle.HealthPromotion, contentDescription = null) }
}

// Built on first access, then cached.
private var icon: ImageVector? = null
/**
 * The receiver is never read, so every access through IllustrativeStyle shares the one cached
 * icon.
 */
val IllustrativeStyle.HealthPromotion: ImageVector
    get() {
        // Once the icon is built, this returns the stored instance, so repeated reads allocate
        // nothing and do not rebuild the path data.
        if (icon != null) {
            return icon!!
        }

        // The 24 by 24 viewport matches the 24 dp default size, so one path unit is one dp at
        // default size, and scaling the image scales both together.
        icon = ImageVector.Builder(
            name = "HealthPromotion",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This path is fill only with a null stroke, so the stroke width, cap, join and miter
            // settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Traces a plus sign made of two bars, each 1 unit thick. The vertical bar spans x
                // 12.5 to 13.5 and y 8.5 to 14.5, and the horizontal bar spans x 10 to 16 and y 11
                // to 12. That gives a 6 by 6 mark centred at (13, 11.5).
                moveTo(13.5f, 8.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(11.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(12.5f)
                verticalLineTo(14.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(8.5f)
                close()
            }
            // This path has five subpaths, each ending in close, combined under NonZero fill. An
            // inner subpath therefore leaves a gap only where it winds opposite to the outline
            // around it.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer boundary, traced from the top right. It runs left to the tab, over the
                // tab's rounded top (centre (11.5, 3.5), radius 2), and down to the diagonal edge.
                // It then goes around the bottom with two downward bumps and back up the right
                // side.
                moveTo(21.0f, 5.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(3.5f)
                curveTo(13.5f, 2.9696f, 13.2893f, 2.4609f, 12.9142f, 2.0858f)
                curveTo(12.5392f, 1.7107f, 12.0304f, 1.5f, 11.5f, 1.5f)
                curveTo(10.9696f, 1.5f, 10.4609f, 1.7107f, 10.0858f, 2.0858f)
                curveTo(9.7107f, 2.4609f, 9.5f, 2.9696f, 9.5f, 3.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.793f)
                // A 45 degree edge, since both x and y change by 7.293 between (7.793, 5) and
                // (0.5, 12.293).
                lineTo(0.5f, 12.293f)
                verticalLineTo(16.9944f)
                // Rounded lower-left corner, bringing the edge from (0.5, 16.99) to (3, 19.5), a
                // radius of about 2.5.
                curveTo(0.4763f, 17.329f, 0.5246f, 17.6649f, 0.6418f, 17.9793f)
                curveTo(0.759f, 18.2937f, 0.9422f, 18.5792f, 1.1792f, 18.8167f)
                curveTo(1.4162f, 19.0542f, 1.7013f, 19.2381f, 2.0154f, 19.356f)
                curveTo(2.3296f, 19.4739f, 2.6653f, 19.523f, 3.0f, 19.5f)
                horizontalLineTo(4.2627f)
                // A round bump from x 4.2627 to 9.7374, symmetric about x = 7, that reaches down
                // to y 22. The next bump repeats it 10 units to the right, about x = 17.
                curveTo(4.3248f, 20.1831f, 4.64f, 20.8184f, 5.1465f, 21.2809f)
                curveTo(5.653f, 21.7435f, 6.3141f, 22.0f, 7.0001f, 22.0f)
                curveTo(7.686f, 22.0f, 8.3472f, 21.7435f, 8.8537f, 21.2809f)
                curveTo(9.3602f, 20.8184f, 9.6754f, 20.1831f, 9.7374f, 19.5f)
                horizontalLineTo(14.2627f)
                curveTo(14.3248f, 20.1831f, 14.64f, 20.8184f, 15.1465f, 21.2809f)
                curveTo(15.653f, 21.7435f, 16.3141f, 22.0f, 17.0001f, 22.0f)
                curveTo(17.686f, 22.0f, 18.3472f, 21.7435f, 18.8537f, 21.2809f)
                curveTo(19.3602f, 20.8184f, 19.6754f, 20.1831f, 19.7374f, 19.5f)
                horizontalLineTo(21.0f)
                // Rounded lower-right corner of radius 2.5, from (21, 19.5) to (23.5, 17),
                // mirroring the upper-right corner at the end of this outline.
                curveTo(21.3343f, 19.5233f, 21.6698f, 19.4747f, 21.9836f, 19.3573f)
                curveTo(22.2975f, 19.2399f, 22.5826f, 19.0565f, 22.8196f, 18.8195f)
                curveTo(23.0565f, 18.5826f, 23.2399f, 18.2975f, 23.3573f, 17.9836f)
                curveTo(23.4747f, 17.6697f, 23.5233f, 17.3343f, 23.5f, 17.0f)
                verticalLineTo(7.5f)
                curveTo(23.5233f, 7.1657f, 23.4747f, 6.8303f, 23.3573f, 6.5164f)
                curveTo(23.2399f, 6.2025f, 23.0565f, 5.9174f, 22.8196f, 5.6804f)
                curveTo(22.5826f, 5.4435f, 22.2975f, 5.2601f, 21.9836f, 5.1427f)
                curveTo(21.6698f, 5.0253f, 21.3343f, 4.9767f, 21.0f, 5.0f)
                close()
                // Inner edge of the tab: a half circle of radius 1 centred at (11.5, 3.5) over a 2
                // unit wide slot down to y 5. It winds opposite to the outer edge, so the tab is
                // opened up and keeps a 1 unit rim (outer radius 2 minus inner radius 1).
                moveTo(10.5f, 3.5f)
                curveTo(10.5f, 3.2348f, 10.6054f, 2.9804f, 10.7929f, 2.7929f)
                curveTo(10.9804f, 2.6054f, 11.2348f, 2.5f, 11.5f, 2.5f)
                curveTo(11.7652f, 2.5f, 12.0196f, 2.6054f, 12.2071f, 2.7929f)
                curveTo(12.3947f, 2.9804f, 12.5f, 3.2348f, 12.5f, 3.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(10.5f)
                verticalLineTo(3.5f)
                close()
                // Circle of radius 1.75 about (7, 19.25), starting and ending at its bottom point
                // (7, 21). The next subpath is the same circle moved 10 units right, about (17,
                // 19.25).
                moveTo(7.0f, 21.0f)
                curveTo(6.6539f, 21.0f, 6.3155f, 20.8974f, 6.0278f, 20.7051f)
                curveTo(5.74f, 20.5128f, 5.5157f, 20.2395f, 5.3832f, 19.9197f)
                curveTo(5.2508f, 19.5999f, 5.2161f, 19.2481f, 5.2836f, 18.9086f)
                curveTo(5.3512f, 18.5691f, 5.5178f, 18.2573f, 5.7626f, 18.0126f)
                curveTo(6.0073f, 17.7678f, 6.3191f, 17.6012f, 6.6586f, 17.5336f)
                curveTo(6.9981f, 17.4661f, 7.3499f, 17.5008f, 7.6697f, 17.6332f)
                curveTo(7.9895f, 17.7657f, 8.2628f, 17.99f, 8.4551f, 18.2778f)
                curveTo(8.6474f, 18.5655f, 8.75f, 18.9039f, 8.75f, 19.25f)
                curveTo(8.7494f, 19.714f, 8.5649f, 20.1587f, 8.2368f, 20.4868f)
                curveTo(7.9088f, 20.8149f, 7.464f, 20.9994f, 7.0f, 21.0f)
                close()
                moveTo(17.0f, 21.0f)
                curveTo(16.6539f, 21.0f, 16.3156f, 20.8974f, 16.0278f, 20.7051f)
                curveTo(15.74f, 20.5128f, 15.5157f, 20.2395f, 15.3832f, 19.9197f)
                curveTo(15.2508f, 19.5999f, 15.2161f, 19.2481f, 15.2836f, 18.9086f)
                curveTo(15.3512f, 18.5691f, 15.5178f, 18.2573f, 15.7626f, 18.0126f)
                curveTo(16.0073f, 17.7678f, 16.3191f, 17.6012f, 16.6586f, 17.5336f)
                curveTo(16.9981f, 17.4661f, 17.3499f, 17.5008f, 17.6697f, 17.6332f)
                curveTo(17.9895f, 17.7657f, 18.2628f, 17.99f, 18.4551f, 18.2778f)
                curveTo(18.6474f, 18.5655f, 18.75f, 18.9039f, 18.75f, 19.25f)
                curveTo(18.7495f, 19.714f, 18.5649f, 20.1587f, 18.2368f, 20.4868f)
                curveTo(17.9088f, 20.8149f, 17.464f, 20.9994f, 17.0f, 21.0f)
                close()
                // Inner edge of the body, 1 unit inside the outer one on every side: right x 22.5
                // vs 23.5, bottom y 18.5 vs 19.5, top y 6 vs 5, left x 1.5 vs 0.5. It winds
                // opposite to the outer boundary, so the body draws as a band about 1 unit thick.
                // Arches rise to y 16.5 above each round part.
                moveTo(22.5f, 17.0f)
                curveTo(22.5235f, 17.2027f, 22.5009f, 17.408f, 22.4339f, 17.6007f)
                curveTo(22.3668f, 17.7934f, 22.257f, 17.9685f, 22.1128f, 18.1127f)
                curveTo(21.9685f, 18.257f, 21.7934f, 18.3668f, 21.6008f, 18.4339f)
                curveTo(21.4081f, 18.5009f, 21.2027f, 18.5235f, 21.0f, 18.5f)
                horizontalLineTo(19.6434f)
                curveTo(19.4808f, 17.9242f, 19.1346f, 17.4173f, 18.6574f, 17.0563f)
                curveTo(18.1803f, 16.6953f, 17.5984f, 16.5f, 17.0001f, 16.5f)
                curveTo(16.4018f, 16.5f, 15.8198f, 16.6953f, 15.3427f, 17.0563f)
                curveTo(14.8656f, 17.4173f, 14.5194f, 17.9242f, 14.3567f, 18.5f)
                horizontalLineTo(9.6434f)
                curveTo(9.4808f, 17.9242f, 9.1346f, 17.4173f, 8.6574f, 17.0563f)
                curveTo(8.1803f, 16.6953f, 7.5984f, 16.5f, 7.0001f, 16.5f)
                curveTo(6.4018f, 16.5f, 5.8198f, 16.6953f, 5.3427f, 17.0563f)
                curveTo(4.8656f, 17.4173f, 4.5194f, 17.9242f, 4.3567f, 18.5f)
                horizontalLineTo(3.0f)
                curveTo(2.7964f, 18.5256f, 2.5897f, 18.5042f, 2.3957f, 18.4375f)
                curveTo(2.2017f, 18.3707f, 2.0255f, 18.2605f, 1.8807f, 18.1151f)
                curveTo(1.7359f, 17.9698f, 1.6263f, 17.7932f, 1.5603f, 17.5989f)
                curveTo(1.4943f, 17.4047f, 1.4737f, 17.1979f, 1.5f, 16.9944f)
                verticalLineTo(12.707f)
                // Parallel to the outer diagonal, since both x and y change by 6.707 between (1.5,
                // 12.707) and (8.2071, 6).
                lineTo(8.2071f, 6.0f)
                horizontalLineTo(21.0f)
                curveTo(21.2027f, 5.9765f, 21.4081f, 5.9991f, 21.6008f, 6.0662f)
                curveTo(21.7934f, 6.1332f, 21.9685f, 6.243f, 22.1128f, 6.3873f)
                curveTo(22.257f, 6.5315f, 22.3668f, 6.7066f, 22.4339f, 6.8993f)
                curveTo(22.5009f, 7.092f, 22.5235f, 7.2973f, 22.5f, 7.5f)
                verticalLineTo(17.0f)
                close()
            }
        }.build()

        // The assertion holds because icon was assigned just above, and nothing in this file
        // resets it to null.
        return icon!!
    }
