/*
 * Provides a 24 by 24 dp filled vector icon as an extension property on AppIcons.FilledStyle. The
 * icon is one closed outline built with ImageVector.Builder and kept in a private top-level
 * variable. The first read of the property builds the vector and stores it, and every later read
 * returns that same instance. A private preview composable draws the icon inside a Surface so the
 * Compose tooling can render it.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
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

@Composable
@Preview
private fun SocialFacebookPreview() {
  Surface {
    // The null content description gives accessibility services no label for this preview icon.
    Icon(AppIcons.FilledStyle.SocialFacebook, null)
  }
}

// Built on first access, then reused.
private var _SocialFacebook: ImageVector? = null

val AppIcons.FilledStyle.SocialFacebook: ImageVector
  get() {
    // This is the fast path. Once a vector is stored, it is returned without running the builder
    // again.
    if (_SocialFacebook != null) {
      return _SocialFacebook!!
    }
    // The viewport of 24 units matches the default size of 24 dp, so one path unit is one dp at
    // default size. For example, x = 7.0 draws 7 dp from the left edge.
    _SocialFacebook = Builder(name = "SocialFacebook", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The stroke is null, so only the fill is drawn and the cap, join and miter arguments have
      // no visible effect. The fully opaque fixed color ignores any tint.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        moveTo(13.7117f, 2.0f)
        curveTo(12.5443f, 2.0f, 11.65f, 2.18f, 11.0313f, 2.5378f)
        curveTo(10.41f, 2.897f, 9.963f, 3.303f, 9.6874f, 3.7548f)
        curveTo(9.4091f, 4.2087f, 9.2543f, 4.6409f, 9.2174f, 5.0535f)
        curveTo(9.183f, 5.4661f, 9.1657f, 5.7348f, 9.1657f, 5.8596f)
        // verticalLineTo changes only y. From (9.1657, 5.8596) it goes to (9.1657, 8.617), and
        // then horizontalLineTo(7.0) moves to (7.0, 8.617).
        verticalLineTo(8.617f)
        horizontalLineTo(7.0f)
        verticalLineTo(12.0061f)
        horizontalLineTo(9.1657f)
        verticalLineTo(22.0f)
        horizontalLineTo(13.6061f)
        verticalLineTo(12.0074f)
        horizontalLineTo(16.5861f)
        curveTo(16.6396f, 11.693f, 16.6935f, 11.3522f, 16.747f, 10.9839f)
        lineTo(16.8804f, 9.8948f)
        curveTo(16.9252f, 9.4826f, 16.9639f, 9.0556f, 16.9991f, 8.617f)
        horizontalLineTo(13.63f)
        verticalLineTo(6.3748f)
        curveTo(13.63f, 6.2183f, 13.7322f, 6.0491f, 13.9313f, 5.8717f)
        curveTo(14.1317f, 5.6939f, 14.3539f, 5.6039f, 14.5922f, 5.6039f)
        horizontalLineTo(17.0f)
        verticalLineTo(2.0f)
        horizontalLineTo(13.7117f)
        // The previous horizontalLineTo ends at (13.7117, 2.0), which is the start point, so
        // close() seals the outline without adding a visible segment.
        close()
      }
    }
    .build()
    // The non-null assertion cannot fail here, because the assignment just above stored a built
    // vector.
    return _SocialFacebook!!
  }
