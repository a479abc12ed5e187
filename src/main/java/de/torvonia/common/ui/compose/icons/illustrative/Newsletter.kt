/*
 * Builds a 24×24 vector image once and caches it in a file-private variable, so later reads of the
 * extension property return the same ImageVector instance. The getter is the only entry point. On
 * the first read it runs the builder, stores the result through also and returns it; after that
 * the elvis operator short-circuits. The image is one outline with four holes plus two small solid
 * bars, all sharing one fill color and no stroke. The preview below renders the property inside a
 * Surface.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Private to this file, so it does not clash with the identically named cache in the other icon
 * file. It stays null until the getter first builds the vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * Extension on the IllustrativeStyle receiver, so callers write
 * AppIcons.IllustrativeStyle.Newsletter; the getter never reads the receiver itself.
 */
public val AppIcons.IllustrativeStyle.Newsletter: ImageVector
  get() {
  // Returns the cached vector when present; otherwise the whole builder chain runs and also()
  // stores the result before returning it. Viewport and default size are both 24, so one path unit
  // equals one dp at the default size.
  return cachedIcon ?: ImageVector.Builder(
      name = "Newsletter",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
  ).apply {
    // An empty clip path leaves the group unclipped, so the group only bundles the three paths.
    group(
      clipPathData = EmptyPath
    ) {
      // NonZero fill, and every later contour in this path is wound opposite to the first, so each
      // one cuts a hole instead of adding area. For example, the outer edge sits at x 0.5 and the
      // lower hole's edge at x 1.5, which leaves a filled band 1 unit wide.
      path(
        pathFillType = PathFillType.NonZero,
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4f,
      fill = SolidColor(Color(0xFF293033)),
      ) {
                // Outer contour: an upright from x 5 to 19 reaching up to y 0.5, standing on a
                // wider box from y 9 to 23.5. The box's corners are cubic quarter turns of radius
                // 2.5, e.g. from (3, 9) to (0.5, 11.5).
                moveTo(21.0003f, 9.0f)
                horizontalLineTo(19.0003f)
                verticalLineTo(0.5f)
                horizontalLineTo(5.0003f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0003f)
                curveTo(2.666f, 8.9767f, 2.3306f, 9.0253f, 2.0167f, 9.1427f)
                curveTo(1.7028f, 9.2601f, 1.4177f, 9.4435f, 1.1808f, 9.6805f)
                curveTo(0.9438f, 9.9174f, 0.7604f, 10.2025f, 0.643f, 10.5164f)
                curveTo(0.5257f, 10.8303f, 0.477f, 11.1657f, 0.5003f, 11.5f)
                verticalLineTo(21.0f)
                curveTo(0.477f, 21.3343f, 0.5257f, 21.6697f, 0.643f, 21.9836f)
                curveTo(0.7604f, 22.2975f, 0.9438f, 22.5826f, 1.1808f, 22.8195f)
                curveTo(1.4177f, 23.0565f, 1.7028f, 23.2399f, 2.0167f, 23.3573f)
                curveTo(2.3306f, 23.4747f, 2.666f, 23.5233f, 3.0003f, 23.5f)
                horizontalLineTo(21.0003f)
                curveTo(21.3346f, 23.5233f, 21.6701f, 23.4747f, 21.9839f, 23.3573f)
                curveTo(22.2978f, 23.2399f, 22.5829f, 23.0565f, 22.8199f, 22.8195f)
                curveTo(23.0568f, 22.5826f, 23.2402f, 22.2975f, 23.3576f, 21.9836f)
                curveTo(23.475f, 21.6697f, 23.5236f, 21.3343f, 23.5003f, 21.0f)
                verticalLineTo(11.5f)
                curveTo(23.5236f, 11.1657f, 23.475f, 10.8303f, 23.3576f, 10.5164f)
                curveTo(23.2402f, 10.2025f, 23.0568f, 9.9174f, 22.8199f, 9.6805f)
                curveTo(22.5829f, 9.4435f, 22.2978f, 9.2601f, 21.9839f, 9.1427f)
                curveTo(21.6701f, 9.0253f, 21.3346f, 8.9767f, 21.0003f, 9.0f)
                close()
                // Small hole right of the upright, running from (21, 10) across to x 19, down to y
                // 11.868 and back along a slant.
                moveTo(21.0003f, 10.0f)
                curveTo(21.3035f, 9.9903f, 21.6039f, 10.0613f, 21.8707f, 10.2058f)
                lineTo(19.0003f, 11.868f)
                verticalLineTo(10.0f)
                horizontalLineTo(21.0003f)
                close()
                // Largest hole, inset 1 unit inside the upright (x 6 to 18, from y 1.5 down). Its
                // lower edges meet in a point at (12, 15.9221), keeping a 1-unit border around it.
                moveTo(18.0003f, 1.5f)
                verticalLineTo(12.4473f)
                lineTo(12.0003f, 15.9221f)
                lineTo(6.0003f, 12.4471f)
                verticalLineTo(1.5f)
                horizontalLineTo(18.0003f)
                close()
                // Mirror image of the right-hand hole, reaching from x 5 leftwards to about x
                // 2.13.
                moveTo(5.0003f, 10.0f)
                verticalLineTo(11.868f)
                lineTo(2.1302f, 10.2057f)
                curveTo(2.3969f, 10.0614f, 2.6972f, 9.9904f, 3.0003f, 10.0f)
                horizontalLineTo(5.0003f)
                close()
                // Lower hole spanning x 1.5 to 22.5 with rounded bottom corners. Its top edges
                // slant up from the point (12, 17.0779), which is 1.1558 below the upper hole's
                // point, so the strip between the two holes stays roughly one unit thick.
                moveTo(22.5003f, 21.0f)
                curveTo(22.5238f, 21.2027f, 22.5012f, 21.408f, 22.4342f, 21.6007f)
                curveTo(22.3671f, 21.7934f, 22.2573f, 21.9685f, 22.1131f, 22.1127f)
                curveTo(21.9688f, 22.257f, 21.7937f, 22.3668f, 21.601f, 22.4339f)
                curveTo(21.4084f, 22.5009f, 21.203f, 22.5235f, 21.0003f, 22.5f)
                horizontalLineTo(3.0003f)
                curveTo(2.7976f, 22.5235f, 2.5923f, 22.5009f, 2.3996f, 22.4339f)
                curveTo(2.2069f, 22.3668f, 2.0318f, 22.257f, 1.8876f, 22.1127f)
                curveTo(1.7433f, 21.9685f, 1.6335f, 21.7934f, 1.5665f, 21.6007f)
                curveTo(1.4994f, 21.408f, 1.4768f, 21.2027f, 1.5003f, 21.0f)
                verticalLineTo(11.5f)
                curveTo(1.5009f, 11.3413f, 1.5198f, 11.1833f, 1.5567f, 11.0289f)
                lineTo(12.0003f, 17.0779f)
                lineTo(22.444f, 11.0291f)
                curveTo(22.4809f, 11.1833f, 22.4998f, 11.3414f, 22.5003f, 11.5f)
                verticalLineTo(21.0f)
                close()
            }
      // Separate path drawn after the outline, so it paints solid on top. The explicit alpha and
      // stroke values equal the path defaults, so it renders like the first path. The bar spans x
      // 8.5 to 15.5 and y 5.5 to 6.5, a 7×1 rectangle inside the large hole.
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
                moveTo(15.5f, 5.5f)
                horizontalLineTo(8.5f)
                verticalLineTo(6.5f)
                horizontalLineTo(15.5f)
                verticalLineTo(5.5f)
                close()
            }
      // The same 7×1 bar moved down 3.5 units to y 9 to 10, still above the large hole's side
      // corners at y 12.447.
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
                moveTo(15.5f, 9.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(10.0f)
                horizontalLineTo(15.5f)
                verticalLineTo(9.0f)
                close()
            }
      }
  }.build().also { cachedIcon = it }
}

/**
 * Used only by the IDE preview; it is private and nothing in this file calls it. The null
 * contentDescription marks the image as decorative for accessibility, and reading the property
 * here fills the cache.
 */
@Preview
@Composable
private fun NewsletterPreview() {
  Surface {
    Image(imageVector = AppIcons.IllustrativeStyle.Newsletter, contentDescription = null)
  }
}
