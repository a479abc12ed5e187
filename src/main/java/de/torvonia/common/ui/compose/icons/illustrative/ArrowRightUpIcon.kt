/*
 * Provides an up-right arrow as a vector on AppIcons.IllustrativeStyle, plus a preview of it. The
 * getter builds the vector on first read, keeps it in the file-level cache and returns that same
 * instance on later reads.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cacheArrowRightUpIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.ArrowRightUp: ImageVector
  get() {
    // A stored vector is returned at once, so the builder below runs only while the cache is
    // empty.
    cacheArrowRightUpIcon?.let { return it }
    val newIcon = ImageVector.Builder(
      name = "ArrowRightUp",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
    ).apply {
      path(
        fill = SolidColor(Color(0xFF293033)),
        pathFillType = NonZero
      ) {
        moveTo(19.6768f, 3.8232f)
        lineTo(7.1768f, 3.8242f)
        verticalLineTo(4.8242f)
        lineTo(18.4697f, 4.8233f)
        // The diagonal shaft runs from (3.8232, 19.4707) to (4.5303, 20.1777), a step of 0.7071 on
        // each axis, which makes the stroke one unit wide.
        lineTo(3.8232f, 19.4707f)
        lineTo(4.5303f, 20.1777f)
        lineTo(19.1768f, 5.5303f)
        verticalLineTo(16.8242f)
        horizontalLineTo(20.1768f)
        verticalLineTo(4.3232f)
        // These two curves round the top-right corner and end back at the start point before
        // close().
        curveTo(20.1767f, 4.1906f, 20.1241f, 4.0635f, 20.0303f, 3.9697f)
        curveTo(19.9365f, 3.876f, 19.8094f, 3.8233f, 19.6768f, 3.8232f)
        close()
      }
    }.build()

    cacheArrowRightUpIcon = newIcon
    return newIcon
  }

@Preview
@Composable
private fun ArrowRightUpPreview(): Unit = Surface {
  Icon(
    imageVector = AppIcons.IllustrativeStyle.ArrowRightUp,
    contentDescription = null,
  )
}
