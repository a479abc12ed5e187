/*
 * Defines the outlined Callback icon as an extension property that builds a 24×24 vector on first
 * read and returns the stored instance afterwards. The getter turns three closed contours from one
 * PathBuilder into a single filled path, then keeps the result in a file-private cache. A private
 * preview hands CallbackIconSingletons.lambda_1 to a Surface as its content.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * File-private cache, null until the getter first runs. Private top-level properties are scoped to
 * their file, so SwitchKt's cachedVector is a separate value.
 */
private var cachedVector: ImageVector? = null

@Preview
@Composable
private fun drawCallbackPreview() {
    Surface(content = CallbackIconSingletons.lambda_1)
}

val AppIcons.OutlinedStyle.Callback: ImageVector
    get() {
        // After the first build, each read returns the same ImageVector instance instead of
        // rebuilding the nodes.
        if (cachedVector != null) {
            return cachedVector!!
        }
        // Default size is 24×24 dp and the viewport is 24×24, so path coordinates scale one-to-one
        // at 24 dp. Drawn at 48 dp, the point (12, 12) would land at (24, 24).
        val vector: ImageVector.Builder = ImageVector.Builder(
            "Callback",
            Dp(24.0f), Dp(24.0f), 24.0f, 24.0f
        )
        // Fill brush; the leading FF byte of the ARGB literal makes the colour fully opaque.
        val _path: SolidColor = SolidColor(Color(0xFF293033))
        // Under NonZero, an enclosed contour cuts a hole only when it winds opposite to the
        // contour around it, so reversing an inner contour's point order would fill it in.
        val _finalVector: PathFillType = PathFillType.NonZero
        val pathBuilder: PathBuilder = PathBuilder()
        pathBuilder.moveTo(4.9423f, 5.5287f)
        pathBuilder.curveTo(5.6472f, 4.8239f, 6.794f, 4.8239f, 7.4989f, 5.5287f)
        pathBuilder.lineTo(10.6787f, 8.709f)
        pathBuilder.curveTo(11.3836f, 9.4139f, 11.3836f, 10.5607f, 10.6787f, 11.2656f)
        pathBuilder.lineTo(9.6666f, 12.2778f)
        pathBuilder.curveTo(10.2023f, 13.1535f, 10.8374f, 13.7873f, 11.7236f, 14.3308f)
        pathBuilder.lineTo(12.734f, 13.3209f)
        pathBuilder.curveTo(13.0744f, 12.9796f, 13.5286f, 12.7912f, 14.012f, 12.7912f)
        pathBuilder.curveTo(14.4946f, 12.7912f, 14.9492f, 12.9796f, 15.2905f, 13.3209f)
        pathBuilder.lineTo(18.4704f, 16.5012f)
        pathBuilder.curveTo(18.8117f, 16.8425f, 19.0f, 17.2967f, 19.0f, 17.7797f)
        pathBuilder.curveTo(19.0f, 18.2627f, 18.8117f, 18.7169f, 18.4699f, 19.0582f)
        pathBuilder.lineTo(16.5808f, 20.9474f)
        pathBuilder.curveTo(16.0538f, 21.4744f, 15.175f, 22.0001f, 13.7649f, 22.0001f)
        pathBuilder.curveTo(13.2139f, 22.0001f, 12.581f, 21.9199f, 11.8565f, 21.7272f)
        pathBuilder.curveTo(10.3025f, 21.3148f, 8.9112f, 20.5433f, 8.334f, 20.1527f)
        pathBuilder.curveTo(6.5591f, 18.9505f, 5.0496f, 17.441f, 3.8473f, 15.6651f)
        pathBuilder.curveTo(3.4564f, 15.0884f, 2.6853f, 13.6966f, 2.2729f, 12.1431f)
        pathBuilder.curveTo(1.589f, 9.5665f, 2.3191f, 8.1515f, 3.0523f, 7.4188f)
        pathBuilder.lineTo(4.9423f, 5.5287f)
        pathBuilder.close()
        pathBuilder.moveTo(6.2208f, 7.3329f)
        pathBuilder.lineTo(4.5936f, 8.9601f)
        pathBuilder.curveTo(3.4664f, 10.0869f, 4.8752f, 13.2951f, 5.6524f, 14.4433f)
        pathBuilder.curveTo(6.6981f, 15.9886f, 8.0115f, 17.3019f, 9.5563f, 18.3472f)
        pathBuilder.curveTo(10.704f, 19.1244f, 13.9109f, 20.5333f, 15.0399f, 19.406f)
        pathBuilder.lineTo(16.6662f, 17.7793f)
        pathBuilder.lineTo(14.012f, 15.1251f)
        pathBuilder.lineTo(12.1285f, 17.0086f)
        pathBuilder.lineTo(11.4254f, 16.6555f)
        pathBuilder.curveTo(9.5066f, 15.6917f, 8.2848f, 14.4699f, 7.3419f, 12.5694f)
        pathBuilder.lineTo(6.9941f, 11.868f)
        pathBuilder.lineTo(8.875f, 9.9871f)
        pathBuilder.lineTo(6.2208f, 7.3329f)
        pathBuilder.close()
        // The third contour sits apart at the upper right. Its shaft runs from x 15.414 to 22
        // between y 6 and 8, two units thick, and its head reaches left to about x 12.06.
        pathBuilder.moveTo(16.2929f, 2.293f)
        pathBuilder.lineTo(17.7071f, 3.7072f)
        pathBuilder.lineTo(15.414f, 6.0f)
        pathBuilder.lineTo(22.0f, 6.0001f)
        pathBuilder.verticalLineTo(8.0001f)
        pathBuilder.lineTo(15.414f, 8.0f)
        pathBuilder.lineTo(17.7071f, 10.293f)
        pathBuilder.lineTo(16.2929f, 11.7072f)
        pathBuilder.lineTo(12.6464f, 8.0607f)
        pathBuilder.curveTo(12.0973f, 7.5116f, 12.0629f, 6.6425f, 12.5435f, 6.0533f)
        pathBuilder.lineTo(12.6464f, 5.9394f)
        pathBuilder.lineTo(16.2929f, 2.293f)
        pathBuilder.close()
        // All three contours go in as one filled path with an empty name; with stroke null, the
        // width, cap, join and miter values have no visible effect.
        vector.addPath(
            pathBuilder.nodes,
            _finalVector,
            "",
            _path,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )
        // Stored before returning, so later reads pass the null check and take the fast path.
        val iconBuilt: ImageVector = vector.build()
        cachedVector = iconBuilt
        return cachedVector!!
    }
