/*
 * Builds the outlined Download icon as a 24 by 24 vector and exposes it as an extension property
 * on AppIcons.OutlinedStyle, with a preview. The first read draws two closed subpaths into one
 * filled path: an open tray along the bottom and a downward arrow above it. That read stores the
 * result in the file-private cache, and later reads, including the preview, return that same
 * instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

private const val ICON_NAME: String = "Download"

val AppIcons.OutlinedStyle.Download: ImageVector
  get() {
    // Copying the cache into a local lets the null check smart-cast it, so a later access returns
    // the stored vector without rebuilding.
    val cached = cachedVector
    if (cached != null) {
      return cached
    }
    // The 24 dp size matches the 24 by 24 viewport, so one path unit draws as one dp.
    val builder = ImageVector.Builder(ICON_NAME, 24.0.dp, 24.0.dp, 24.0f, 24.0f)
    val fill = SolidColor(Color(4280889395L))
    val pathBuilder = PathBuilder()
    with(pathBuilder) {
      // First subpath: a tray outline 2 units thick, with walls from y 15 down to a rounded bottom
      // edge at y 22.
      moveTo(4.0f, 15.0f)
      verticalLineTo(19.0f)
      curveTo(4.0f, 19.5128f, 4.386f, 19.9355f, 4.8834f, 19.9933f)
      lineTo(5.0f, 20.0f)
      horizontalLineTo(19.0f)
      curveTo(19.5128f, 20.0f, 19.9355f, 19.614f, 19.9933f, 19.1166f)
      lineTo(20.0f, 19.0f)
      verticalLineTo(15.0f)
      horizontalLineTo(22.0f)
      verticalLineTo(19.0f)
      curveTo(22.0f, 20.6569f, 20.6569f, 22.0f, 19.0f, 22.0f)
      horizontalLineTo(5.0f)
      curveTo(3.3431f, 22.0f, 2.0f, 20.6569f, 2.0f, 19.0f)
      verticalLineTo(15.0f)
      horizontalLineTo(4.0f)
      close()
      // Second subpath: a shaft about 2 units wide that starts at y 2, with an arrowhead whose tip
      // sits near y 18.
      moveTo(12.9963f, 2.0f)
      lineTo(12.9959f, 14.723f)
      lineTo(16.3219f, 11.2641f)
      lineTo(17.7636f, 12.6504f)
      lineTo(13.0824f, 17.5171f)
      curveTo(12.5226f, 18.0554f, 11.653f, 18.0727f, 11.0734f, 17.5807f)
      lineTo(10.9615f, 17.4755f)
      lineTo(6.3219f, 12.6504f)
      lineTo(7.7636f, 11.2641f)
      lineTo(10.9999f, 14.63f)
      lineTo(11.0f, 2.0f)
      horizontalLineTo(12.9963f)
      close()
    }
    // A null stroke brush and a stroke width of 0 leave only the fill. NonZero fills both subpaths
    // because they do not overlap.
    builder.addPath(
      pathBuilder.nodes, PathFillType.NonZero, "", fill, 1.0f, null, 1.0f, 0.0f,
      StrokeCap.Butt, StrokeJoin.Miter, 4.0f
    )
    val vector = builder.build()
    // Storing the vector before returning makes the next access take the early return above.
    cachedVector = vector
    return vector
  }

// Built on first access, then reused.
private var cachedVector: ImageVector? = null

@Preview
@Composable
private fun composeDownloadPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.Download, null)
  }
}
