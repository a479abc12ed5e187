/*
 * Builds and caches an ImageVector extension property on AppIcons.FilledStyle, with a preview
 * composable that renders it. The getter fills a single path in one colour on a 24 by 24 viewport
 * at a 24dp default size. The path joins a full disc and three curved bands, and the even-odd rule
 * lets the bands show as gaps in the disc. The first read stores the built vector in the
 * file-private cache, and every later read, the preview included, returns that same object.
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
 * Built on the first read of AppIcons.FilledStyle.Spotify and reused for every later read.
 */
private var cachedSpotify: ImageVector? = null

@Preview
@Composable
private fun SpotifyPreview() {
  // The preview supplies a content description and a Surface background only for tooling; the icon
  // is read through the same cached getter.
  Surface { Icon(imageVector = AppIcons.FilledStyle.Spotify, contentDescription = "Spotify") }
}

val AppIcons.FilledStyle.Spotify: ImageVector
  get() {
    // The early return skips the builder once a vector exists, so repeated reads in recomposition
    // allocate nothing new.
    if (cachedSpotify != null) return cachedSpotify!!
    cachedSpotify =
        ImageVector.Builder(
          name = "Spotify",
          defaultWidth = 24.0.dp,
          defaultHeight = 24.0.dp,
          viewportWidth = 24.0f,
          viewportHeight = 24.0f
        )
        .apply {
          // EvenOdd matters here because all four subpaths share one path. Each band lies inside
          // the disc, so its points are enclosed twice and left unpainted. The bands become
          // cut-outs rather than being painted over in the same colour.
          path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
          ) {
            // Background
            moveTo(12.0f, 2.0f)
            // The outline is a circle of radius 10 centred at (12, 12). It runs through (12, 2),
            // (22, 12), (12, 22) and (2, 12), with each quarter drawn as a short line and a cubic
            // curve.
            lineTo(12.28f, 2.0038f)
            curveTo(17.6744f, 2.1521f, 22.0f, 6.5706f, 22.0f, 12.0f)
            lineTo(21.9962f, 12.2799f)
            curveTo(21.848f, 17.6735f, 17.4304f, 22.0f, 12.0f, 22.0f)
            lineTo(11.7201f, 21.9962f)
            curveTo(6.3275f, 21.8479f, 2.0f, 17.4284f, 2.0f, 12.0f)
            curveTo(2.0f, 6.476f, 6.478f, 2.0f, 12.0f, 2.0f)
            close()

            // Wave 1
            moveTo(16.0952f, 15.3971f)
            // This is the lowest band, spanning y about 13.6 to 16.8. Its upper edge arcs leftward
            // to x 6.2, and rounded ends near x 6.2 and 16.6 close it back along a lower curve.
            curveTo(13.51f, 13.9288f, 10.3409f, 13.6101f, 6.667f, 14.45f)
            lineTo(6.5701f, 14.4806f)
            curveTo(6.2919f, 14.5938f, 6.1287f, 14.8945f, 6.198f, 15.196f)
            curveTo(6.264f, 15.486f, 6.521f, 15.681f, 6.806f, 15.681f)
            lineTo(6.8751f, 15.6771f)
            lineTo(6.945f, 15.665f)
            lineTo(7.3442f, 15.5782f)
            curveTo(10.6515f, 14.8966f, 13.4713f, 15.2492f, 15.73f, 16.629f)
            lineTo(15.8203f, 16.6749f)
            curveTo(16.0978f, 16.7886f, 16.425f, 16.6875f, 16.587f, 16.422f)
            lineTo(16.6329f, 16.3317f)
            curveTo(16.7462f, 16.0542f, 16.6437f, 15.727f, 16.38f, 15.565f)
            lineTo(16.0952f, 15.3971f)
            close()

            // Wave 2
            moveTo(17.25f, 12.4487f)
            // The middle band sits between y about 10.2 and 14.2 and is a little wider than the
            // one below. It runs from x 5.7 to 17.9.
            curveTo(14.1766f, 10.6983f, 9.8348f, 10.2325f, 6.32f, 11.299f)
            lineTo(6.2211f, 11.3367f)
            curveTo(5.8727f, 11.4972f, 5.6863f, 11.8933f, 5.8f, 12.271f)
            curveTo(5.902f, 12.608f, 6.212f, 12.825f, 6.546f, 12.825f)
            lineTo(6.6215f, 12.8213f)
            curveTo(6.6721f, 12.8163f, 6.723f, 12.8063f, 6.773f, 12.791f)
            lineTo(7.1051f, 12.6963f)
            curveTo(10.2339f, 11.8604f, 14.1427f, 12.3619f, 16.738f, 13.956f)
            lineTo(16.8317f, 14.0052f)
            curveTo(17.1822f, 14.1601f, 17.6029f, 14.0355f, 17.811f, 13.7f)
            lineTo(17.8602f, 13.6061f)
            curveTo(18.0151f, 13.2549f, 17.8903f, 12.8352f, 17.553f, 12.628f)
            lineTo(17.25f, 12.4487f)
            close()

            // Wave 3
            moveTo(18.5268f, 9.0611f)
            // This is the top band, about y 6.9 to 10.9 and x 5.0 to 19.4, making it the widest of
            // the three. Thickness and width grow from bottom to top.
            curveTo(14.8053f, 7.0406f, 9.1809f, 6.8775f, 5.755f, 7.918f)
            lineTo(5.6523f, 7.9557f)
            curveTo(5.2225f, 8.1424f, 4.9927f, 8.6254f, 5.132f, 9.085f)
            curveTo(5.254f, 9.488f, 5.625f, 9.749f, 6.027f, 9.749f)
            lineTo(6.1168f, 9.7446f)
            curveTo(6.1771f, 9.7387f, 6.238f, 9.7267f, 6.298f, 9.708f)
            lineTo(6.6026f, 9.6211f)
            curveTo(9.7158f, 8.7872f, 14.796f, 9.0117f, 17.916f, 10.864f)
            lineTo(18.0204f, 10.9179f)
            curveTo(18.4456f, 11.1046f, 18.9542f, 10.9478f, 19.197f, 10.537f)
            lineTo(19.2505f, 10.4326f)
            curveTo(19.4359f, 10.0074f, 19.2808f, 9.4988f, 18.87f, 9.256f)
            lineTo(18.5268f, 9.0611f)
            close()
          }
        }
        ?.build()
    // The cache was assigned on the lines above, so the non-null assertion cannot fail on this
    // path.
    return cachedSpotify!!
  }
