/*
 * Builds the outlined Heart icon as a 24 by 24 vector and exposes it as an extension property on
 * AppIcons.OutlinedStyle, with a preview. The first read draws an outer heart and an inset inner
 * heart into one path. The even-odd fill turns the inner shape into a hole, so only a heart-shaped
 * ring is painted. The result is kept in the file-private cache, and every later read, including
 * the preview, returns that instance.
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

private const val ICON_NAME: String = "Heart"

val AppIcons.OutlinedStyle.Heart: ImageVector
  get() {
    // A non-null cache means the path was already built, so it is returned unchanged.
    val cached = cachedVector
    if (cached != null) {
      return cached
    }
    // The 24 dp size equals the viewport, so path coordinates map one to one onto dp.
    val builder = ImageVector.Builder(ICON_NAME, 24.0.dp, 24.0.dp, 24.0f, 24.0f)
    val fill = SolidColor(Color(4280889395L))
    val pathBuilder = PathBuilder()
    with(pathBuilder) {
      // Outer outline: the top notch dips to about (12.02, 6.74), both lobes round outward, and
      // the bottom point sits near y 21.14.
      moveTo(10.7407f, 5.4645f)
      lineTo(12.0203f, 6.7446f)
      lineTo(13.3013f, 5.4645f)
      curveTo(15.2539f, 3.5118f, 18.4198f, 3.5118f, 20.3724f, 5.4645f)
      lineTo(20.5063f, 5.5984f)
      curveTo(22.4589f, 7.551f, 22.4589f, 10.7168f, 20.5063f, 12.6695f)
      lineTo(12.0335f, 21.1422f)
      lineTo(12.0203f, 21.13f)
      lineTo(12.0085f, 21.1422f)
      lineTo(3.5358f, 12.6695f)
      curveTo(1.5831f, 10.7168f, 1.5831f, 7.551f, 3.5358f, 5.5984f)
      lineTo(3.6697f, 5.4645f)
      curveTo(5.6223f, 3.5118f, 8.7881f, 3.5118f, 10.7407f, 5.4645f)
      close()
      // Inner outline, inset about 2 units from the outer one: its notch is at y 9.57 and its
      // bottom point is at y 18.32.
      moveTo(16.8369f, 6.0f)
      curveTo(16.0691f, 6.0f, 15.3013f, 6.2929f, 14.7155f, 6.8787f)
      lineTo(12.0195f, 9.5729f)
      lineTo(9.3262f, 6.8784f)
      lineTo(9.1764f, 6.7384f)
      curveTo(8.6138f, 6.2474f, 7.9095f, 6.0036f, 7.1973f, 6.0168f)
      curveTo(6.3954f, 6.0318f, 5.5922f, 6.3703f, 4.95f, 7.0126f)
      curveTo(4.3642f, 7.5984f, 4.0713f, 8.3662f, 4.0713f, 9.1339f)
      curveTo(4.0713f, 9.9017f, 4.3642f, 10.6695f, 4.95f, 11.2552f)
      lineTo(12.0315f, 18.3159f)
      lineTo(19.0921f, 11.2552f)
      lineTo(19.2322f, 11.1053f)
      curveTo(19.7234f, 10.5425f, 19.9672f, 9.8382f, 19.9539f, 9.126f)
      curveTo(19.939f, 8.3241f, 19.6004f, 7.5209f, 18.9582f, 6.8787f)
      curveTo(18.3724f, 6.2929f, 17.6046f, 6.0f, 16.8369f, 6.0f)
      close()
    }
    // EvenOdd leaves empty any area that lies inside both subpaths, so the inner heart is cut out
    // whatever direction each outline is drawn in.
    builder.addPath(
      pathBuilder.nodes, PathFillType.EvenOdd, "", fill, 1.0f, null, 1.0f, 0.0f,
      StrokeCap.Butt, StrokeJoin.Miter, 4.0f
    )
    val vector = builder.build()
    // Storing the vector here makes the next access take the early return at the top.
    cachedVector = vector
    return vector
  }

// Built on first access, then reused.
private var cachedVector: ImageVector? = null

/**
 * Preview for the IDE. Surface supplies the content color that Icon uses as its default tint.
 */
@Preview
@Composable
private fun composeHeartPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.Heart, null)
  }
}
