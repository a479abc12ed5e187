/*
 * Supplies the SpeechBubbles icon as a 24 by 24 vector exposed as an extension property on
 * IllustrativeStyle. All of its outline lives in one filled path made of three closed subpaths.
 * The first read builds the ImageVector and stores it in a file-private field; every later read
 * returns that stored instance. A preview at the end renders it untinted inside a Surface.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the getter first runs, then the built vector; only this file's SpeechBubbles getter
 * touches it.
 */
private var speechBubblesVector: ImageVector? = null

/**
 * SpeechBubbles illustrative icon.
 */
@Suppress("ObjectPropertyName", "MagicNumber")
val IllustrativeStyle.SpeechBubbles: ImageVector
    get() {
        // A local copy gives one read of the field for both the check and the return, and lets the
        // compiler treat it as non-null.
        val existing = speechBubblesVector
        if (existing != null) return existing
        // Viewport 24 by 24 matches the 24.dp default size, so coordinates below map one to one
        // onto dp unless the icon is resized.
        val icon = ImageVector.Builder(
            name = "SpeechBubbles",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Single path holding all three contours; under PathFillType.NonZero an inner contour
            // shows as a hole only where its winding direction cancels the outer one, so reversing
            // a contour's point order can change what is filled.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(21.5473f, 4.8946f)
                    curveTo(20.9495f, 4.2919f, 20.2379f, 3.8141f, 19.4538f, 3.4888f)
                    curveTo(18.6698f, 3.1636f, 17.8289f, 2.9974f, 16.98f, 3.0f)
                    horizontalLineTo(16.9793f)
                    curveTo(16.1301f, 2.9975f, 15.289f, 3.1638f, 14.5047f, 3.4893f)
                    curveTo(13.7205f, 3.8148f, 13.0088f, 4.293f, 12.411f, 4.896f)
                    curveTo(12.312f, 4.9953f, 12.226f, 5.1075f, 12.1331f, 5.2136f)
                    curveTo(11.082f, 4.7432f, 9.9436f, 4.4999f, 8.7921f, 4.4995f)
                    horizontalLineTo(8.7906f)
                    curveTo(7.7118f, 4.4962f, 6.6431f, 4.707f, 5.6464f, 5.1198f)
                    curveTo(4.6497f, 5.5326f, 3.7449f, 6.1392f, 2.9844f, 6.9043f)
                    curveTo(0.6693f, 9.2227f, 0.4362f, 11.7051f, 0.5116f, 20.4912f)
                    // Two short straight steps turn the corner at the lower left, near (0.5,
                    // 21.0), before the curves head back to the right.
                    lineTo(0.5158f, 20.9825f)
                    lineTo(1.007f, 20.9868f)
                    curveTo(1.9031f, 20.9951f, 2.7339f, 21.0f, 3.5056f, 21.0f)
                    curveTo(
                        10.3191f, 21.0f, 12.5345f, 20.6045f, 14.5974f, 18.5386f)
                    curveTo(15.3787f, 17.7575f, 15.9936f, 16.8262f, 16.4051f, 15.8009f)
                    curveTo(18.0181f, 15.9605f, 19.6391f, 16.0268f, 21.2598f, 15.9995f)
                    curveTo(
                        21.8061f, 15.9995f, 22.3848f, 15.9966f, 22.9957f, 15.9908f)
                    lineTo(23.4869f, 15.9864f)
                    lineTo(23.491f, 15.4951f)
                    curveTo(23.5496f, 8.6533f, 23.3663f, 6.7188f, 21.5473f, 4.8946f)
                    close()
                    // Second contour starts here; its points stay inside the first contour's
                    // extent, from about x 1.4 to 16.0.
                    moveTo(13.8899f, 17.8316f)
                    curveTo(12.0111f, 19.7134f, 10.1257f, 20.0571f, 1.5077f, 19.9912f)
                    curveTo(1.4469f, 11.3989f, 1.7957f, 9.5098f, 3.6918f, 7.6113f)
                    curveTo(4.3596f, 6.9394f, 5.1542f, 6.4067f, 6.0295f, 6.0441f)
                    curveTo(6.9047f, 5.6816f, 7.8432f, 5.4965f, 8.7906f, 5.4995f)
                    horizontalLineTo(8.7918f)
                    curveTo(9.7394f, 5.4967f, 10.6781f, 5.6821f, 11.5535f, 6.0449f)
                    curveTo(12.4289f, 6.4076f, 13.2235f, 6.9406f, 13.8913f, 7.6128f)
                    curveTo(15.2422f, 8.9703f, 16.0004f, 10.8075f, 16.0001f, 12.7225f)
                    curveTo(15.9998f, 14.6375f, 15.2411f, 16.4745f, 13.8899f, 17.8316f)
                    verticalLineTo(17.8316f)
                    close()
                    // Third contour, lying between x about 13.0 and 22.5 and between y about 4.0
                    // and 15.0, again within the first contour's bounds.
                    moveTo(22.4948f, 14.9946f)
                    curveTo(20.5678f, 15.0448f, 18.6396f, 14.9903f, 16.7185f, 14.8313f)
                    curveTo(17.1838f, 13.1152f, 17.0765f, 11.2942f, 16.4127f, 9.6447f)
                    curveTo(15.7489f, 7.9951f, 14.565f, 6.6073f, 13.0407f, 5.6918f)
                    curveTo(13.0682f, 5.6631f, 13.0912f, 5.6302f, 13.1192f, 5.6021f)
                    curveTo(13.6243f, 5.0925f, 14.2256f, 4.6884f, 14.8883f, 4.4134f)
                    curveTo(15.551f, 4.1383f, 16.2618f, 3.9978f, 16.9793f, 4.0f)
                    horizontalLineTo(16.98f)
                    curveTo(17.6973f, 3.9978f, 18.4078f, 4.1382f, 19.0703f, 4.4129f)
                    curveTo(19.7329f, 4.6877f, 20.3342f, 5.0914f, 20.8394f, 5.6006f)
                    curveTo(
                        22.2685f, 7.0337f, 22.538f, 8.4761f, 22.4948f, 14.9947f)
                    verticalLineTo(14.9946f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // Cached before returning, so the builder work above runs only while the field is still
        // null.
        speechBubblesVector = icon
        return icon
    }

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun SpeechBubblesPreview() {
    Surface {
        // Color.Unspecified turns tinting off, so the preview shows the fill color set on the
        // path.
        Icon(
            imageVector = IllustrativeStyle.SpeechBubbles,
            contentDescription = "SpeechBubbles",
            tint = Color.Unspecified
        )
    }
}
