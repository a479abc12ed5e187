/*
 * Defines the outlined search icon as a cached ImageVector extension on AppIcons.OutlinedStyle,
 * plus a preview. The getter builds the 24 by 24 vector on first read, keeps it in the private
 * field and returns that instance afterwards. Its single even-odd path combines an outer
 * circle-and-handle outline with an inner circle, leaving a hollow ring.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * SearchIcon Icon
 */
public val AppIcons.OutlinedStyle.Search: ImageVector
  get() {
    if(searchIcon != null) {
      return searchIcon!!
    }
    searchIcon = Builder(name = "Search", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // With EvenOdd, points inside the inner circle cross two contours, so that circle is a hole
      // whichever way it is drawn.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
          4.0f, pathFillType = EvenOdd) {
        // The outer circle is centred near (9.98, 9.97) with a radius of about 8.
        moveTo(9.9777f, 2.0f)
        curveTo(14.3763f, 2.0f, 17.9553f, 5.5747f, 17.9553f, 9.9681f)
        // The curve stops on the lower-right side at (16.28, 14.85), where the diagonal handle
        // leaves for the corner near (22, 22).
        curveTo(17.9553f, 11.8036f, 17.3306f, 13.4963f, 16.2823f, 14.845f)
        lineTo(22.0f, 20.5957f)
        lineTo(20.586f, 22.0001f)
        lineTo(14.8747f, 16.2541f)
        curveTo(13.522f, 17.3077f, 11.8219f, 17.9361f, 9.9777f, 17.9361f)
        curveTo(5.579f, 17.9361f, 2.0f, 14.3614f, 2.0f, 9.9681f)
        curveTo(2.0f, 5.5747f, 5.579f, 2.0f, 9.9777f, 2.0f)
        close()
        // The inner circle has a radius of about 6, so the ring comes out about 2 units thick.
        moveTo(9.9777f, 3.992f)
        curveTo(6.6779f, 3.992f, 3.9944f, 6.6723f, 3.9944f, 9.9681f)
        curveTo(3.9944f, 13.2638f, 6.6779f, 15.9441f, 9.9777f, 15.9441f)
        curveTo(13.2774f, 15.9441f, 15.9609f, 13.2638f, 15.9609f, 9.9681f)
        curveTo(15.9609f, 6.6723f, 13.2774f, 3.992f, 9.9777f, 3.992f)
        close()
      }
    }.build()
    return searchIcon!!
  }

private var searchIcon: ImageVector? = null

@Preview
@Composable
private fun SearchPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.Search, null)
  }
}
