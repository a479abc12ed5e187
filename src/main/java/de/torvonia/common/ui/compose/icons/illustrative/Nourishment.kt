/*
 * Builds a 24 by 24 vector icon from one filled path made of three closed outlines and exposes it
 * as an extension property on AppIcons.IllustrativeStyle. The getter builds the ImageVector on its
 * first read and stores it in a private file-level field. Later reads get that same instance back
 * while the field holds it. A preview composable reads the property inside a Surface so the icon
 * can be viewed in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.Nourishment: ImageVector
  get() {
    // Only a read that finds the field empty reaches the builder below, so the path data is turned
    // into an ImageVector once and reused afterwards.
    if (_nourishment != null) {
      return _nourishment!!
    }
    // Viewport and default size are both 24, so one path unit maps to one dp at the default size;
    // drawn at 48dp, each unit becomes 2dp.
    _nourishment = Builder(name = "Nourishment", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The colour is ARGB with a top byte of FF, so the fill is fully opaque. Because stroke is
      // null, the stroke width, cap, join and miter values draw nothing.
      path(fill = SolidColor(Color(0xFF293033)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // All commands here are absolute, and each curveTo takes two control points followed by
        // the end point. This outline starts at (20.5126, 9.6184), and its last curve ends on that
        // same point before close().
        moveTo(20.5126f, 9.6184f)
        curveTo(20.2031f, 9.0176f, 19.7757f, 8.4853f, 19.2558f, 8.0535f)
        curveTo(18.7359f, 7.6217f, 18.1342f, 7.2993f, 17.4868f, 7.1054f)
        curveTo(16.0056f, 6.6907f, 13.7207f, 7.6183f, 12.533f, 8.1834f)
        // verticalLineTo keeps x from the current point, so from (12.533, 8.1834) this moves
        // straight to (12.533, 6.8822).
        verticalLineTo(6.8822f)
        curveTo(12.5439f, 6.3752f, 12.4244f, 5.8738f, 12.186f, 5.4262f)
        curveTo(11.9476f, 4.9785f, 11.5982f, 4.5996f, 11.1713f, 4.3258f)
        curveTo(11.4944f, 3.7716f, 11.5986f, 3.1165f, 11.4635f, 2.4894f)
        curveTo(11.3285f, 1.8622f, 10.9639f, 1.3082f, 10.4413f, 0.936f)
        curveTo(9.591f, 0.3318f, 8.7637f, 0.4141f, 6.423f, 0.8267f)
        // Two straight segments replace curves here: first to (5.9379, 0.9124), then to (6.0153,
        // 1.3974).
        lineTo(5.9379f, 0.9124f)
        lineTo(6.0153f, 1.3974f)
        curveTo(6.3878f, 3.733f, 6.5799f, 4.5389f, 7.4331f, 5.1443f)
        // From (7.4331, 5.1443) this shifts y by only 0.0003, so the next curve starts at (7.4331,
        // 5.1446).
        verticalLineTo(5.1446f)
        curveTo(7.8847f, 5.4646f, 8.4268f, 5.6319f, 8.9802f, 5.6219f)
        curveTo(9.5336f, 5.6119f, 10.0693f, 5.4253f, 10.509f, 5.0891f)
        curveTo(10.8246f, 5.2687f, 11.0859f, 5.53f, 11.2654f, 5.8456f)
        curveTo(11.445f, 6.1611f, 11.5361f, 6.5193f, 11.5293f, 6.8822f)
        verticalLineTo(8.1891f)
        curveTo(10.3279f, 7.6253f, 7.9992f, 6.6899f, 6.5127f, 7.1054f)
        curveTo(5.8654f, 7.2993f, 5.2638f, 7.6218f, 4.7439f, 8.0536f)
        curveTo(4.2241f, 8.4854f, 3.7968f, 9.0176f, 3.4874f, 9.6184f)
        curveTo(2.3877f, 11.5922f, 2.1941f, 14.3533f, 2.9694f, 17.004f)
        curveTo(3.8898f, 20.1513f, 5.4601f, 22.3287f, 7.391f, 23.135f)
        curveTo(7.9679f, 23.3771f, 8.5875f, 23.5012f, 9.2131f, 23.5f)
        curveTo(10.1967f, 23.478f, 11.1616f, 23.2268f, 12.0311f, 22.7664f)
        curveTo(13.695f, 23.5969f, 15.2436f, 23.7226f, 16.6384f, 23.1404f)
        curveTo(18.5463f, 22.3433f, 20.1063f, 20.164f, 21.0306f, 17.004f)
        curveTo(21.8059f, 14.3533f, 21.6123f, 11.5922f, 20.5126f, 9.6184f)
        close()
        // Second outline in the same path and fill. Under NonZero filling, whether it cuts a hole
        // or adds area depends on its winding direction relative to the first outline.
        moveTo(8.0153f, 4.3299f)
        curveTo(7.5576f, 4.0052f, 7.3944f, 3.5858f, 7.0856f, 1.7268f)
        curveTo(8.9504f, 1.4101f, 9.4028f, 1.4267f, 9.859f, 1.7505f)
        curveTo(10.0285f, 1.8715f, 10.1725f, 2.0247f, 10.2828f, 2.2014f)
        curveTo(10.393f, 2.378f, 10.4674f, 2.5747f, 10.5016f, 2.7801f)
        curveTo(10.5358f, 2.9855f, 10.5292f, 3.1957f, 10.4822f, 3.3986f)
        curveTo(10.4352f, 3.6014f, 10.3486f, 3.7931f, 10.2275f, 3.9625f)
        curveTo(10.1064f, 4.1319f, 9.9531f, 4.2758f, 9.7764f, 4.386f)
        curveTo(9.5997f, 4.4961f, 9.403f, 4.5704f, 9.1976f, 4.6045f)
        curveTo(8.9921f, 4.6386f, 8.782f, 4.6319f, 8.5791f, 4.5848f)
        curveTo(8.3763f, 4.5377f, 8.1847f, 4.4511f, 8.0153f, 4.3299f)
        close()
        // Third outline, closed back onto its start at (20.0671, 16.7243). Its paired lineTo steps
        // form short straight joints between curves, such as (12.0311, 21.6356) to (11.7934,
        // 21.7628).
        moveTo(20.0671f, 16.7243f)
        curveTo(19.229f, 19.5891f, 17.8734f, 21.5401f, 16.2503f, 22.2181f)
        curveTo(15.0834f, 22.7061f, 13.7425f, 22.5528f, 12.2688f, 21.7628f)
        lineTo(12.0311f, 21.6356f)
        lineTo(11.7934f, 21.7628f)
        curveTo(10.3129f, 22.5557f, 8.9627f, 22.7071f, 7.7786f, 22.2127f)
        curveTo(6.1329f, 21.5255f, 4.767f, 19.5761f, 3.9329f, 16.7243f)
        curveTo(3.2311f, 14.3243f, 3.3923f, 11.8492f, 4.3647f, 10.1035f)
        curveTo(4.6107f, 9.6192f, 4.9518f, 9.1895f, 5.3675f, 8.8398f)
        curveTo(5.7831f, 8.4901f, 6.265f, 8.2277f, 6.7842f, 8.0682f)
        curveTo(6.9701f, 8.0197f, 7.1617f, 7.9967f, 7.3537f, 7.9996f)
        curveTo(8.7804f, 7.9996f, 10.9701f, 8.9957f, 11.793f, 9.4378f)
        lineTo(12.0336f, 9.5669f)
        lineTo(12.2727f, 9.4361f)
        curveTo(13.198f, 8.93f, 15.8881f, 7.6962f, 17.2153f, 8.0682f)
        curveTo(17.7346f, 8.2277f, 18.2164f, 8.4902f, 18.6321f, 8.8399f)
        curveTo(19.0478f, 9.1896f, 19.3888f, 9.6194f, 19.6348f, 10.1038f)
        curveTo(20.6076f, 11.8493f, 20.7689f, 14.3242f, 20.0671f, 16.7243f)
        close()
      }
    }
    .build()
    // The non-null assertion holds because the field is either already set or was assigned just
    // above in this same call.
    return _nourishment!!
  }

/**
 * Cache behind the property, null until the getter first runs. Being private, it can only be
 * assigned by code in this file.
 */
private var _nourishment: ImageVector? = null

@Preview
@Composable
private fun NourishmentPreview() {
  Surface {
    // With a null contentDescription, accessibility services treat the image as decorative. The
    // preview just exercises the getter and renders the result.
    Image(imageVector = AppIcons.IllustrativeStyle.Nourishment, contentDescription = null)
  }
}
