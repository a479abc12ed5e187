/*
 * Defines an outlined icon of a folder with a downward arrow as an ImageVector extension on
 * AppIcons.OutlinedStyle, plus a preview composable that renders it. The getter builds the vector
 * from two filled subpaths on first access, stores it in the file-private cachedIcon and returns
 * that same instance on later reads. When drawn through Icon, as the preview does, Icon's tint
 * replaces the path's fixed fill colour, and that tint defaults to the surrounding content colour.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

/**
 * Holds the built vector after the getter's first read and is null until then. Because it is
 * private at file level, it is separate from the identically named variables in the other icon
 * files.
 */
private var cachedIcon: ImageVector? = null

/**
 * For Android Studio preview only. Surface supplies the content colour that Icon uses as its
 * default tint, and contentDescription = null leaves the icon without an accessibility label.
 */
@Composable
@Preview
private fun FolderDownloadPreview(): Unit = Surface {
    Icon(imageVector = AppIcons.OutlinedStyle.FolderDownload, contentDescription = null)
}

/**
 * @suppress
 */
@Suppress("ObjectPropertyName")
public val AppIcons.OutlinedStyle.FolderDownload: ImageVector
  get() {
    // A non-null value means an earlier read already built the vector, so the same instance is
    // returned without rebuilding it.
    if (cachedIcon != null) return cachedIcon!!
    // The 24 dp default size matches the 24 by 24 viewport, so one path unit is one dp at default
    // size. stroke is null, so the width, cap, join and miter arguments have no visible effect and
    // the shape is fill only.
    cachedIcon = ImageVector.Builder(name = "FolderDownload", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).path(fill =
        SolidColor(Color(4280889395)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
          // First subpath is the arrow. A 2-unit shaft runs down from y = 10 between x 11 and 13,
          // the head's arms slant out to x 7.34 and 16.75, and the curve rounds the tip near (12,
          // 22). The left side then climbs back up, and the top edge plus close() return to the
          // start.
          moveTo(12.9963f, 10.0f)
          lineTo(12.9958f, 18.789f)
          lineTo(15.3358f, 16.45f)
          lineTo(16.75f, 17.8642f)
          lineTo(13.1036f, 21.5107f)
          curveTo(12.5544f, 22.0598f, 11.6853f, 22.0942f, 11.0962f, 21.6136f)
          lineTo(10.9822f, 21.5107f)
          lineTo(7.3358f, 17.8642f)
          lineTo(8.75f, 16.45f)
          lineTo(10.9998f, 18.699f)
          lineTo(11.0f, 10.0f)
          horizontalLineTo(12.9963f)
          close()
          // Second subpath is the folder, drawn as one closed 2-unit band. It walks the outer edge
          // clockwise from the tab at (8.5, 2), steps inward at x 18.5 between y 17 and 15,
          // follows the inner edge back round, then steps out again at x 5.5. This leaves the
          // bottom edge open between x 5.5 and 18.5, where the arrow passes through.
          moveTo(8.5f, 2.0f)
          lineTo(12.0f, 4.5f)
          horizontalLineTo(19.0f)
          curveTo(20.6569f, 4.5f, 22.0f, 5.8432f, 22.0f, 7.5f)
          verticalLineTo(14.0f)
          curveTo(22.0f, 15.6569f, 20.6569f, 17.0f, 19.0f, 17.0f)
          horizontalLineTo(18.5f)
          verticalLineTo(15.0f)
          horizontalLineTo(19.0f)
          curveTo(19.5128f, 15.0f, 19.9355f, 14.614f, 19.9933f, 14.1166f)
          lineTo(20.0f, 14.0f)
          verticalLineTo(7.5f)
          curveTo(20.0f, 6.9872f, 19.614f, 6.5645f, 19.1166f, 6.5067f)
          lineTo(19.0f, 6.5f)
          horizontalLineTo(11.3591f)
          lineTo(7.859f, 4.0f)
          horizontalLineTo(5.0f)
          curveTo(4.4872f, 4.0f, 4.0645f, 4.386f, 4.0067f, 4.8834f)
          lineTo(4.0f, 5.0f)
          verticalLineTo(14.0f)
          curveTo(4.0f, 14.5128f, 4.386f, 14.9355f, 4.8834f, 14.9933f)
          lineTo(5.0f, 15.0f)
          horizontalLineTo(5.5f)
          verticalLineTo(17.0f)
          horizontalLineTo(5.0f)
          curveTo(3.3431f, 17.0f, 2.0f, 15.6569f, 2.0f, 14.0f)
          verticalLineTo(5.0f)
          curveTo(2.0f, 3.3431f, 3.3431f, 2.0f, 5.0f, 2.0f)
          horizontalLineTo(8.5f)
          close()
        }
        .build()
    // cachedIcon was given a non-null vector just above, and nothing in this file sets it back to
    // null.
    return cachedIcon!!
  }
