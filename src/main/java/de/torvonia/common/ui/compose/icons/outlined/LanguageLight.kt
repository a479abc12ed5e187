/*
 * Builds the outlined icon for AppIcons.OutlinedStyle.LanguageLight: a solid circle above a
 * two-panel outline with a V-shaped top edge, all drawn as one path on a 24 by 24 viewport. The
 * first read of the property draws the path and stores the ImageVector in a file-private field,
 * and later reads return that instance without rebuilding it. The outline comes from even-odd
 * filling of one outer contour and two inner contours that lie inside it and become holes. A
 * preview composable renders the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.LanguageLight: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast, so the cached value is read again
        // with !! after the null check.
        if (_LanguageLight != null) {
            return _LanguageLight!!
        }
        _LanguageLight =
                Builder(name = "LanguageLight", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                    // EvenOdd is what turns this path into an outline: a point inside both the
                    // outer contour and an inner one is crossed twice and stays unfilled. With
                    // NonZero, the inner contours would either cancel the outer fill or add to it,
                    // depending on their winding direction.
                    path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                            0.0f,
                            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                            pathFillType = EvenOdd) {
                        // Circle of radius 2.5 centred at (12, 4.5). Each quarter is a cubic whose
                        // control points sit 1.3807 from its ends, which is 2.5 × 0.5523, the
                        // usual factor for approximating a circle with cubics. The circle ends at
                        // y 7 and the outer contour starts at y 8, so nothing overlaps it and it
                        // fills solid.
                        moveTo(12.0f, 7.0f)
                        curveTo(13.3807f, 7.0f, 14.5f, 5.8807f, 14.5f, 4.5f)
                        curveTo(14.5f, 3.1193f, 13.3807f, 2.0f, 12.0f, 2.0f)
                        curveTo(10.6193f, 2.0f, 9.5f, 3.1193f, 9.5f, 4.5f)
                        curveTo(9.5f, 5.8807f, 10.6193f, 7.0f, 12.0f, 7.0f)
                        close()
                        // Outer contour: the right edge is x 22 from y 8 to 20, the bottom edge
                        // dips below y 21 near the centre, and the left edge at x 2 climbs back up
                        // to about y 8.
                        moveTo(22.0f, 8.0f)
                        verticalLineTo(20.0f)
                        lineTo(19.5482f, 19.9803f)
                        curveTo(17.8116f, 19.9711f, 16.4193f, 20.0269f, 15.0f, 20.5f)
                        curveTo(14.2295f, 20.7568f, 13.6074f, 21.0487f, 13.1345f, 21.3767f)
                        curveTo(12.4969f, 21.8158f, 11.668f, 21.8451f, 11.0049f, 21.4645f)
                        lineTo(10.8655f, 21.3767f)
                        curveTo(10.3926f, 21.0487f, 9.7705f, 20.7568f, 9.0f, 20.5f)
                        curveTo(7.7298f, 20.0766f, 6.2896f, 19.9871f, 4.7776f, 19.9541f)
                        lineTo(2.9352f, 19.9239f)
                        curveTo(2.7799f, 19.9206f, 2.6242f, 19.9169f, 2.4683f, 19.9123f)
                        lineTo(2.0f, 19.8958f)
                        verticalLineTo(8.0077f)
                        // The top edge runs in many short straight steps from the left corner down
                        // to (12, 10) and back up to (22, 8). Together the steps approximate a
                        // smooth V with its low point in the middle.
                        lineTo(2.793f, 8.0137f)
                        curveTo(3.3081f, 8.0221f, 3.7963f, 8.0391f, 4.2587f, 8.0634f)
                        lineTo(4.9333f, 8.1053f)
                        lineTo(5.5702f, 8.1573f)
                        curveTo(5.7763f, 8.1762f, 5.9763f, 8.1966f, 6.1704f, 8.2184f)
                        lineTo(6.7349f, 8.2878f)
                        lineTo(7.2645f, 8.3645f)
                        lineTo(7.7602f, 8.4475f)
                        lineTo(8.223f, 8.5359f)
                        lineTo(8.6538f, 8.6288f)
                        curveTo(8.723f, 8.6446f, 8.7909f, 8.6605f, 8.8575f, 8.6766f)
                        lineTo(9.242f, 8.7744f)
                        lineTo(9.5968f, 8.8744f)
                        curveTo(9.6535f, 8.8912f, 9.709f, 8.908f, 9.7634f, 8.9249f)
                        lineTo(10.0754f, 9.0263f)
                        lineTo(10.3601f, 9.1276f)
                        lineTo(10.6184f, 9.2276f)
                        lineTo(10.8512f, 9.3256f)
                        lineTo(11.0595f, 9.4206f)
                        lineTo(11.2442f, 9.5116f)
                        lineTo(11.4062f, 9.5977f)
                        lineTo(11.6087f, 9.7157f)
                        lineTo(11.8462f, 9.8746f)
                        lineTo(11.9712f, 9.9737f)
                        lineTo(12.0f, 10.0f)
                        lineTo(12.1203f, 9.8997f)
                        lineTo(12.2819f, 9.7854f)
                        lineTo(12.4536f, 9.6779f)
                        lineTo(12.5938f, 9.5976f)
                        lineTo(12.7558f, 9.5113f)
                        lineTo(12.9405f, 9.4202f)
                        lineTo(13.1488f, 9.3252f)
                        lineTo(13.3816f, 9.227f)
                        lineTo(13.6399f, 9.1268f)
                        lineTo(13.9246f, 9.0254f)
                        lineTo(14.2366f, 8.9238f)
                        lineTo(14.577f, 8.8229f)
                        lineTo(14.9465f, 8.7236f)
                        curveTo(15.0106f, 8.7072f, 15.0759f, 8.691f, 15.1425f, 8.6748f)
                        lineTo(15.5576f, 8.5798f)
                        lineTo(16.0043f, 8.4887f)
                        curveTo(16.0814f, 8.4739f, 16.1599f, 8.4593f, 16.2398f, 8.4449f)
                        lineTo(16.7355f, 8.3615f)
                        lineTo(17.2651f, 8.2844f)
                        curveTo(17.4474f, 8.2598f, 17.6355f, 8.2365f, 17.8296f, 8.2146f)
                        lineTo(18.4298f, 8.1529f)
                        lineTo(19.0667f, 8.1003f)
                        curveTo(19.3945f, 8.0765f, 19.7364f, 8.0564f, 20.0929f, 8.0407f)
                        lineTo(20.8257f, 8.015f)
                        curveTo(21.0765f, 8.0084f, 21.334f, 8.004f, 21.5984f, 8.0017f)
                        lineTo(22.0f, 8.0f)
                        close()
                        // Left hole: it spans x 4 to about 11 and y 10.052 to about 19.15,
                        // entirely inside the outer contour. This leaves a band 2 units wide, from
                        // x 2 to 4, along the left side.
                        moveTo(4.0f, 10.052f)
                        verticalLineTo(17.94f)
                        lineTo(4.9344f, 17.9588f)
                        lineTo(5.5696f, 17.9784f)
                        lineTo(6.1474f, 18.0043f)
                        lineTo(6.6757f, 18.038f)
                        lineTo(7.1623f, 18.0808f)
                        curveTo(8.0208f, 18.1685f, 8.7081f, 18.3091f, 9.4406f, 18.5403f)
                        lineTo(9.6325f, 18.6026f)
                        curveTo(10.1311f, 18.7688f, 10.5873f, 18.9513f, 11.0013f, 19.1521f)
                        lineTo(10.999f, 11.827f)
                        lineTo(10.607f, 11.436f)
                        lineTo(10.6177f, 11.4481f)
                        lineTo(10.535f, 11.4035f)
                        curveTo(10.2738f, 11.2467f, 9.8934f, 11.0737f, 9.3758f, 10.9011f)
                        curveTo(8.1133f, 10.48f, 6.4104f, 10.1801f, 4.211f, 10.0626f)
                        lineTo(4.0f, 10.052f)
                        close()
                        // The right hole mirrors the left one between x 13 and 20. Together the
                        // holes leave a 2-unit strip between x 11 and 13 down the middle. They
                        // also leave a vertical gap of about 1.83 between the V's low point at y
                        // 10 and the holes' inner tops near y 11.83.
                        moveTo(20.0f, 10.046f)
                        lineTo(19.794f, 10.0568f)
                        curveTo(17.7346f, 10.1685f, 16.1101f, 10.4395f, 14.8744f, 10.8199f)
                        lineTo(14.6325f, 10.8974f)
                        curveTo(14.1863f, 11.0461f, 13.8415f, 11.1951f, 13.5865f, 11.334f)
                        lineTo(13.3844f, 11.45f)
                        lineTo(12.999f, 11.833f)
                        lineTo(12.9982f, 19.1525f)
                        curveTo(13.3152f, 18.9986f, 13.6564f, 18.8558f, 14.0223f, 18.7228f)
                        lineTo(14.3675f, 18.6026f)
                        curveTo(14.4939f, 18.5605f, 14.6208f, 18.5209f, 14.7483f, 18.4836f)
                        lineTo(15.1403f, 18.3747f)
                        lineTo(15.5208f, 18.2818f)
                        curveTo(15.7725f, 18.2249f, 16.0223f, 18.1779f, 16.2821f, 18.1394f)
                        lineTo(16.6808f, 18.0877f)
                        lineTo(17.1032f, 18.0476f)
                        curveTo(17.1761f, 18.0418f, 17.2503f, 18.0365f, 17.3261f, 18.0316f)
                        lineTo(17.8008f, 18.0069f)
                        curveTo(17.8835f, 18.0036f, 17.9681f, 18.0006f, 18.0548f, 17.998f)
                        lineTo(18.6016f, 17.9862f)
                        lineTo(19.2077f, 17.9818f)
                        lineTo(20.0f, 17.984f)
                        verticalLineTo(10.046f)
                        close()
                    }
                }.build()
        return _LanguageLight!!
    }

private var _LanguageLight: ImageVector? = null

@Preview
@Composable
private fun LanguageLightPreview() {
  Surface {
    // A null contentDescription marks the icon as decorative, so accessibility services announce
    // no label for it.
    Icon(
      imageVector = AppIcons.OutlinedStyle.LanguageLight,
      contentDescription = null,
    )
  }
}
