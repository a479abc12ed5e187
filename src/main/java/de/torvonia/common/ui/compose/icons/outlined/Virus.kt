/*
 * Defines the outlined Virus icon as a 24 dp vector with one even-odd filled path, built on the
 * first getter read and cached in a private file variable for every later read; the private
 * preview draws it in a Surface through that getter.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.Virus: ImageVector
  get() {
    if (_virus != null) {
      return _virus!!
    }
    _virus = ImageVector.Builder(
        name = "Virus",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
        // EvenOdd matters here: the second contour lies wholly inside the first, so its area is
        // crossed twice and left empty, cutting a round hole in the body.
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.EvenOdd,
        ) {
          // The first contour outlines the body with six capped spikes: a stem and crossbar at top
          // and bottom, the bars spanning x 10 to 14 at y 2 to 4 and 20 to 22, plus four diagonal
          // arms each ending in a short bar, linked by curves along the body's edge.
          moveTo(14.0001f, 2.0f)
          verticalLineTo(4.0f)
          horizontalLineTo(13.0001f)
          lineTo(13.0004f, 6.083f)
          curveTo(14.2032f, 6.2849f, 15.2847f, 6.8446f, 16.1315f, 7.649f)
          lineTo(17.7905f, 6.3906f)
          lineTo(17.1856f, 5.5882f)
          lineTo(18.7828f, 4.3846f)
          lineTo(19.3846f, 5.1832f)
          lineTo(19.6895f, 5.5876f)
          lineTo(21.1901f, 7.5791f)
          lineTo(19.5928f, 8.7828f)
          lineTo(18.9935f, 7.9876f)
          lineTo(17.3327f, 9.2471f)
          // These curves reach x 18 at y 12, the body's right edge; with the left edge at x 6, the
          // outer body spans 12 units around the centre.
          curveTo(17.7592f, 10.0716f, 18.0001f, 11.0077f, 18.0001f, 12.0f)
          curveTo(18.0001f, 13.0957f, 17.7064f, 14.1229f, 17.1934f, 15.007f)
          lineTo(19.9195f, 17.1366f)
          lineTo(20.5355f, 16.3493f)
          lineTo(22.1115f, 17.5806f)
          lineTo(21.4959f, 18.3686f)
          lineTo(20.2645f, 19.9446f)
          lineTo(19.6489f, 20.7326f)
          lineTo(18.0729f, 19.5013f)
          lineTo(18.6885f, 18.7126f)
          lineTo(15.9158f, 16.5463f)
          curveTo(15.1042f, 17.2459f, 14.1034f, 17.7319f, 13.0004f, 17.917f)
          lineTo(13.0001f, 20.0f)
          horizontalLineTo(14.0001f)
          verticalLineTo(22.0f)
          horizontalLineTo(10.0001f)
          verticalLineTo(20.0f)
          lineTo(11.0001f, 19.999f)
          lineTo(10.9998f, 17.917f)
          curveTo(9.8008f, 17.7158f, 8.7224f, 17.1589f, 7.8767f, 16.3587f)
          lineTo(6.2121f, 17.6124f)
          lineTo(6.8147f, 18.4118f)
          lineTo(5.2174f, 19.6154f)
          lineTo(4.6156f, 18.8168f)
          lineTo(3.4119f, 17.2195f)
          lineTo(3.4121f, 17.2184f)
          lineTo(2.8101f, 16.4209f)
          lineTo(4.4074f, 15.2172f)
          lineTo(5.0091f, 16.0154f)
          lineTo(6.6727f, 14.763f)
          curveTo(6.243f, 13.936f, 6.0001f, 12.9964f, 6.0001f, 12.0f)
          curveTo(6.0001f, 10.9043f, 6.2938f, 9.8771f, 6.8068f, 8.993f)
          lineTo(4.0797f, 6.8624f)
          lineTo(3.4647f, 7.6507f)
          lineTo(1.8887f, 6.4194f)
          lineTo(2.5043f, 5.6314f)
          lineTo(3.7357f, 4.0554f)
          lineTo(4.3513f, 3.2674f)
          lineTo(5.9273f, 4.4987f)
          lineTo(5.3107f, 5.2864f)
          lineTo(8.0853f, 7.453f)
          curveTo(8.8967f, 6.7538f, 9.8972f, 6.2681f, 10.9998f, 6.083f)
          lineTo(11.0001f, 4.001f)
          lineTo(10.0001f, 4.0f)
          verticalLineTo(2.0f)
          horizontalLineTo(14.0001f)
          close()
          // The hole is a circle of radius 4 about 12, 12, drawn as four cubic quarter arcs; in
          // the first arc the control point 9.791 sits 2.209 from the end, about 0.552 times the
          // radius, the usual circle fit.
          moveTo(12.0001f, 8.0f)
          curveTo(9.791f, 8.0f, 8.0001f, 9.7909f, 8.0001f, 12.0f)
          curveTo(8.0001f, 14.2091f, 9.791f, 16.0f, 12.0001f, 16.0f)
          curveTo(14.2092f, 16.0f, 16.0001f, 14.2091f, 16.0001f, 12.0f)
          curveTo(16.0001f, 9.7909f, 14.2092f, 8.0f, 12.0001f, 8.0f)
          close()
        }
      }
      .build()
    // The assertion holds because the builder result was stored just above.
    return _virus!!
  }

// Built once on first access, then reused.
private var _virus: ImageVector? = null

@Preview
@Composable
private fun VirusPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.Virus, contentDescription = null)
  }
}
