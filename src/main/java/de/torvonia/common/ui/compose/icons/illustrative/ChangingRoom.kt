/*
 * Defines the ChangingRoom illustrative icon as an extension property on IllustrativeStyle,
 * together with a design-time preview of it. On its first read, the getter builds a 24 by 24
 * ImageVector from five filled paths and stores the result in a cache private to this file. Every
 * later read returns that same instance instead of rebuilding it. The preview reads the property
 * through Material Icon.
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
 * Shown only by the IDE preview tooling; because it is private, nothing outside this file can call
 * it.
 */
@Preview
@Composable
private fun renderChangingRoomPreview() {
    // Icon tints with the ambient content colour by default, so the Surface's content colour
    // decides the previewed colour, not the 0xFF293033 fill.
    Surface {
        Icon(imageVector = IllustrativeStyle.ChangingRoom, contentDescription = null)
    }
}

/**
 * Null until the getter first runs, then holds the built icon; being private, it is read and
 * written only by the getter below.
 */
private var cache: ImageVector? = null

/**
 * The getter never reads its receiver; the value comes from the shared cache.
 */
val IllustrativeStyle.ChangingRoom: ImageVector
    get() {
        // First read builds and stores the icon; every later read returns that same ImageVector,
        // so the path data is turned into nodes only once.
        cache?.let { return it }
        // Viewport and default size are both 24, so one path unit is 1dp at default size; the
        // lowest point, y 23.498, sits just inside the bottom edge.
        return ImageVector.Builder(
            name = "ChangingRoom",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All five paths share this style: an opaque solid fill, the NonZero rule and no
            // stroke, so the stroke width, cap, join and miter have nothing to act on.
            path(
                fill = SolidColor(
                    Color(0xFF293033),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour spans x 7.74 to 16.25 and is 18.75 − 13.5 = 5.25 units tall; it
                // runs bottom, left, top, right, which is clockwise on screen.
                moveTo(11.9995f, 18.75f)
                curveTo(10.9335f, 18.7527f, 9.8836f, 18.4896f, 8.9448f, 17.9844f)
                curveTo(8.8858f, 17.9517f, 8.834f, 17.9075f, 8.7925f, 17.8543f)
                curveTo(8.7511f, 17.8011f, 8.7208f, 17.74f, 8.7036f, 17.6748f)
                lineTo(7.7661f, 14.1279f)
                curveTo(7.7466f, 14.0539f, 7.7442f, 13.9764f, 7.7594f, 13.9013f)
                curveTo(7.7745f, 13.8263f, 7.8066f, 13.7557f, 7.8533f, 13.695f)
                curveTo(7.9f, 13.6344f, 7.9601f, 13.5852f, 8.0287f, 13.5514f)
                curveTo(8.0974f, 13.5176f, 8.173f, 13.5f, 8.2495f, 13.5f)
                horizontalLineTo(15.7495f)
                curveTo(15.8261f, 13.5f, 15.9016f, 13.5176f, 15.9703f, 13.5514f)
                curveTo(16.039f, 13.5852f, 16.099f, 13.6344f, 16.1457f, 13.695f)
                curveTo(16.1924f, 13.7557f, 16.2245f, 13.8263f, 16.2397f, 13.9013f)
                curveTo(16.2548f, 13.9764f, 16.2525f, 14.0539f, 16.2329f, 14.1279f)
                lineTo(15.2954f, 17.6748f)
                curveTo(15.2782f, 17.74f, 15.248f, 17.8011f, 15.2065f, 17.8543f)
                curveTo(15.165f, 17.9075f, 15.1132f, 17.9517f, 15.0542f, 17.9844f)
                curveTo(14.1155f, 18.4897f, 13.0656f, 18.7529f, 11.9995f, 18.75f)
                close()
                // The inner contour winds the other way (bottom, right, top, left), so NonZero
                // cancels inside it and cuts it out, leaving a 1-unit rim: the top edge drops from
                // y 13.5 to 14.5.
                moveTo(9.6143f, 17.2061f)
                curveTo(10.3614f, 17.5537f, 11.1754f, 17.7339f, 11.9995f, 17.734f)
                curveTo(12.8235f, 17.7341f, 13.6376f, 17.5541f, 14.3848f, 17.2066f)
                lineTo(15.1001f, 14.5f)
                horizontalLineTo(8.8989f)
                lineTo(9.6143f, 17.2061f)
                close()
            }
            path(
                fill = SolidColor(
                    Color(0xFF293033),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Band between an outer arc at y 8.75 and an inner arc at y 9.75; each end closes
                // with a 45° step of (0.707, 0.707), also 1 unit across, e.g. 19.353 − 18.646.
                moveTo(18.646f, 13.6035f)
                lineTo(15.6968f, 10.6543f)
                curveTo(14.5549f, 10.0602f, 13.2867f, 9.75f, 11.9995f, 9.75f)
                curveTo(10.7123f, 9.75f, 9.4441f, 10.0602f, 8.3022f, 10.6543f)
                lineTo(5.353f, 13.6035f)
                lineTo(4.646f, 12.8965f)
                lineTo(7.7573f, 9.8125f)
                curveTo(9.0625f, 9.1149f, 10.5196f, 8.75f, 11.9995f, 8.75f)
                curveTo(13.4794f, 8.75f, 14.9365f, 9.1149f, 16.2417f, 9.8125f)
                lineTo(16.353f, 9.8965f)
                lineTo(19.353f, 12.8965f)
                lineTo(18.646f, 13.6035f)
                close()
            }
            path(
                fill = SolidColor(
                    Color(0xFF293033),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Mirror image about x = 12 of the next path, e.g. 24 − 15.9344 = 8.0656 ≈ 8.065.
                moveTo(15.9344f, 23.498f)
                lineTo(15.0659f, 23.002f)
                lineTo(16.8769f, 19.8335f)
                lineTo(14.5614f, 17.5175f)
                lineTo(15.2684f, 16.8105f)
                lineTo(18.1239f, 19.6665f)
                lineTo(15.9344f, 23.498f)
                close()
            }
            path(
                fill = SolidColor(
                    Color(0xFF293033),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Its x values are 24 minus those of the previous path, within about 0.001 (24 −
                // 14.5614 = 9.4386 against 9.4375).
                moveTo(8.065f, 23.4975f)
                lineTo(5.876f, 19.666f)
                lineTo(8.7305f, 16.8115f)
                lineTo(9.4375f, 17.5185f)
                lineTo(7.123f, 19.833f)
                lineTo(8.9335f, 23.0015f)
                lineTo(8.065f, 23.4975f)
                close()
            }
            path(
                fill = SolidColor(
                    Color(0xFF293033),
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer circle centred at (12, 4) with radius 3.5, reaching y 0.5 at the top, y
                // 7.5 at the bottom and x 15.5 at the right.
                moveTo(11.9998f, 7.5f)
                curveTo(11.3075f, 7.4999f, 10.6309f, 7.2946f, 10.0553f, 6.91f)
                curveTo(9.4798f, 6.5254f, 9.0312f, 5.9788f, 8.7663f, 5.3392f)
                curveTo(8.5015f, 4.6997f, 8.4322f, 3.9959f, 8.5673f, 3.317f)
                curveTo(8.7024f, 2.6381f, 9.0357f, 2.0145f, 9.5252f, 1.525f)
                curveTo(10.0147f, 1.0356f, 10.6383f, 0.7023f, 11.3173f, 0.5672f)
                curveTo(11.9962f, 0.4322f, 12.6999f, 0.5015f, 13.3395f, 0.7664f)
                curveTo(13.979f, 1.0314f, 14.5256f, 1.48f, 14.9102f, 2.0555f)
                curveTo(15.2947f, 2.6311f, 15.5f, 3.3078f, 15.5f, 4.0f)
                curveTo(15.4991f, 4.928f, 15.13f, 5.8177f, 14.4737f, 6.4739f)
                curveTo(13.8175f, 7.1301f, 12.9278f, 7.4991f, 11.9998f, 7.5f)
                close()
                // Inner circle of radius 4 − 1.5769 ≈ 2.42, wound opposite to the outer one, so
                // NonZero leaves it unfilled and a ring about 1.08 units thick remains.
                moveTo(11.9998f, 1.5769f)
                curveTo(11.5205f, 1.5769f, 11.0521f, 1.7191f, 10.6536f, 1.9854f)
                curveTo(10.2552f, 2.2517f, 9.9446f, 2.6302f, 9.7613f, 3.0729f)
                curveTo(9.5779f, 3.5157f, 9.53f, 4.0029f, 9.6235f, 4.4729f)
                curveTo(9.7171f, 4.943f, 9.9479f, 5.3747f, 10.2868f, 5.7135f)
                curveTo(10.6257f, 6.0524f, 11.0574f, 6.2831f, 11.5275f, 6.3766f)
                curveTo(11.9975f, 6.4701f, 12.4847f, 6.4221f, 12.9275f, 6.2387f)
                curveTo(13.3702f, 6.0553f, 13.7486f, 5.7447f, 14.0149f, 5.3462f)
                curveTo(14.2811f, 4.9477f, 14.4232f, 4.4792f, 14.4232f, 4.0f)
                curveTo(14.4225f, 3.3575f, 14.1669f, 2.7415f, 13.7126f, 2.2873f)
                curveTo(13.2582f, 1.833f, 12.6422f, 1.5775f, 11.9998f, 1.5769f)
                close()
            }
        }.build().also { cache = it }
    }
