/*
 * Provides a 24 by 24 dp filled vector icon as an extension property on AppIcons.FilledStyle. It
 * is made of five closed subpaths drawn in one path call, so all of them share one fill color and
 * one fill rule. The first read builds the vector through ImageVector.Builder and stores it in a
 * private top-level variable. Every later read returns that same instance. A private preview
 * composable renders the icon inside a Surface for the Compose tooling.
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

/**
 * Only the Compose preview tooling calls this. Rendering it reads the property, which builds the
 * cached vector on first use.
 */
@Composable
@Preview
private fun SocialKununuPreview() {
  Surface {
    // The content description is null, so this preview icon carries no accessibility label.
    Icon(AppIcons.FilledStyle.SocialKununu, null)
  }
}

// Built on first access, then reused.
private var _SocialKununu: ImageVector? = null

val AppIcons.FilledStyle.SocialKununu: ImageVector
  get() {
    // This is the cache hit. Once a vector is stored, it is returned without running the builder.
    if (_SocialKununu != null) {
      return _SocialKununu!!
    }
    // The viewport units equal dp at the default size, so x = 2.0 lies 2 dp from the left edge.
    _SocialKununu = Builder(name = "SocialKununu", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // All five subpaths share this fill and the NonZero rule. The first spans x 2.0 to 14.132,
      // and the others all lie right of x 15.8, so none of them overlap. The fill rule therefore
      // only decides how each subpath fills on its own. The null stroke means only the fill is
      // drawn.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The first subpath spans x 2.0 to 14.132 and y 3.667 to 21.0. Short curves of about 0.47
        // units round its corners.
        moveTo(2.468f, 3.667f)
        // This curve goes from (2.468, 3.667) to (2.0, 4.108) and rounds the top-left corner
        // before the straight left edge.
        curveTo(2.212f, 3.667f, 2.0f, 3.873f, 2.0f, 4.108f)
        verticalLineTo(20.558f)
        curveTo(2.0f, 20.794f, 2.212f, 21.0f, 2.468f, 21.0f)
        horizontalLineTo(5.24f)
        curveTo(5.497f, 21.0f, 5.708f, 20.794f, 5.708f, 20.558f)
        // verticalLineTo keeps x at 5.708 and moves y from 20.558 up to 16.902.
        verticalLineTo(16.902f)
        horizontalLineTo(5.738f)
        curveTo(5.738f, 15.944f, 6.567f, 15.162f, 7.561f, 15.162f)
        horizontalLineTo(8.541f)
        curveTo(9.55f, 15.162f, 10.364f, 15.944f, 10.364f, 16.902f)
        verticalLineTo(17.801f)
        horizontalLineTo(10.379f)
        verticalLineTo(20.558f)
        curveTo(10.379f, 20.794f, 10.59f, 21.0f, 10.846f, 21.0f)
        horizontalLineTo(13.619f)
        curveTo(13.876f, 21.0f, 14.087f, 20.794f, 14.087f, 20.558f)
        // lineTo changes both coordinates, so this edge leans slightly, going from (14.087,
        // 20.558) to (14.132, 17.801).
        lineTo(14.132f, 17.801f)
        verticalLineTo(16.902f)
        horizontalLineTo(14.117f)
        // This curve and the next one meet at (12.685, 13.335), which forms an inward point on the
        // right side between the lower and upper parts.
        curveTo(14.117f, 15.531f, 13.574f, 14.294f, 12.685f, 13.335f)
        curveTo(13.559f, 12.392f, 14.087f, 11.169f, 14.087f, 9.813f)
        verticalLineTo(8.914f)
        horizontalLineTo(14.072f)
        curveTo(14.042f, 8.707f, 13.845f, 8.545f, 13.619f, 8.545f)
        horizontalLineTo(10.832f)
        curveTo(10.605f, 8.545f, 10.41f, 8.707f, 10.379f, 8.914f)
        lineTo(10.319f, 9.813f)
        curveTo(10.319f, 10.77f, 9.49f, 11.552f, 8.496f, 11.552f)
        verticalLineTo(11.568f)
        horizontalLineTo(7.561f)
        curveTo(6.914f, 11.568f, 6.295f, 11.685f, 5.723f, 11.876f)
        verticalLineTo(4.108f)
        curveTo(5.708f, 3.873f, 5.497f, 3.667f, 5.256f, 3.667f)
        horizontalLineTo(2.468f)
        // The previous horizontalLineTo already ends at the start point (2.468, 3.667), so close()
        // adds no visible segment.
        close()
        // The second subpath is a small closed shape in x 15.85 to 18.861 and y 3.0 to 5.882, the
        // top-left one of four in the upper-right area.
        moveTo(16.394f, 3.31f)
        lineTo(16.261f, 3.445f)
        curveTo(15.85f, 3.861f, 15.85f, 4.546f, 16.272f, 4.961f)
        lineTo(17.093f, 5.77f)
        curveTo(17.205f, 5.882f, 17.383f, 5.882f, 17.495f, 5.77f)
        lineTo(17.595f, 5.669f)
        curveTo(17.705f, 5.567f, 17.716f, 5.388f, 17.606f, 5.276f)
        lineTo(16.783f, 4.467f)
        curveTo(16.65f, 4.321f, 16.65f, 4.097f, 16.783f, 3.962f)
        lineTo(16.917f, 3.827f)
        curveTo(17.05f, 3.692f, 17.282f, 3.692f, 17.417f, 3.827f)
        lineTo(18.239f, 4.647f)
        curveTo(18.35f, 4.759f, 18.539f, 4.748f, 18.649f, 4.636f)
        lineTo(18.749f, 4.534f)
        curveTo(18.861f, 4.423f, 18.861f, 4.254f, 18.749f, 4.142f)
        lineTo(18.695f, 4.085f)
        lineTo(17.927f, 3.322f)
        curveTo(17.715f, 3.107f, 17.435f, 3.0f, 17.156f, 3.0f)
        curveTo(16.879f, 3.0f, 16.604f, 3.104f, 16.394f, 3.31f)
        close()
        // The third subpath lies in x 19.094 to 22.106 and y 3.004 to 5.893, to the right of the
        // second.
        moveTo(20.017f, 3.322f)
        lineTo(19.195f, 4.142f)
        curveTo(19.094f, 4.254f, 19.094f, 4.423f, 19.206f, 4.534f)
        lineTo(19.305f, 4.636f)
        curveTo(19.416f, 4.748f, 19.595f, 4.759f, 19.706f, 4.647f)
        lineTo(20.528f, 3.838f)
        curveTo(20.661f, 3.703f, 20.894f, 3.703f, 21.028f, 3.838f)
        lineTo(21.161f, 3.973f)
        curveTo(21.295f, 4.108f, 21.295f, 4.333f, 21.161f, 4.467f)
        lineTo(20.35f, 5.287f)
        curveTo(20.239f, 5.388f, 20.25f, 5.567f, 20.361f, 5.68f)
        lineTo(20.461f, 5.781f)
        curveTo(20.572f, 5.893f, 20.75f, 5.893f, 20.861f, 5.781f)
        lineTo(20.917f, 5.725f)
        lineTo(21.683f, 4.961f)
        curveTo(22.106f, 4.546f, 22.106f, 3.872f, 21.683f, 3.445f)
        lineTo(21.55f, 3.31f)
        curveTo(21.342f, 3.106f, 21.069f, 3.004f, 20.795f, 3.004f)
        curveTo(20.513f, 3.004f, 20.231f, 3.11f, 20.017f, 3.322f)
        close()
        // The fourth subpath lies in x 15.828 to 18.839 and y 6.146 to 9.105, directly below the
        // second.
        moveTo(17.083f, 6.231f)
        lineTo(17.027f, 6.287f)
        lineTo(16.261f, 7.05f)
        curveTo(15.828f, 7.454f, 15.828f, 8.14f, 16.249f, 8.555f)
        lineTo(16.382f, 8.69f)
        curveTo(16.805f, 9.105f, 17.495f, 9.105f, 17.916f, 8.679f)
        lineTo(18.739f, 7.87f)
        curveTo(18.839f, 7.758f, 18.839f, 7.589f, 18.728f, 7.476f)
        lineTo(18.628f, 7.375f)
        curveTo(18.516f, 7.264f, 18.339f, 7.252f, 18.227f, 7.364f)
        lineTo(17.406f, 8.174f)
        curveTo(17.272f, 8.308f, 17.039f, 8.308f, 16.906f, 8.174f)
        lineTo(16.772f, 8.039f)
        curveTo(16.639f, 7.892f, 16.639f, 7.668f, 16.772f, 7.533f)
        lineTo(17.595f, 6.725f)
        curveTo(17.705f, 6.623f, 17.695f, 6.444f, 17.583f, 6.332f)
        lineTo(17.483f, 6.231f)
        curveTo(17.427f, 6.175f, 17.355f, 6.146f, 17.282f, 6.146f)
        curveTo(17.211f, 6.146f, 17.138f, 6.175f, 17.083f, 6.231f)
        close()
        // The fifth subpath lies in x 19.072 to 22.083 and y 6.122 to 9.083. It completes the
        // two-by-two arrangement below the third.
        moveTo(20.44f, 6.207f)
        lineTo(20.339f, 6.309f)
        curveTo(20.227f, 6.422f, 20.216f, 6.59f, 20.327f, 6.701f)
        lineTo(21.15f, 7.511f)
        curveTo(21.295f, 7.656f, 21.284f, 7.881f, 21.15f, 8.016f)
        lineTo(21.016f, 8.15f)
        curveTo(20.883f, 8.285f, 20.65f, 8.285f, 20.517f, 8.15f)
        lineTo(19.694f, 7.32f)
        curveTo(19.583f, 7.207f, 19.395f, 7.219f, 19.283f, 7.33f)
        lineTo(19.183f, 7.432f)
        curveTo(19.072f, 7.544f, 19.072f, 7.713f, 19.183f, 7.825f)
        lineTo(19.238f, 7.881f)
        lineTo(20.006f, 8.644f)
        curveTo(20.428f, 9.072f, 21.116f, 9.083f, 21.539f, 8.656f)
        lineTo(21.673f, 8.521f)
        curveTo(22.083f, 8.106f, 22.083f, 7.42f, 21.661f, 7.006f)
        lineTo(20.839f, 6.196f)
        curveTo(20.784f, 6.147f, 20.715f, 6.122f, 20.645f, 6.122f)
        curveTo(20.571f, 6.122f, 20.496f, 6.15f, 20.44f, 6.207f)
        close()
      }
    }
    .build()
    // The non-null assertion cannot fail here, because the assignment above has just stored the
    // built vector.
    return _SocialKununu!!
  }
