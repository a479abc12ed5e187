/*
 * Builds a 24 by 24 vector icon as an extension property on IllustrativeStyle and keeps it in a
 * file-private variable, so ImageVector.Builder runs only on the first read. The getter checks
 * that variable and returns the stored instance if it is set. Otherwise it adds two filled paths
 * in order, builds the vector, stores it and returns it. Both paths use the same fill colour and
 * NonZero filling. The first is a small closed glyph with an inner contour, and the second is a
 * tabbed rectangular frame drawn as an outer and an inner contour. A private preview composable
 * renders the property in IDE tooling.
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
 * Private top-level declarations are visible only inside this file, so the same name in other icon
 * files refers to a separate cache. It stays null until the first read of LegalDatabase and is
 * never reset after that.
 */
private var cachedIcon: ImageVector? = null

/**
 * Every read after the first returns the same ImageVector instance that is stored in cachedIcon.
 */
public val IllustrativeStyle.LegalDatabase: ImageVector
  get() {
    // Copying the mutable top-level var into a local lets Kotlin smart-cast it to non-null, which
    // the var itself does not allow.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // The 24-unit viewport is mapped onto 24.dp, so at default size one path unit equals one dp,
    // and scaling the Image scales both together.
    return ImageVector.Builder(
        name = "LegalDatabase",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
      // The glyph's coordinates, roughly x 9.4 to 14.6 and y 8.7 to 17.7, lie inside the frame's
      // inner contour, so this fill and the frame's band do not overlap.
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
        // This is the glyph's outer contour, which close() joins back to its starting point at
        // (13.9776, 14.6397).
        moveTo(13.9776f, 14.6397f)
        curveTo(14.1781f, 14.4721f, 14.3399f, 14.2629f, 14.4517f, 14.0267f)
        curveTo(14.5635f, 13.7904f, 14.6226f, 13.5327f, 14.625f, 13.2713f)
        lineTo(14.6201f, 13.2028f)
        curveTo(14.4567f, 11.9953f, 13.2987f, 11.7463f, 12.3685f, 11.5468f)
        curveTo(11.696f, 11.4028f, 11.0604f, 11.2663f, 10.8341f, 10.8709f)
        curveTo(10.7738f, 10.7038f, 10.7759f, 10.5206f, 10.84f, 10.3549f)
        curveTo(10.9413f, 10.1737f, 11.0886f, 10.0224f, 11.267f, 9.9164f)
        curveTo(11.4455f, 9.8103f, 11.6488f, 9.7533f, 11.8563f, 9.7509f)
        curveTo(12.4964f, 9.7247f, 13.1233f, 9.9377f, 13.615f, 10.3484f)
        lineTo(14.3913f, 9.7344f)
        curveTo(14.0499f, 9.3996f, 13.6426f, 9.1395f, 13.1953f, 8.9705f)
        curveTo(12.748f, 8.8015f, 12.2704f, 8.7275f, 11.7929f, 8.7529f)
        curveTo(11.423f, 8.7661f, 11.0628f, 8.8742f, 10.7468f, 9.0669f)
        curveTo(10.4308f, 9.2597f, 10.1698f, 9.5306f, 9.989f, 9.8534f)
        curveTo(9.8797f, 10.0704f, 9.8176f, 10.3081f, 9.8069f, 10.5508f)
        curveTo(9.7962f, 10.7935f, 9.8371f, 11.0357f, 9.927f, 11.2614f)
        lineTo(9.9501f, 11.3124f)
        curveTo(10.0684f, 11.541f, 10.2369f, 11.7398f, 10.443f, 11.8939f)
        curveTo(10.1824f, 12.0626f, 9.9732f, 12.2996f, 9.8382f, 12.5791f)
        curveTo(9.7032f, 12.8586f, 9.6477f, 13.1699f, 9.6776f, 13.4788f)
        curveTo(9.7457f, 13.8355f, 9.9219f, 14.1625f, 10.1823f, 14.4155f)
        curveTo(10.4427f, 14.6684f, 10.7748f, 14.8351f, 11.1332f, 14.8928f)
        curveTo(11.1332f, 14.8928f, 12.6902f, 15.1543f, 12.945f, 15.1993f)
        curveTo(13.6249f, 15.4448f, 13.6111f, 15.7453f, 13.5304f, 16.0698f)
        curveTo(13.4507f, 16.3523f, 13.2176f, 16.6832f, 12.1166f, 16.7457f)
        curveTo(11.1529f, 16.6737f, 10.7775f, 16.4047f, 10.0362f, 15.7218f)
        lineTo(9.375f, 16.4627f)
        curveTo(10.2807f, 17.2971f, 10.8567f, 17.6596f, 12.0787f, 17.7456f)
        lineTo(12.1082f, 17.7476f)
        lineTo(12.1372f, 17.7461f)
        curveTo(12.6252f, 17.7211f, 14.1089f, 17.6436f, 14.4803f, 16.3302f)
        curveTo(14.5741f, 16.0303f, 14.5764f, 15.7094f, 14.4868f, 15.4083f)
        curveTo(14.3973f, 15.1072f, 14.22f, 14.8396f, 13.9776f, 14.6397f)
        close()
        // This second subpath lies inside the first. Under NonZero it leaves an unfilled gap only
        // if its winding runs opposite to the outer contour, so reversing its point order would
        // change the rendered shape.
        moveTo(12.8545f, 14.1692f)
        curveTo(12.5913f, 14.1242f, 12.1264f, 14.0462f, 11.2911f, 13.9062f)
        curveTo(11.1415f, 13.8835f, 11.0015f, 13.8181f, 10.8882f, 13.7178f)
        curveTo(10.7748f, 13.6175f, 10.6928f, 13.4866f, 10.6521f, 13.3408f)
        curveTo(10.6108f, 13.0383f, 10.9374f, 12.6838f, 11.5317f, 12.3783f)
        curveTo(11.7437f, 12.4348f, 11.9577f, 12.4808f, 12.1648f, 12.5253f)
        curveTo(13.1f, 12.7258f, 13.5599f, 12.8713f, 13.6401f, 13.3053f)
        curveTo(13.6049f, 13.5091f, 13.5122f, 13.6986f, 13.3731f, 13.8516f)
        curveTo(13.2339f, 14.0046f, 13.054f, 14.1148f, 12.8545f, 14.1692f)
        horizontalLineTo(12.8545f)
        close()
      }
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
        // This is the frame's outer edge. It spans x 0.5 to 23.5, and vertically from 3.2478 on
        // the tab side or 5.919 on the right down to 20.9978, with corners rounded by cubic
        // curves.
        moveTo(20.9048f, 20.9978f)
        horizontalLineTo(3.0952f)
        curveTo(2.4074f, 20.9972f, 1.7478f, 20.7238f, 1.2613f, 20.2375f)
        curveTo(0.7748f, 19.7513f, 0.501f, 19.0919f, 0.5f, 18.4041f)
        verticalLineTo(5.8415f)
        curveTo(0.501f, 5.1537f, 0.7748f, 4.4943f, 1.2613f, 4.0081f)
        curveTo(1.7478f, 3.5218f, 2.4074f, 3.2484f, 3.0952f, 3.2478f)
        // The top edge steps down diagonally from (7.5911, 3.3213) to (11.8374, 5.919), so the
        // left part of the frame rises higher as a tab.
        horizontalLineTo(7.3301f)
        curveTo(7.4222f, 3.2478f, 7.5125f, 3.2732f, 7.5911f, 3.3213f)
        lineTo(11.8374f, 5.919f)
        horizontalLineTo(20.9048f)
        curveTo(21.5926f, 5.9196f, 22.2522f, 6.193f, 22.7387f, 6.6792f)
        curveTo(23.2252f, 7.1655f, 23.499f, 7.8249f, 23.5f, 8.5127f)
        verticalLineTo(18.4041f)
        curveTo(23.499f, 19.0919f, 23.2252f, 19.7513f, 22.7387f, 20.2375f)
        curveTo(22.2522f, 20.7238f, 21.5926f, 20.9972f, 20.9048f, 20.9978f)
        close()
        // This is the inner contour, with each edge pulled in by one unit: 0.5 becomes 1.5, 23.5
        // becomes 22.5 and 20.9978 becomes 19.9978. The filled band between the two contours is
        // therefore 1 unit, or 1.dp at default size, thick.
        moveTo(3.0952f, 4.2478f)
        curveTo(2.6725f, 4.2481f, 2.2671f, 4.416f, 1.968f, 4.7148f)
        curveTo(1.669f, 5.0136f, 1.5007f, 5.4188f, 1.5f, 5.8415f)
        verticalLineTo(18.4041f)
        curveTo(1.5007f, 18.8268f, 1.669f, 19.232f, 1.968f, 19.5308f)
        curveTo(2.2671f, 19.8296f, 2.6725f, 19.9975f, 3.0952f, 19.9978f)
        horizontalLineTo(20.9048f)
        curveTo(21.3275f, 19.9975f, 21.7329f, 19.8296f, 22.032f, 19.5308f)
        curveTo(22.331f, 19.232f, 22.4994f, 18.8268f, 22.5f, 18.4041f)
        verticalLineTo(8.5127f)
        curveTo(22.4994f, 8.0899f, 22.331f, 7.6847f, 22.032f, 7.3859f)
        curveTo(21.7329f, 7.0872f, 21.3275f, 6.9192f, 20.9048f, 6.919f)
        // The inner diagonal runs from (11.4355, 6.8454) back to (7.1892, 4.2478), one unit below
        // the outer diagonal, which keeps the band around the tab the same thickness.
        horizontalLineTo(11.6965f)
        curveTo(11.6044f, 6.919f, 11.5141f, 6.8935f, 11.4355f, 6.8454f)
        lineTo(7.1892f, 4.2478f)
        horizontalLineTo(3.0952f)
        close()
      }
    }.build().also { cachedIcon = it }
  }

/**
 * Only IDE preview tooling calls this, and marking it private keeps it out of the module's API.
 */
@Preview
@Composable
private fun LegalDatabasePreview() {
  Surface {
    // A null contentDescription makes accessibility services treat the image as decorative.
    // Surface supplies a themed background behind the icon in the preview.
    Image(imageVector = IllustrativeStyle.LegalDatabase, contentDescription = null)
  }
}
