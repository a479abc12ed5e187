/*
 * Builds the outlined downward chevron as an ImageVector on AppIcons.OutlinedStyle. The first read
 * draws one filled path on a 24 by 24 viewport and stores the result in a file-private field, and
 * later reads return that stored instance. A preview composable shows it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.ArrowDown: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast after the null check, so the cached
        // value is read again with !!.
        if (_ArrowDown != null) {
            return _ArrowDown!!
        }
        // The viewport and the default size both measure 24, so one path unit draws as one dp at
        // the default size.
        _ArrowDown =
                Builder(name = "ArrowDown", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                    path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                            0.0f,
                            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                            pathFillType = EvenOdd) {
                        // Single closed contour: the tip is at (11.9965, 17), the arms reach x 2
                        // and x 22 at y 8.4216, and the inner tip at (11.9965, 15.0392) makes the
                        // stroke about 2 units thick.
                        moveTo(11.9965f, 17.0f)
                        curveTo(11.5009f, 17.0f, 11.0063f, 16.8196f, 10.6207f, 16.4608f)
                        lineTo(2.0f, 8.4216f)
                        lineTo(3.3768f, 7.0f)
                        lineTo(11.9965f, 15.0392f)
                        lineTo(20.6242f, 7.0f)
                        lineTo(22.0f, 8.4216f)
                        lineTo(13.3723f, 16.4608f)
                        curveTo(12.9867f, 16.8196f, 12.4921f, 17.0f, 11.9965f, 17.0f)
                        close()
                    }
                }.build()
        return _ArrowDown!!
    }

private var _ArrowDown: ImageVector? = null

@Preview
@Composable
private fun ArrowDownPreview() {
  Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowDown, contentDescription = null)
  }
}
