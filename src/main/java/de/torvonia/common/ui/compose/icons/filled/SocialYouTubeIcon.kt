/*
 * Builds the SocialYouTube image on first read and caches it in a file-level variable, so later
 * reads return that same instance. One filled path draws a wide rounded frame and a triangle cut
 * out of its middle. A preview draws it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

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
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the getter's first call builds the image.
 */
private var _socialYouTube: ImageVector? = null

val AppIcons.FilledStyle.SocialYouTube: ImageVector
  get() {
    if (_socialYouTube != null) {
      // The `!!` is required because a mutable top-level var cannot be smart-cast after the null
      // check.
      return _socialYouTube!!
    }
    // The 24 by 24 viewport matches the 24 dp default size, so path units map one to one onto dp.
    _socialYouTube = ImageVector.Builder("SocialYouTube", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
      // The fill colour has alpha 0xFF and stroke is null, so the line-width, cap, join and miter
      // settings do not change what is drawn.
      path(
          fill = SolidColor(Color(0xFF293033)),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
      ) {
        // The frame spans x 2 to 22 and y 5 to 18, and its points are nearly mirrored about x =
        // 12: 4.1865 on the left pairs with 19.8139 on the right.
        moveTo(
            x = 4.1865f,
            y = 5.3876f,
        )
        curveTo(
            x1 = 3.3256f,
            y1 = 5.6014f,
            x2 = 2.6478f,
            y2 = 6.2311f,
            x3 = 2.4178f,
            y3 = 7.0302f,
        )
        // The curve's second control point equals its end point, and its first control point also
        // has x = 2, so the left side reaches (2, 11.4998) heading straight down. The next curve
        // leaves the same way.
        curveTo(
            x1 = 2.0f,
            y1 = 8.4781f,
            x2 = 2.0f,
            y2 = 11.4998f,
            x3 = 2.0f,
            y3 = 11.4998f,
        )
        curveTo(
            x1 = 2.0f,
            y1 = 11.4998f,
            x2 = 2.0f,
            y2 = 14.5223f,
            x3 = 2.4178f,
            y3 = 15.9706f,
        )
        curveTo(
            x1 = 2.6478f,
            y1 = 16.7693f,
            x2 = 3.3256f,
            y2 = 17.3986f,
            x3 = 4.1865f,
            y3 = 17.6124f,
        )
        curveTo(
            x1 = 5.7456f,
            y1 = 18.0f,
            x2 = 12.0f,
            y2 = 18.0f,
            x3 = 12.0f,
            y3 = 18.0f,
        )
        curveTo(
            x1 = 12.0f,
            y1 = 18.0f,
            x2 = 18.2543f,
            y2 = 18.0f,
            x3 = 19.8139f,
            y3 = 17.6124f,
        )
        curveTo(
            x1 = 20.6743f,
            y1 = 17.3986f,
            x2 = 21.3522f,
            y2 = 16.7693f,
            x3 = 21.5822f,
            y3 = 15.9706f,
        )
        curveTo(
            x1 = 22.0f,
            y1 = 14.5223f,
            x2 = 22.0f,
            y2 = 11.4998f,
            x3 = 22.0f,
            y3 = 11.4998f,
        )
        curveTo(
            x1 = 22.0f,
            y1 = 11.4998f,
            x2 = 22.0f,
            y2 = 8.4781f,
            x3 = 21.5822f,
            y3 = 7.0302f,
        )
        curveTo(
            x1 = 21.3522f,
            y1 = 6.2311f,
            x2 = 20.6743f,
            y2 = 5.6014f,
            x3 = 19.8139f,
            y3 = 5.3876f,
        )
        curveTo(
            x1 = 18.2543f,
            y1 = 5.0f,
            x2 = 12.0f,
            y2 = 5.0f,
            x3 = 12.0f,
            y3 = 5.0f,
        )
        curveTo(
            x1 = 12.0f,
            y1 = 5.0f,
            x2 = 5.7456f,
            y2 = 5.0f,
            x3 = 4.1865f,
            y3 = 5.3876f,
        )
        close()
        // The triangle (10,8.7143), (15.1957,11.4998), (10,14.2857) runs in the opposite direction
        // to the frame, so under NonZero it is left unfilled. Its tip lies at the height where the
        // frame's sides reach x = 2 and x = 22.
        moveTo(
            x = 10.0f,
            y = 8.7143f,
        )
        lineTo(15.1957f, 11.4998f)
        lineTo(10.0f, 14.2857f)
        verticalLineTo(8.7143f)
        close()
      }
    }
        .build()
    return _socialYouTube!!
  }

/**
 * Null contentDescription keeps the previewed icon silent for accessibility.
 */
@Preview
@Composable
private fun SocialYouTubePreview() {
  Surface {
    Icon(
        imageVector = AppIcons.FilledStyle.SocialYouTube,
        contentDescription = null,
    )
  }
}
