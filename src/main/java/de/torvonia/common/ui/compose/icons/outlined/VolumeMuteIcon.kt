/*
 * Defines the outlined muted-speaker icon as a cached ImageVector extension on
 * AppIcons.OutlinedStyle, plus a preview. First access builds the 24 by 24 vector from one path
 * with non-zero fill, stores it in the private field and returns it; later reads reuse it. The
 * path holds two separate closed contours: a speaker outline and a cross to its right.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * VolumeMuteIcon Icon
 */
public val AppIcons.OutlinedStyle.VolumeMute: ImageVector
  get() {
    if(volumeMuteIcon != null) {
      return volumeMuteIcon!!
    }
    volumeMuteIcon = Builder(name = "VolumeMute", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = NonZero) {
        // The speaker is one contour that walks both edges of a 2-unit wall: the outer edge around
        // the cone and the box at x 3, and the inner edge along x 5 and the diagonals.
        moveTo(17.5f, 2.3506f)
        curveTo(18.2797f, 2.3506f, 18.9204f, 2.9455f, 18.9931f, 3.7061f)
        lineTo(19.0f, 3.8506f)
        // The wall is cut between y 6 and y 18 at x 17 to 19, which makes the outline a single
        // contour instead of a shape with a hole and leaves the cone open towards the cross.
        verticalLineTo(5.9996f)
        horizontalLineTo(17.0f)
        verticalLineTo(4.7007f)
        lineTo(8.5675f, 9.3996f)
        lineTo(5.0f, 9.3987f)
        verticalLineTo(14.5996f)
        horizontalLineTo(8.5675f)
        lineTo(17.0f, 19.2976f)
        verticalLineTo(17.9996f)
        horizontalLineTo(19.0f)
        verticalLineTo(20.1487f)
        curveTo(19.0f, 20.3531f, 18.9582f, 20.5549f, 18.8778f, 20.7417f)
        lineTo(18.8104f, 20.8788f)
        curveTo(18.4309f, 21.5599f, 17.5993f, 21.8301f, 16.8995f, 21.5234f)
        lineTo(16.7699f, 21.4591f)
        lineTo(8.048f, 16.5996f)
        horizontalLineTo(3.0f)
        verticalLineTo(7.3997f)
        horizontalLineTo(8.046f)
        lineTo(16.7699f, 2.5402f)
        curveTo(16.9039f, 2.4656f, 17.0479f, 2.4123f, 17.1969f, 2.3815f)
        lineTo(17.3474f, 2.3584f)
        lineTo(17.5f, 2.3506f)
        close()
        // The cross is two diagonal bars 2 units wide centred near (18, 12); each arm reaches
        // about 2.12 units along both axes, for example from 17.9995 to 20.1213.
        moveTo(20.1213f, 8.4641f)
        lineTo(21.5355f, 9.8783f)
        lineTo(19.4145f, 11.9991f)
        lineTo(21.5355f, 14.121f)
        lineTo(20.1213f, 15.5352f)
        lineTo(17.9995f, 13.4141f)
        lineTo(15.8787f, 15.5352f)
        lineTo(14.4645f, 14.121f)
        lineTo(16.5855f, 11.9991f)
        lineTo(14.4645f, 9.8783f)
        lineTo(15.8787f, 8.4641f)
        lineTo(17.9995f, 10.5851f)
        lineTo(20.1213f, 8.4641f)
        close()
      }
    }.build()
    return volumeMuteIcon!!
  }

private var volumeMuteIcon: ImageVector? = null

/**
 * Preview-only composable in which Surface supplies the background and content colour the icon is
 * tinted with.
 */
@Preview
@Composable
private fun VolumeMutePreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.VolumeMute, null)
  }
}
