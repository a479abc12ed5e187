/*
 * Builds a 24 by 24 dp vector icon on first read, then keeps it in cachedContributors so later
 * reads return that same ImageVector. Every path uses the same dark solid fill inside one group.
 * The last path draws a rounded frame whose four quadrants are cut out. The first five paths draw
 * a plus, a bar, two bars and a cross as solid shapes centered in those quadrants. A private
 * preview shows the icon on a Surface in light and dark themes.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The receiver only namespaces the icon under AppIcons and is never read in the body, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val AppIcons.IllustrativeStyle.Contributors: ImageVector
  get() {
    // When the cache is set, this returns before the builder or any path code runs.
    cachedContributors?.let { return it }
    // The viewport equals the default size, so one path unit maps to exactly 1 dp.
    return ImageVector.Builder(
        name = "Contributors",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      )
      .apply {
        // The group has no transform, so it only collects the paths; coordinates below are used as
        // written.
        group {
          // A 6 by 1 bar from x 14.5 to 20.5 and y 5.998 to 6.998, centered at about (17.5,
          // 6.498), the center of the top-right quadrant (x 12.5 to 22.5, y 1.498 to 11.498).
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 20.5005F,
              y = 5.9981F,
            )
            horizontalLineTo(x = 14.5F)
            verticalLineTo(y = 6.9981F)
            horizontalLineTo(x = 20.5005F)
            verticalLineTo(y = 5.9981F)
            close()
          }
          // This bar and the next span y 15.998 to 18.998 with a 1-unit gap, so the pair is
          // centered on y 17.498, the middle of the bottom-right quadrant.
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 20.5F,
              y = 15.998F,
            )
            horizontalLineTo(x = 14.5F)
            verticalLineTo(y = 16.998F)
            horizontalLineTo(x = 20.5F)
            verticalLineTo(y = 15.998F)
            close()
          }
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 20.5F,
              y = 17.998F,
            )
            horizontalLineTo(x = 14.5F)
            verticalLineTo(y = 18.998F)
            horizontalLineTo(x = 20.5F)
            verticalLineTo(y = 17.998F)
            close()
          }
          // Outline of two diagonal strokes crossing at (6.5, 17.4971); each end cap steps 0.707
          // in x and y, so each stroke is 1 unit wide.
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 8.9785F,
              y = 15.7256F,
            )
            lineTo(x = 8.2715F, y = 15.0186F)
            lineTo(x = 6.5F, y = 16.7901F)
            lineTo(x = 4.7285F, y = 15.0186F)
            lineTo(x = 4.0215F, y = 15.7256F)
            lineTo(x = 5.793F, y = 17.4971F)
            lineTo(x = 4.0215F, y = 19.2686F)
            lineTo(x = 4.7285F, y = 19.9756F)
            lineTo(x = 6.5F, y = 18.2041F)
            lineTo(x = 8.2715F, y = 19.9756F)
            lineTo(x = 8.9785F, y = 19.2686F)
            lineTo(x = 7.207F, y = 17.4971F)
            lineTo(x = 8.9785F, y = 15.7256F)
            close()
          }
          // Plus sign with 1-unit arms spanning x 3.5 to 9.5 and y 3.4971 to 9.4971, centered on
          // the top-left quadrant.
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 6.0F,
              y = 9.4971F,
            )
            horizontalLineTo(x = 7.0F)
            verticalLineTo(y = 6.9971F)
            horizontalLineTo(x = 9.5F)
            verticalLineTo(y = 5.9971F)
            horizontalLineTo(x = 7.0F)
            verticalLineTo(y = 3.4971F)
            horizontalLineTo(x = 6.0F)
            verticalLineTo(y = 5.9971F)
            horizontalLineTo(x = 3.5F)
            verticalLineTo(y = 6.9971F)
            horizontalLineTo(x = 6.0F)
            verticalLineTo(y = 9.4971F)
            close()
          }
          // The outer outline runs counterclockwise on screen, from 0.5 to 23.5 on both axes, with
          // corner curves of radius 2.5.
          path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(
              x = 21.0F,
              y = 0.498F,
            )
            horizontalLineTo(x = 3.0F)
            curveTo(x1 = 2.3372F, y1 = 0.4988F, x2 = 1.7018F, y2 = 0.7625F, x3 = 1.2331F, y3 = 1.2311F)
            curveTo(x1 = 0.7644F, y1 = 1.6998F, x2 = 0.5008F, y2 = 2.3352F, x3 = 0.5F, y3 = 2.998F)
            verticalLineTo(y = 20.998F)
            curveTo(x1 = 0.5008F, y1 = 21.6609F, x2 = 0.7644F, y2 = 22.2963F, x3 = 1.2331F, y3 = 22.765F)
            curveTo(x1 = 1.7018F, y1 = 23.2336F, x2 = 2.3372F, y2 = 23.4973F, x3 = 3.0F, y3 = 23.498F)
            horizontalLineTo(x = 21.0F)
            curveTo(x1 = 21.6628F, y1 = 23.4973F, x2 = 22.2982F, y2 = 23.2336F, x3 = 22.7669F, y3 = 22.765F)
            curveTo(x1 = 23.2356F, y1 = 22.2963F, x2 = 23.4992F, y2 = 21.6609F, x3 = 23.5F, y3 = 20.998F)
            verticalLineTo(y = 2.998F)
            curveTo(x1 = 23.4992F, y1 = 2.3352F, x2 = 23.2356F, y2 = 1.6998F, x3 = 22.7669F, y3 = 1.2311F)
            curveTo(x1 = 22.2982F, y1 = 0.7625F, x2 = 21.6628F, y2 = 0.4988F, x3 = 21.0F, y3 = 0.498F)
            close()
            // Each inner subpath runs clockwise, opposite to the outer one, so the default
            // non-zero fill rule leaves it as a hole. This leaves a 1-unit border, and 1-unit
            // dividers between x 11.5 and 12.5 and between y 11.498 and 12.498.
            moveTo(
              x = 22.5F,
              y = 2.998F,
            )
            verticalLineTo(y = 11.498F)
            horizontalLineTo(x = 12.5F)
            verticalLineTo(y = 1.498F)
            horizontalLineTo(x = 21.0F)
            // Only the corner that meets the outer frame is rounded, with radius 1.5; the three
            // corners next to the dividers stay square.
            curveTo(x1 = 21.3977F, y1 = 1.4985F, x2 = 21.779F, y2 = 1.6567F, x3 = 22.0602F, y3 = 1.9379F)
            curveTo(x1 = 22.3414F, y1 = 2.2191F, x2 = 22.4996F, y2 = 2.6004F, x3 = 22.5F, y3 = 2.998F)
            close()
            moveTo(
              x = 3.0F,
              y = 1.498F,
            )
            horizontalLineTo(x = 11.5F)
            verticalLineTo(y = 11.498F)
            horizontalLineTo(x = 1.5F)
            verticalLineTo(y = 2.998F)
            curveTo(x1 = 1.5004F, y1 = 2.6004F, x2 = 1.6586F, y2 = 2.2191F, x3 = 1.9398F, y3 = 1.9379F)
            curveTo(x1 = 2.221F, y1 = 1.6567F, x2 = 2.6023F, y2 = 1.4985F, x3 = 3.0F, y3 = 1.498F)
            close()
            moveTo(
              x = 1.5F,
              y = 20.998F,
            )
            verticalLineTo(y = 12.498F)
            horizontalLineTo(x = 11.5F)
            verticalLineTo(y = 22.498F)
            horizontalLineTo(x = 3.0F)
            curveTo(x1 = 2.6023F, y1 = 22.4976F, x2 = 2.221F, y2 = 22.3394F, x3 = 1.9398F, y3 = 22.0582F)
            curveTo(x1 = 1.6586F, y1 = 21.777F, x2 = 1.5004F, y2 = 21.3957F, x3 = 1.5F, y3 = 20.998F)
            close()
            moveTo(
              x = 21.0F,
              y = 22.498F,
            )
            horizontalLineTo(x = 12.5F)
            verticalLineTo(y = 12.498F)
            horizontalLineTo(x = 22.5F)
            verticalLineTo(y = 20.998F)
            curveTo(x1 = 22.4996F, y1 = 21.3957F, x2 = 22.3414F, y2 = 21.777F, x3 = 22.0602F, y3 = 22.0582F)
            curveTo(x1 = 21.779F, y1 = 22.3394F, x2 = 21.3977F, y2 = 22.4976F, x3 = 21.0F, y3 = 22.498F)
            close()
          }
        }
      }
      .build()
      .also { cachedContributors = it }
  }

/**
 * Renders through the public getter, so the preview also fills the cache.
 */
@Composable
@PreviewLightDark
private fun ContributorsPreview() {
  Surface {
    // Draws at the 24 dp default size, since the Image gets no size modifier.
    Image(
      imageVector = AppIcons.IllustrativeStyle.Contributors,
      contentDescription = "Contributors",
    )
  }
}

// Built once on first access, then reused.
private var cachedContributors: ImageVector? = null
