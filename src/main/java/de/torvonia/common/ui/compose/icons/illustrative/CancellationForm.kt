/*
 * Defines the CancellationForm icon as an extension property on IllustrativeStyle, building its
 * vector drawing on the first read and caching it in a private top-level variable. The getter
 * fills a 24 by 24 viewport with six solid paths of one dark color: three bars, a page frame open
 * at its lower right, a ring and a cross inside the ring. Later reads return that same ImageVector
 * instance, so the preview and every other reader share one object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

val IllustrativeStyle.CancellationForm: ImageVector
  get() {
    // Returns the cached vector when one exists; the !! is required because Kotlin will not smart
    // cast a mutable top-level property after a null check.
    if (_cancellationForm != null) {
      return _cancellationForm!!
    }
    // The viewport equals the 24 dp default size, so one path unit is one dp when the icon is
    // drawn unscaled.
    _cancellationForm = Builder(name = "CancellationForm", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Every path is fill-only with a null stroke, so the stroke width, cap, join and miter
      // arguments have no visible effect.
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // A 10 by 1 bar from x 5 to 15 and y 7 to 8, the widest of three stacked bars.
        moveTo(15.0f, 7.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(8.0f)
        horizontalLineTo(15.0f)
        verticalLineTo(7.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The second bar is 6 units wide and starts 3.5 units below the first.
        moveTo(11.0f, 10.5f)
        horizontalLineTo(5.0f)
        verticalLineTo(11.5f)
        horizontalLineTo(11.0f)
        verticalLineTo(10.5f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The third bar is 4 units wide and ends at x 9, left of the ring, whose leftmost point is
        // x 11.5.
        moveTo(9.0f, 14.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(9.0f)
        verticalLineTo(14.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // Traces a frame one unit thick as a single closed outline: first the inner edge with
        // corner radius 1.5, then the outer edge with radius 2.5. The right side stops at y 11 and
        // the bottom at x 12, which leaves the lower right corner open for the ring.
        moveTo(2.5f, 21.0f)
        verticalLineTo(3.0f)
        curveTo(2.5004f, 2.6023f, 2.6586f, 2.221f, 2.9398f, 1.9398f)
        curveTo(3.221f, 1.6586f, 3.6023f, 1.5004f, 4.0f, 1.5f)
        horizontalLineTo(16.0f)
        curveTo(16.3977f, 1.5004f, 16.779f, 1.6586f, 17.0602f, 1.9398f)
        curveTo(17.3414f, 2.221f, 17.4996f, 2.6023f, 17.5f, 3.0f)
        verticalLineTo(11.0f)
        horizontalLineTo(18.5f)
        verticalLineTo(3.0f)
        curveTo(18.4992f, 2.3372f, 18.2356f, 1.7018f, 17.7669f, 1.2331f)
        curveTo(17.2982f, 0.7644f, 16.6628f, 0.5008f, 16.0f, 0.5f)
        horizontalLineTo(4.0f)
        curveTo(3.3372f, 0.5008f, 2.7018f, 0.7644f, 2.2331f, 1.2331f)
        curveTo(1.7644f, 1.7018f, 1.5008f, 2.3372f, 1.5f, 3.0f)
        verticalLineTo(21.0f)
        curveTo(1.5008f, 21.6628f, 1.7644f, 22.2982f, 2.2331f, 22.7669f)
        curveTo(2.7018f, 23.2356f, 3.3372f, 23.4992f, 4.0f, 23.5f)
        horizontalLineTo(12.0f)
        verticalLineTo(22.5f)
        horizontalLineTo(4.0f)
        curveTo(3.6023f, 22.4996f, 3.221f, 22.3414f, 2.9398f, 22.0602f)
        curveTo(2.6586f, 21.779f, 2.5004f, 21.3977f, 2.5f, 21.0f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // The outer circle has radius 5.5 around (17, 18.0027) and runs top, left, bottom, right.
        moveTo(17.0f, 12.5027f)
        curveTo(15.9122f, 12.5027f, 14.8488f, 12.8253f, 13.9444f, 13.4296f)
        curveTo(13.0399f, 14.034f, 12.3349f, 14.8929f, 11.9187f, 15.8979f)
        curveTo(11.5024f, 16.9029f, 11.3935f, 18.0088f, 11.6057f, 19.0757f)
        curveTo(11.8179f, 20.1426f, 12.3417f, 21.1226f, 13.1109f, 21.8918f)
        curveTo(13.8801f, 22.661f, 14.8601f, 23.1848f, 15.927f, 23.397f)
        curveTo(16.9939f, 23.6092f, 18.0998f, 23.5003f, 19.1048f, 23.084f)
        curveTo(20.1098f, 22.6677f, 20.9687f, 21.9628f, 21.5731f, 21.0583f)
        curveTo(22.1774f, 20.1539f, 22.5f, 19.0905f, 22.5f, 18.0027f)
        curveTo(22.4984f, 16.5445f, 21.9184f, 15.1465f, 20.8873f, 14.1154f)
        curveTo(19.8562f, 13.0843f, 18.4582f, 12.5043f, 17.0f, 12.5027f)
        close()
        // The inner circle has radius 4.5 and runs the opposite way. Under NonZero filling the two
        // windings cancel inside it, so only the one-unit band is filled; if both circles ran the
        // same way, a solid disc would be drawn.
        moveTo(17.0f, 22.5027f)
        curveTo(16.11f, 22.5027f, 15.24f, 22.2388f, 14.4999f, 21.7443f)
        curveTo(13.7599f, 21.2498f, 13.1831f, 20.547f, 12.8425f, 19.7248f)
        curveTo(12.5019f, 18.9025f, 12.4128f, 17.9977f, 12.5865f, 17.1248f)
        curveTo(12.7601f, 16.2519f, 13.1887f, 15.45f, 13.818f, 14.8207f)
        curveTo(14.4474f, 14.1914f, 15.2492f, 13.7628f, 16.1221f, 13.5892f)
        curveTo(16.995f, 13.4155f, 17.8998f, 13.5046f, 18.7221f, 13.8452f)
        curveTo(19.5443f, 14.1858f, 20.2471f, 14.7626f, 20.7416f, 15.5026f)
        curveTo(21.2361f, 16.2426f, 21.5f, 17.1127f, 21.5f, 18.0027f)
        curveTo(21.4987f, 19.1957f, 21.0241f, 20.3396f, 20.1805f, 21.1832f)
        curveTo(19.3369f, 22.0268f, 18.1931f, 22.5013f, 17.0f, 22.5027f)
        close()
      }
      path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = NonZero) {
        // A twelve-vertex cross centered near (17, 18.0024). Each notch sits 0.707 from the
        // center, so the diagonal arms are one unit wide, and they fit inside the ring's 4.5
        // radius.
        moveTo(18.3965f, 15.8989f)
        lineTo(17.0f, 17.2954f)
        lineTo(15.6035f, 15.8989f)
        lineTo(14.8965f, 16.6059f)
        lineTo(16.293f, 18.0024f)
        lineTo(14.8965f, 19.3989f)
        lineTo(15.6035f, 20.1059f)
        lineTo(17.0f, 18.7094f)
        lineTo(18.3965f, 20.1059f)
        lineTo(19.1035f, 19.3989f)
        lineTo(17.707f, 18.0024f)
        lineTo(19.1035f, 16.6059f)
        lineTo(18.3965f, 15.8989f)
        close()
      }
    }
        .build()
    return _cancellationForm!!
  }

/**
 * A preview that draws the icon on a Material Surface at its default size.
 */
@Preview
@Composable
private fun CancellationFormPreview() {
  Surface {
    Icon(imageVector = IllustrativeStyle.CancellationForm, contentDescription = null)
  }
}

// Built once on first access, then reused.
private var _cancellationForm: ImageVector? = null
