/*
 * Builds an outlined teardrop icon, pointed at the top and rounded below, as a Compose ImageVector
 * and exposes it as a property on AppIcons.IllustrativeStyle. The first read builds the vector and
 * stores it in the private dropVector, and later reads return that same instance without
 * rebuilding the path. A private preview draws the icon inside a Surface.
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
 * The receiver only files the icon under AppIcons.IllustrativeStyle. The getter never reads it, so
 * the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Drop: ImageVector
    get() {
        // Once built, the stored vector is returned as is; the !! only re-reads the var that was
        // just checked against null.
        if (dropVector != null) {
            return dropVector!!
        }
        // The viewport equals the default size, so at 24.dp one path unit maps to one dp.
        dropVector = Builder(name = "Drop", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill is drawn: stroke is null and its width is zero, so the cap, join and
            // miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The outer contour runs from the bottom point up the left side to the tip at (12,
                // 0.25), then back down the right side.
                moveTo(12.0f, 23.5f)
                curveTo(10.0959f, 23.4988f, 8.2349f, 22.9332f, 6.6521f, 21.8747f)
                curveTo(5.0694f, 20.8162f, 3.8359f, 19.3122f, 3.1075f, 17.553f)
                curveTo(2.3791f, 15.7937f, 2.1886f, 13.858f, 2.5599f, 11.9904f)
                curveTo(2.9313f, 10.1229f, 3.8479f, 8.4073f, 5.1939f, 7.0605f)
                lineTo(12.0f, 0.25f)
                lineTo(18.8057f, 7.0605f)
                curveTo(20.611f, 8.8678f, 21.625f, 11.3178f, 21.625f, 13.8723f)
                curveTo(21.625f, 16.4268f, 20.611f, 18.8768f, 18.8057f, 20.6841f)
                curveTo(17.9128f, 21.5787f, 16.8519f, 22.2881f, 15.6839f, 22.7713f)
                curveTo(14.5159f, 23.2546f, 13.264f, 23.5022f, 12.0f, 23.5f)
                close()
                // The inner contour runs the other way: tip, left, bottom, right. Under NonZero
                // its area winds to zero and stays unfilled, which leaves a ring about one unit
                // thick; at the bottom, for example, 23.5 − 22.4943 ≈ 1.0.
                moveTo(12.0f, 1.666f)
                lineTo(5.9009f, 7.77f)
                curveTo(4.6946f, 8.9763f, 3.8731f, 10.5132f, 3.5403f, 12.1863f)
                curveTo(3.2074f, 13.8594f, 3.3782f, 15.5937f, 4.0311f, 17.1698f)
                curveTo(4.6839f, 18.7458f, 5.7894f, 20.0929f, 7.2078f, 21.0407f)
                curveTo(8.6262f, 21.9885f, 10.2938f, 22.4943f, 11.9998f, 22.4943f)
                curveTo(13.7057f, 22.4943f, 15.3733f, 21.9885f, 16.7917f, 21.0407f)
                curveTo(18.2101f, 20.0929f, 19.3157f, 18.7458f, 19.9685f, 17.1698f)
                curveTo(20.6213f, 15.5937f, 20.7921f, 13.8594f, 20.4593f, 12.1863f)
                curveTo(20.1264f, 10.5132f, 19.3049f, 8.9763f, 18.0986f, 7.77f)
                lineTo(12.0f, 1.666f)
                close()
            }
        }
            .build()
        return dropVector!!
    }

private var dropVector: ImageVector? = null

@Composable
@Preview
private fun DropPreview() {
    // Icon tints with the content color that Surface provides. A null contentDescription gives the
    // preview icon no accessibility label.
    Surface {
        Icon(AppIcons.IllustrativeStyle.Drop, contentDescription = null)
    }
}
