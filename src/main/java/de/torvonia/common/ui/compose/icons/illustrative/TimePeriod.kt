/*
 * Builds, once, a 24-by-24 vector image and shows it in a design-time preview. The image is a ring
 * of short filled dashes around the centre (12, 12), a solid arc covering the ring's upper-right
 * quarter, and two joined bars running up and to the right from near the centre. Reading the
 * TimePeriod extension property builds the image with ImageVector.Builder on the first read and
 * stores it in the file-private cache. Every later read returns that stored object. The preview
 * reads the same property and draws it through the material Icon composable.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until TimePeriod is first read, then holds the built image; it is private to this file, so
 * only that getter writes it.
 */
private var cachedIcon: ImageVector? = null

/**
 * Returns the cached image if there is one; otherwise builds one group of fifteen filled paths,
 * converts it with build(), stores the result and returns it.
 */
public val AppIcons.IllustrativeStyle.TimePeriod: ImageVector
    get() {
        // After the first build, every read returns the same ImageVector instance instead of
        // allocating the path data again.
        cachedIcon?.let { return it }

        // The viewport size equals the default size in numbers, so at the default size one path
        // unit is one dp; if Icon is given another size, the whole viewport scales uniformly.
        val template = ImageVector.Builder(
            name = "TimePeriod",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        // with makes the builder the receiver, so group and path add nodes to it; group hands back
        // the builder, build() turns it into an ImageVector, and also writes that result into
        // cachedIcon before it is returned.
        return with(template) {
            // Every transform argument is an identity value and the clip is EmptyPath, so this
            // group does not move, rotate, scale or clip its children; it only bundles them.
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = EmptyPath
            ) {
                // First of thirteen dashes lying between radius 10.5 and 11.5 around (12, 12); for
                // example moveTo x = 1.5 is 10.5 from the centre and lineTo x = 0.5 is 11.5. This
                // one sits on the left edge between y ≈ 12 and 14. strokeLineWidth is 0, so only
                // the fill paints and the cap, join and miter settings have no visible effect.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 1.5f, y = 11.9766f)
                        lineTo(x = 0.5f, y = 11.9878f)
                        curveTo(0.5004f, 12.6633f, 0.5601f, 13.3374f, 0.6782f, 14.0024f)
                        lineTo(x = 1.1733f, y = 13.9341f)
                        lineTo(x = 1.6621f, y = 13.8276f)
                        curveTo(1.5544f, 13.2165f, 1.5001f, 12.5971f, 1.5f, 11.9766f)
                        close()
                    }
                )
                // Lower-left dash, from about (1.2, 15.9) to (2.9, 17.3). Every path repeats its
                // own SolidColor, so changing the icon's colour means editing the fill in each of
                // the fifteen paths.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 1.1836f, y = 15.9072f)
                        curveTo(1.4162f, 16.553f, 1.7062f, 17.1766f, 2.0503f, 17.7705f)
                        lineTo(x = 2.9156f, y = 17.2686f)
                        curveTo(2.6016f, 16.7265f, 2.3367f, 16.1575f, 2.1241f, 15.5684f)
                        lineTo(x = 1.1836f, y = 15.9072f)
                        close()
                    }
                )
                // Left dash just above the horizontal midline, between y ≈ 8 and 10.2, mirroring
                // the lower-left ones.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 2.1402f, y = 8.3897f)
                        lineTo(x = 1.2017f, y = 8.0449f)
                        curveTo(0.9653f, 8.6892f, 0.787f, 9.3533f, 0.6689f, 10.0293f)
                        lineTo(x = 1.6543f, y = 10.2012f)
                        curveTo(1.7621f, 9.5841f, 1.9247f, 8.9778f, 2.1402f, 8.3897f)
                        close()
                    }
                )
                // Dash near the bottom-left, running from about (6.2, 21.9) to (8.4, 21.9).
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 6.2217f, y = 21.9414f)
                        curveTo(6.8151f, 22.2864f, 7.438f, 22.5779f, 8.083f, 22.8125f)
                        lineTo(x = 8.4239f, y = 21.8721f)
                        curveTo(7.835f, 21.658f, 7.2663f, 21.392f, 6.7246f, 21.0771f)
                        lineTo(x = 6.2217f, y = 21.9414f)
                        close()
                    }
                )
                // Upper-left dash between about (2.0, 6.3) and (4.0, 5.2).
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 3.9703f, y = 5.2363f)
                        lineTo(x = 3.2046f, y = 4.5928f)
                        curveTo(2.7634f, 5.1179f, 2.3695f, 5.681f, 2.0273f, 6.2754f)
                        lineTo(x = 2.8946f, y = 6.7744f)
                        curveTo(3.2069f, 6.2309f, 3.5669f, 5.7162f, 3.9703f, 5.2363f)
                        close()
                    }
                )
                // Dash on the top edge left of centre; after its start point an extra lineTo to
                // (10.2256, 1.6523) comes before the outer edge.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 10.1621f, y = 1.665f)
                        lineTo(x = 10.2256f, y = 1.6523f)
                        lineTo(x = 9.9991f, y = 0.6787f)
                        curveTo(9.3301f, 0.7966f, 8.6728f, 0.973f, 8.0347f, 1.2061f)
                        lineTo(x = 8.3784f, y = 2.1455f)
                        curveTo(8.9578f, 1.9334f, 9.5546f, 1.7726f, 10.1621f, 1.665f)
                        close()
                    }
                )
                // Upper-left dash near (4.6, 3.2) to (6.8, 2.9), between the top and upper-left
                // dashes.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 6.7632f, y = 2.8975f)
                        lineTo(x = 6.2642f, y = 2.0313f)
                        curveTo(5.6697f, 2.3737f, 5.1071f, 2.7687f, 4.583f, 3.2114f)
                        lineTo(x = 5.2285f, y = 3.9751f)
                        curveTo(5.7071f, 3.5711f, 6.2207f, 3.2105f, 6.7632f, 2.8975f)
                        close()
                    }
                )
                // Lower-left dash around (3.2, 19.4) to (5.3, 20.1).
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 3.9375f, y = 18.7275f)
                        lineTo(x = 3.1709f, y = 19.3691f)
                        curveTo(3.6111f, 19.8953f, 4.0972f, 20.3813f, 4.6236f, 20.8213f)
                        lineTo(x = 5.2652f, y = 20.0537f)
                        curveTo(4.7842f, 19.6519f, 4.3399f, 19.2081f, 3.9375f, 18.7275f)
                        close()
                    }
                )
                // First dash on the right-hand side, lower-right, around (20.0, 18.8) to (22.0,
                // 17.7); no dash is placed in the upper-right quarter, where the solid arc is.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 20.0176f, y = 18.7773f)
                        lineTo(x = 20.7813f, y = 19.4228f)
                        curveTo(21.2238f, 18.8987f, 21.6189f, 18.3363f, 21.962f, 17.7422f)
                        lineTo(x = 21.0957f, y = 17.2422f)
                        curveTo(20.7824f, 17.7847f, 20.4216f, 18.2985f, 20.0176f, 18.7773f)
                        close()
                    }
                )
                // Right-side dash below the midline, between y ≈ 13.8 and 16.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 21.8535f, y = 15.6274f)
                        lineTo(x = 22.791f, y = 15.9741f)
                        curveTo(23.0292f, 15.3303f, 23.2088f, 14.6663f, 23.3277f, 13.9902f)
                        lineTo(x = 22.3423f, y = 13.8174f)
                        curveTo(22.2339f, 14.4342f, 22.0703f, 15.0399f, 21.8535f, 15.6274f)
                        close()
                    }
                )
                // The solid arc. The outer edge runs at radius 11.5 from (23.5, 12) up and round
                // to about (12, 0.5). Short lines then step inward to radius 10.5 near (12, 1.5),
                // and the inner edge returns to (22.5, 12.5) before closing. Several tiny lineTo
                // and curveTo steps join the curved pieces; moving any point changes the arc's
                // outline.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 23.4998f, y = 12.0132f)
                        curveTo(23.4998f, 11.6718f, 23.4834f, 11.3279f, 23.4523f, 10.9836f)
                        lineTo(x = 23.4519f, y = 10.9761f)
                        curveTo(23.4474f, 10.9251f, 23.4365f, 10.8762f, 23.4314f, 10.8254f)
                        curveTo(23.4026f, 10.5485f, 23.3704f, 10.2715f, 23.3215f, 9.9956f)
                        lineTo(x = 23.3142f, y = 9.956f)
                        lineTo(x = 23.3126f, y = 9.9564f)
                        curveTo(23.197f, 9.3159f, 23.0275f, 8.6862f, 22.8061f, 8.0741f)
                        lineTo(x = 22.8083f, y = 8.0732f)
                        curveTo(22.8044f, 8.0622f, 22.7989f, 8.0517f, 22.7949f, 8.0408f)
                        curveTo(22.1121f, 6.1466f, 20.9393f, 4.4674f, 19.3961f, 3.1742f)
                        curveTo(17.8528f, 1.881f, 15.9942f, 1.0202f, 14.0098f, 0.6794f)
                        lineTo(x = 14.0103f, y = 0.6768f)
                        curveTo(13.9107f, 0.6591f, 13.8091f, 0.6519f, 13.7089f, 0.6368f)
                        curveTo(13.4946f, 0.6054f, 13.2815f, 0.5705f, 13.0635f, 0.5511f)
                        curveTo(12.7139f, 0.5188f, 12.3629f, 0.5005f, 12.0127f, 0.5005f)
                        horizontalLineTo(x = 11.9649f)
                        lineTo(x = 11.965f, y = 0.5018f)
                        lineTo(x = 11.5015f, y = 0.5f)
                        lineTo(x = 11.4976f, y = 1.5f)
                        lineTo(x = 12.0f, y = 1.502f)
                        horizontalLineTo(x = 12.0127f)
                        curveTo(12.3428f, 1.502f, 12.6697f, 1.5187f, 12.993f, 1.5496f)
                        curveTo(13.0363f, 1.5537f, 13.0789f, 1.562f, 13.1221f, 1.5667f)
                        curveTo(15.5061f, 1.8378f, 17.727f, 2.9119f, 19.4197f, 4.6124f)
                        curveTo(21.1123f, 6.3129f, 22.1762f, 8.5387f, 22.4363f, 10.924f)
                        curveTo(22.4416f, 10.9753f, 22.4518f, 11.0255f, 22.4564f, 11.077f)
                        curveTo(22.4787f, 11.3255f, 22.4866f, 11.5815f, 22.491f, 11.8373f)
                        curveTo(22.492f, 11.8958f, 22.4982f, 11.9523f, 22.4984f, 12.0111f)
                        lineTo(x = 22.4998f, y = 12.5015f)
                        lineTo(x = 23.4998f, y = 12.4985f)
                        lineTo(x = 23.4984f, y = 12.0132f)
                        lineTo(x = 23.4998f, y = 12.0132f)
                        close()
                    }
                )
                // Bottom dash just left of centre; it ends with horizontalLineTo to x = 12.0152
                // and then a line back to (11.9873, 22.4995) before returning along the inner
                // edge.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 10.145f, y = 22.3359f)
                        lineTo(x = 9.9692f, y = 23.3203f)
                        curveTo(10.6353f, 23.4395f, 11.3107f, 23.4995f, 11.9873f, 23.4995f)
                        horizontalLineTo(x = 12.0152f)
                        lineTo(x = 11.9873f, y = 22.4995f)
                        curveTo(11.3696f, 22.4993f, 10.7531f, 22.4446f, 10.145f, 22.3359f)
                        close()
                    }
                )
                // Bottom dash right of centre, around (13.8, 22.3) to (15.9, 22.8).
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 13.8024f, y = 22.3423f)
                        lineTo(x = 13.9489f, y = 23.3315f)
                        lineTo(x = 14.0011f, y = 23.3223f)
                        curveTo(14.6631f, 23.2055f, 15.3137f, 23.0314f, 15.9455f, 22.8018f)
                        lineTo(x = 15.6037f, y = 21.8623f)
                        curveTo(15.0183f, 22.0743f, 14.4156f, 22.2349f, 13.8024f, 22.3423f)
                        close()
                    }
                )
                // Lower-right dash around (17.2, 21.1) to (19.4, 20.8), between the bottom and
                // right-side dashes.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 17.2192f, y = 21.1118f)
                        lineTo(x = 17.7163f, y = 21.98f)
                        curveTo(18.3119f, 21.6389f, 18.8755f, 21.2449f, 19.4004f, 20.8027f)
                        lineTo(x = 18.7559f, y = 20.0381f)
                        curveTo(18.2769f, 20.4414f, 17.7627f, 20.8008f, 17.2192f, 21.1118f)
                        close()
                    }
                )
                // Both bars are one unit thick and drawn as a single closed outline. Traced:
                // (11.5, 3) down to (11.5, 12.5), right to (18, 12.5), up to (18, 11.5), left to
                // (12.5, 11.5), up to (12.5, 3), then back to the start. As one outline, the bars
                // share their corner square.
                path(
                    name = "",
                    fill = SolidColor(Color(4280889395)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 11.5f, y = 3.0f)
                        verticalLineTo(y = 12.5f)
                        horizontalLineTo(x = 18.0f)
                        verticalLineTo(y = 11.5f)
                        horizontalLineTo(x = 12.5f)
                        verticalLineTo(y = 3.0f)
                        horizontalLineTo(x = 11.5f)
                        close()
                    }
                )
            }
        }.build().also { cachedIcon = it }
    }

/**
 * Runs only in the tooling preview; being private, nothing outside this file can call it.
 */
@Preview
@Composable
private fun TimePeriodPreview() {
    // Surface supplies the content colour that Icon reads for its default tint.
    Surface {
        // Reading the property here also fills the cache. Icon's default tint draws the vector in
        // the current content colour, so the preview shows that colour rather than the SolidColor
        // set on each path.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.TimePeriod,
            contentDescription = ""
        )
    }
}
