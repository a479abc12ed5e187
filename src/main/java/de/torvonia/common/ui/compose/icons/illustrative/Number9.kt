/*
 * Builds a 24 by 24 vector icon as an extension property on IllustrativeStyle and keeps it in a
 * file-private cache, so ImageVector.Builder runs only on the first read. The getter returns the
 * cached instance if one is present. Otherwise it adds a circular ring path and then a glyph path,
 * builds the vector, stores it and returns it. Both paths share one fill colour and NonZero
 * filling, and each is made of an outer contour with an inner one inside it. A private preview
 * composable shows the icon in IDE tooling.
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
 * This variable is file-private, so it is distinct from the variable of the same name in other
 * icon files. It is null until the first read of Number9 and then holds the built vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * Every read after the first returns the same ImageVector instance that is stored in cachedIcon.
 */
public val IllustrativeStyle.Number9: ImageVector
  get() {
    // The local copy allows the smart cast to non-null that a mutable top-level var does not
    // permit.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // The viewport and the default size are both 24, so one path unit is one dp, and the ring's
    // 1-unit width renders as 1.dp at default size.
    return ImageVector.Builder(
        name = "Number9",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // This is the outer circle of the ring, centred on (12, 12) with radius 11. It is built
        // from cubic curves that start and end at the bottom point (12, 23) and span 1 to 23 on
        // both axes.
        moveTo(12.0f, 23.0f)
        curveTo(9.8244f, 23.0f, 7.6977f, 22.3549f, 5.8887f, 21.1462f)
        curveTo(4.0798f, 19.9375f, 2.6699f, 18.2195f, 1.8373f, 16.2095f)
        curveTo(1.0048f, 14.1995f, 0.7869f, 11.9878f, 1.2114f, 9.854f)
        curveTo(1.6358f, 7.7202f, 2.6834f, 5.7602f, 4.2218f, 4.2218f)
        curveTo(5.7602f, 2.6834f, 7.7202f, 1.6358f, 9.854f, 1.2114f)
        curveTo(11.9878f, 0.7869f, 14.1995f, 1.0048f, 16.2095f, 1.8373f)
        curveTo(18.2195f, 2.6699f, 19.9375f, 4.0798f, 21.1462f, 5.8887f)
        curveTo(22.3549f, 7.6977f, 23.0f, 9.8244f, 23.0f, 12.0f)
        // The control point (19.7745, 19.7745) lies about 10.995 units from the centre along the
        // diagonal, because 7.7745 × √2 is about 10.995. This keeps the last quarter at the same
        // radius as the rest of the circle.
        curveTo(22.9967f, 14.9164f, 21.8367f, 17.7124f, 19.7745f, 19.7745f)
        curveTo(17.7124f, 21.8367f, 14.9164f, 22.9967f, 12.0f, 23.0f)
        close()
        // This is the inner circle, with radius 10, spanning 2 to 22. Under NonZero, the band
        // between radius 11 and radius 10 stays filled as a 1-unit ring only if this contour winds
        // opposite to the outer one.
        moveTo(12.0f, 2.0f)
        curveTo(10.0222f, 2.0f, 8.0888f, 2.5865f, 6.4443f, 3.6853f)
        curveTo(4.7998f, 4.7841f, 3.5181f, 6.3459f, 2.7612f, 8.1732f)
        curveTo(2.0043f, 10.0004f, 1.8063f, 12.0111f, 2.1922f, 13.9509f)
        curveTo(2.578f, 15.8907f, 3.5304f, 17.6726f, 4.9289f, 19.0711f)
        curveTo(6.3275f, 20.4696f, 8.1093f, 21.422f, 10.0491f, 21.8079f)
        curveTo(11.9889f, 22.1937f, 13.9996f, 21.9957f, 15.8268f, 21.2388f)
        curveTo(17.6541f, 20.4819f, 19.2159f, 19.2002f, 20.3147f, 17.5557f)
        curveTo(21.4135f, 15.9112f, 22.0f, 13.9778f, 22.0f, 12.0f)
        curveTo(21.9971f, 9.3488f, 20.9425f, 6.8069f, 19.0678f, 4.9322f)
        curveTo(17.1931f, 3.0575f, 14.6513f, 2.003f, 12.0f, 2.0f)
        close()
      }
      // The glyph lies within roughly x 9.4 to 14.6 and y 8.5 to 15.5, well inside the inner
      // circle, so this fill does not touch the ring.
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // This is the glyph's outer contour: a rounded head at the top and a tail that curves down
        // and to the left, ending at (10.435, 15.5309). The short line to (10.3847, 14.4005) sets
        // the tail's thickness at about 1.13 units.
        moveTo(11.875f, 8.4694f)
        curveTo(13.4555f, 8.4694f, 14.6059f, 9.6896f, 14.6059f, 11.6598f)
        curveTo(14.6059f, 13.8605f, 13.1855f, 15.5309f, 10.435f, 15.5309f)
        lineTo(10.3847f, 14.4005f)
        curveTo(11.9453f, 14.4005f, 13.1655f, 13.7706f, 13.3554f, 12.11f)
        curveTo(13.1066f, 12.5154f, 12.7299f, 12.8263f, 12.2847f, 12.9937f)
        curveTo(11.8395f, 13.1611f, 11.3512f, 13.1754f, 10.8969f, 13.0344f)
        curveTo(10.4427f, 12.8933f, 10.0484f, 12.605f, 9.7763f, 12.2148f)
        curveTo(9.5042f, 11.8247f, 9.3699f, 11.355f, 9.3945f, 10.88f)
        curveTo(9.3847f, 10.5548f, 9.4427f, 10.2311f, 9.5648f, 9.9296f)
        curveTo(9.687f, 9.628f, 9.8705f, 9.3552f, 10.1038f, 9.1284f)
        curveTo(10.3372f, 8.9017f, 10.6151f, 8.726f, 10.92f, 8.6125f)
        curveTo(11.225f, 8.499f, 11.5502f, 8.4503f, 11.875f, 8.4694f)
        close()
        // This inner loop is centred near (11.9, 10.82), with a half-width of about 1.25 units,
        // from 10.645 to 13.1553. Under the same NonZero rule as the ring, it forms the hole in
        // the head.
        moveTo(11.8852f, 12.0499f)
        curveTo(12.0498f, 12.0559f, 12.2139f, 12.0286f, 12.3677f, 11.9697f)
        curveTo(12.5216f, 11.9108f, 12.6619f, 11.8215f, 12.7805f, 11.7072f)
        curveTo(12.899f, 11.5928f, 12.9933f, 11.4557f, 13.0577f, 11.3042f)
        curveTo(13.1221f, 11.1526f, 13.1553f, 10.9895f, 13.1553f, 10.8248f)
        curveTo(13.1553f, 10.6601f, 13.1221f, 10.4971f, 13.0577f, 10.3455f)
        curveTo(12.9933f, 10.1939f, 12.899f, 10.0568f, 12.7805f, 9.9425f)
        curveTo(12.6619f, 9.8281f, 12.5216f, 9.7389f, 12.3677f, 9.68f)
        curveTo(12.2139f, 9.6211f, 12.0498f, 9.5938f, 11.8852f, 9.5997f)
        curveTo(11.7205f, 9.5893f, 11.5554f, 9.6138f, 11.4009f, 9.6718f)
        curveTo(11.2464f, 9.7298f, 11.1059f, 9.8198f, 10.9887f, 9.936f)
        curveTo(10.8715f, 10.0523f, 10.7803f, 10.192f, 10.721f, 10.346f)
        curveTo(10.6618f, 10.5001f, 10.6359f, 10.6649f, 10.645f, 10.8297f)
        curveTo(10.6373f, 10.9937f, 10.6642f, 11.1575f, 10.7241f, 11.3104f)
        curveTo(10.784f, 11.4633f, 10.8754f, 11.6018f, 10.9925f, 11.7169f)
        curveTo(11.1095f, 11.8321f, 11.2495f, 11.9212f, 11.4033f, 11.9786f)
        curveTo(11.5572f, 12.036f, 11.7214f, 12.0603f, 11.8852f, 12.0499f)
        close()
      }
    }.build().also { cachedIcon = it }
  }

/**
 * Only IDE preview tooling calls this, and marking it private keeps it out of the module's API.
 */
@Preview
@Composable
private fun Number9Preview() {
  Surface {
    // A null contentDescription makes accessibility services treat the image as decorative.
    Image(imageVector = IllustrativeStyle.Number9, contentDescription = null)
  }
}
