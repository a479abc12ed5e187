/*
 * Builds a 24 by 24 vector icon from two filled paths and exposes it as an extension property on
 * AppIcons.IllustrativeStyle. The first read of the property builds the ImageVector and stores it
 * in a private top-level variable, and every later read returns that same stored instance. The
 * first path is a thick outline made of three subpaths, and the second path is a separate closed
 * shape that sits inside the outline's upper rectangle. A private preview function renders the
 * icon inside a Surface for tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Backing cache for the getter below; it holds null until the property is first read, and after
 * that it keeps the built ImageVector.
 */
private var _additionalPayments: ImageVector? = null

/**
 * Vector icon for additional payments, built once and cached.
 */
@Suppress(
    "MagicNumber",
    "ktlint:standard:blank-line-before-declaration",
    "ktlint:standard:filename",
    "ktlint:standard:max-line-length"
)
val AppIcons.IllustrativeStyle.AdditionalPayments: ImageVector
    get() {
        if (_additionalPayments != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var, even
            // right after a null check.
            return _additionalPayments!!
        }
        // The default size of 24.dp matches the viewport of 24 units, so one path unit equals 1 dp
        // when the icon is drawn at its default size.
        _additionalPayments = Builder(
            name = "AdditionalPayments",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The colour has alpha 0xFF, so the fill is opaque. Because stroke is null, the stroke
            // width, cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer contour spans x 1.5 to 22.5 and y 0.5 to 12. Below that, a narrower
                // part between x 6.49 and 16.99 reaches down to y 23.5, and its sides curve inward
                // near y 19 to 21.
                moveTo(22.5f, 0.5f)
                horizontalLineTo(1.5f)
                verticalLineTo(12.0f)
                horizontalLineTo(6.4912f)
                verticalLineTo(17.4907f)
                curveTo(6.4952f, 17.8819f, 6.551f, 18.2709f, 6.6572f, 18.6475f)
                curveTo(6.7187f, 18.8625f, 6.8061f, 19.0692f, 6.9175f, 19.2632f)
                lineTo(7.1113f, 19.6103f)
                curveTo(7.2153f, 19.7877f, 7.3293f, 19.959f, 7.4526f, 20.1235f)
                curveTo(7.7381f, 20.4385f, 7.9253f, 20.8301f, 7.9912f, 21.25f)
                verticalLineTo(23.5f)
                horizontalLineTo(15.4912f)
                verticalLineTo(21.25f)
                curveTo(15.5532f, 20.8371f, 15.7343f, 20.4512f, 16.0122f, 20.1397f)
                curveTo(16.1348f, 19.9742f, 16.2473f, 19.8016f, 16.3491f, 19.6226f)
                lineTo(16.5649f, 19.2217f)
                curveTo(16.6555f, 19.0558f, 16.7291f, 18.8813f, 16.7847f, 18.7007f)
                curveTo(16.9124f, 18.3097f, 16.982f, 17.902f, 16.9912f, 17.4907f)
                verticalLineTo(12.0f)
                horizontalLineTo(22.5f)
                verticalLineTo(0.5f)
                close()
                // This inner contour sits 1 unit inside the lower part of the outer contour, for
                // example at bottom y 22.5 against 23.5. It runs in the opposite direction, so the
                // NonZero fill leaves it empty. It also contains a vertical bar from y 9.83 that
                // ends in a rounded top.
                moveTo(15.9912f, 17.4907f)
                curveTo(15.9813f, 17.804f, 15.926f, 18.1142f, 15.8272f, 18.4116f)
                curveTo(15.7912f, 18.5284f, 15.7432f, 18.6411f, 15.6841f, 18.748f)
                lineTo(15.4683f, 19.1489f)
                curveTo(15.3853f, 19.2914f, 15.2945f, 19.4292f, 15.1963f, 19.5615f)
                curveTo(14.7887f, 20.0357f, 14.5419f, 20.6268f, 14.4912f, 21.25f)
                verticalLineTo(22.5f)
                horizontalLineTo(8.9912f)
                verticalLineTo(21.25f)
                curveTo(8.9373f, 20.6172f, 8.6827f, 20.0181f, 8.2647f, 19.54f)
                curveTo(8.1638f, 19.4062f, 8.0702f, 19.267f, 7.9844f, 19.123f)
                lineTo(7.7905f, 18.7759f)
                curveTo(7.7188f, 18.6526f, 7.6623f, 18.5211f, 7.6221f, 18.3843f)
                curveTo(7.5393f, 18.0935f, 7.4953f, 17.793f, 7.4912f, 17.4907f)
                verticalLineTo(9.833f)
                curveTo(7.494f, 9.6109f, 7.5841f, 9.3988f, 7.7421f, 9.2428f)
                curveTo(7.9002f, 9.0867f, 8.1133f, 8.9992f, 8.3355f, 8.9992f)
                curveTo(8.5576f, 8.9992f, 8.7707f, 9.0867f, 8.9288f, 9.2428f)
                curveTo(9.0868f, 9.3988f, 9.177f, 9.6109f, 9.1797f, 9.833f)
                verticalLineTo(13.165f)
                curveTo(9.1797f, 13.9643f, 9.8272f, 14.3799f, 10.4536f, 14.7822f)
                curveTo(11.2441f, 15.29f, 11.9912f, 15.77f, 11.9912f, 17.0f)
                verticalLineTo(17.5f)
                horizontalLineTo(12.9912f)
                verticalLineTo(17.0f)
                // The curve sweeps back up to meet the bar at x 10.18, and the gap between this
                // return stroke and the forward stroke drawn above forms a band 1 unit wide.
                curveTo(12.9912f, 15.2236f, 11.8369f, 14.4824f, 10.9941f, 13.9409f)
                curveTo(10.4893f, 13.6167f, 10.1797f, 13.4058f, 10.1797f, 13.165f)
                verticalLineTo(12.0f)
                horizontalLineTo(15.9912f)
                lineTo(15.9912f, 17.4907f)
                close()
                // This rectangle, x 2.5 to 21.5 and y 1.5 to 11, is inset 1 unit from the outer
                // contour and wound in reverse, so under NonZero it is cut out and leaves a border
                // 1 unit wide. Its bottom edge dips around the rounded top of the bar.
                moveTo(21.5f, 11.0f)
                horizontalLineTo(10.1797f)
                verticalLineTo(9.833f)
                curveTo(10.1772f, 9.3455f, 9.9817f, 8.8789f, 9.6361f, 8.5351f)
                curveTo(9.2906f, 8.1913f, 8.8229f, 7.9983f, 8.3354f, 7.9983f)
                curveTo(7.848f, 7.9983f, 7.3803f, 8.1913f, 7.0347f, 8.5351f)
                curveTo(6.6891f, 8.8789f, 6.4937f, 9.3455f, 6.4912f, 9.833f)
                verticalLineTo(11.0f)
                horizontalLineTo(2.5f)
                verticalLineTo(1.5f)
                horizontalLineTo(21.5f)
                verticalLineTo(11.0f)
                close()
            }
            // The second path uses the same paint as the first. It occupies roughly x 9.25 to 15
            // and y 2.4 to 9.5, which lies inside the hole cut by the upper rectangle.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // This is a single closed contour: two arcs open toward the right, with two
                // horizontal bars that are 1 unit tall (y 4.5 to 5.5 and y 6.5 to 7.5) and reach
                // left to x 9.25.
                moveTo(13.8022f, 9.5f)
                curveTo(14.2052f, 9.5008f, 14.6053f, 9.4324f, 14.9852f, 9.2979f)
                lineTo(14.6467f, 8.3565f)
                curveTo(14.1426f, 8.5344f, 13.595f, 8.5473f, 13.0831f, 8.3933f)
                curveTo(12.5712f, 8.2393f, 12.1216f, 7.9265f, 11.7993f, 7.5f)
                horizontalLineTo(13.0295f)
                verticalLineTo(6.5f)
                horizontalLineTo(11.3334f)
                curveTo(11.2655f, 6.1701f, 11.2655f, 5.8299f, 11.3334f, 5.5f)
                horizontalLineTo(13.0295f)
                verticalLineTo(4.5f)
                horizontalLineTo(11.7993f)
                curveTo(12.1226f, 4.0718f, 12.5744f, 3.7582f, 13.0886f, 3.6049f)
                curveTo(13.6028f, 3.4516f, 14.1525f, 3.4667f, 14.6575f, 3.648f)
                lineTo(15.0f, 2.7075f)
                curveTo(14.1774f, 2.4127f, 13.2749f, 2.4326f, 12.4661f, 2.7636f)
                curveTo(11.6574f, 3.0945f, 10.9998f, 3.7131f, 10.62f, 4.5f)
                horizontalLineTo(9.25f)
                verticalLineTo(5.5f)
                horizontalLineTo(10.315f)
                curveTo(10.2612f, 5.8312f, 10.2612f, 6.1689f, 10.315f, 6.5f)
                horizontalLineTo(9.25f)
                verticalLineTo(7.5f)
                horizontalLineTo(10.62f)
                curveTo(10.9083f, 8.0992f, 11.3599f, 8.6048f, 11.9228f, 8.9586f)
                curveTo(12.4858f, 9.3124f, 13.1372f, 9.5001f, 13.8022f, 9.5f)
                close()
            }
        }.build()

        // The value was assigned just above, but the !! is still required because the cache is a
        // var.
        return _additionalPayments!!
    }

/**
 * This function is used only for IDE preview and is private to this file.
 */
@Preview
@Composable
private fun AdditionalPaymentsPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services do not
        // announce it.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.AdditionalPayments,
            contentDescription = null,
        )
    }
}
