/*
 * Builds the DocumentsSubmitCamera vector icon once and serves it through an extension property on
 * AppIcons.IllustrativeStyle. The first read of the property assembles an ImageVector from six
 * filled paths in a 24 by 24 viewport and stores it in the file-private cache. Every later read
 * returns that stored instance without rebuilding it. The preview composable only reads the
 * property, so it goes through the same cache.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built icon and stays null until the property getter runs for the first time. It is
 * private to this file, so the same name in other icon files does not clash.
 */
private var cachedIcon: ImageVector? = null

/**
 * Shows the icon inside a Surface for the IDE preview. contentDescription is null, so no
 * accessibility label is attached.
 */
@Preview
@Composable
private fun DocumentsSubmitCameraPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.DocumentsSubmitCamera, contentDescription = null)
    }
}

public val AppIcons.IllustrativeStyle.DocumentsSubmitCamera: ImageVector
  get() {
    // Copying the cache into a local val lets the null check smart-cast it, which Kotlin does not
    // allow on a mutable top-level var.
    val current = cachedIcon
    if (current != null) return current
    // The viewport matches the 24dp default size, so one path unit is one dp when the icon is
    // drawn at that size.
    cachedIcon = Builder(
        name = "DocumentsSubmitCamera",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
      // An untransformed group holds all six paths. Each uses the same opaque fill (alpha byte FF)
      // and stroke null, so the stroke settings have no visible effect and only fills are drawn.
      group {
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = NonZero,
        ) {
          // A single closed contour traces a rounded frame 0.9375 wide (14.5312 minus 13.5938). It
          // runs down the outer left edge only to y 7.875 and back up the inner edge, around the
          // inner corners, then down the inner right edge to 13.4062. It reaches the outer bottom
          // edge (13.4062 to 14.3438) only between x 21.375 and 21.9375, so the frame's lower left
          // stays open.
          moveTo(15.1875f, 0.6563f)
          curveTo(14.3073f, 0.6563f, 13.5938f, 1.3698f, 13.5938f, 2.25f)
          verticalLineTo(7.875f)
          horizontalLineTo(14.5312f)
          verticalLineTo(2.25f)
          curveTo(14.5312f, 1.8876f, 14.8251f, 1.5938f, 15.1875f, 1.5938f)
          horizontalLineTo(21.9375f)
          curveTo(22.2999f, 1.5938f, 22.5938f, 1.8876f, 22.5938f, 2.25f)
          verticalLineTo(12.75f)
          curveTo(22.5938f, 13.1124f, 22.2999f, 13.4062f, 21.9375f, 13.4062f)
          horizontalLineTo(21.375f)
          verticalLineTo(14.3438f)
          horizontalLineTo(21.9375f)
          curveTo(22.8177f, 14.3438f, 23.5312f, 13.6302f, 23.5312f, 12.75f)
          verticalLineTo(2.25f)
          curveTo(23.5312f, 1.3698f, 22.8177f, 0.6563f, 21.9375f, 0.6563f)
          horizontalLineTo(15.1875f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = NonZero,
        ) {
          // Filled bar from x 15.75 to 21.375, 0.9375 high, sitting inside the frame.
          moveTo(15.75f, 6.0f)
          horizontalLineTo(21.375f)
          verticalLineTo(5.0625f)
          horizontalLineTo(15.75f)
          verticalLineTo(6.0f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = EvenOdd,
        ) {
          // Even-odd fill turns the second circle into a hole. Both circles are centred at
          // 10.6875, 16.6875, with outer radius 3.9375 (14.625 minus 10.6875) and inner radius 3.0
          // (13.6875 minus 10.6875). Only a band 0.9375 wide is filled.
          moveTo(10.6875f, 20.625f)
          curveTo(12.8621f, 20.625f, 14.625f, 18.8621f, 14.625f, 16.6875f)
          curveTo(14.625f, 14.5129f, 12.8621f, 12.75f, 10.6875f, 12.75f)
          curveTo(8.5129f, 12.75f, 6.75f, 14.5129f, 6.75f, 16.6875f)
          curveTo(6.75f, 18.8621f, 8.5129f, 20.625f, 10.6875f, 20.625f)
          close()
          // Inner circle of the ring, drawn as four quarter curves like the outer one.
          moveTo(13.6875f, 16.6875f)
          curveTo(13.6875f, 18.3444f, 12.3444f, 19.6875f, 10.6875f, 19.6875f)
          curveTo(9.0307f, 19.6875f, 7.6875f, 18.3444f, 7.6875f, 16.6875f)
          curveTo(7.6875f, 15.0306f, 9.0307f, 13.6875f, 10.6875f, 13.6875f)
          curveTo(12.3444f, 13.6875f, 13.6875f, 15.0306f, 13.6875f, 16.6875f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = EvenOdd,
        ) {
          // Same ring construction on a smaller scale, centred at 16.3125, 14.0625. The outer
          // radius is 1.3125 (17.625 minus 16.3125) and the inner radius is 0.375 (16.6875 minus
          // 16.3125).
          moveTo(17.625f, 14.0625f)
          curveTo(17.625f, 14.7874f, 17.0374f, 15.375f, 16.3125f, 15.375f)
          curveTo(15.5876f, 15.375f, 15.0f, 14.7874f, 15.0f, 14.0625f)
          curveTo(15.0f, 13.3376f, 15.5876f, 12.75f, 16.3125f, 12.75f)
          curveTo(17.0374f, 12.75f, 17.625f, 13.3376f, 17.625f, 14.0625f)
          close()
          moveTo(16.3125f, 14.4375f)
          curveTo(16.5196f, 14.4375f, 16.6875f, 14.2696f, 16.6875f, 14.0625f)
          curveTo(16.6875f, 13.8554f, 16.5196f, 13.6875f, 16.3125f, 13.6875f)
          curveTo(16.1054f, 13.6875f, 15.9375f, 13.8554f, 15.9375f, 14.0625f)
          curveTo(15.9375f, 14.2696f, 16.1054f, 14.4375f, 16.3125f, 14.4375f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = EvenOdd,
        ) {
          // Outer contour of a rounded body whose top edge steps up from y 10.2952 to 9.0 between
          // x 5.0166 and 16.1963. Corners are rounded with pairs of cubic curves.
          moveTo(5.0166f, 10.2952f)
          lineTo(7.285f, 9.0f)
          horizontalLineTo(13.928f)
          lineTo(16.1963f, 10.2952f)
          horizontalLineTo(18.4647f)
          curveTo(19.0374f, 10.2958f, 19.5865f, 10.5235f, 19.9915f, 10.9283f)
          curveTo(20.3965f, 11.3331f, 20.6243f, 11.8819f, 20.625f, 12.4543f)
          verticalLineTo(21.0909f)
          curveTo(20.6243f, 21.6633f, 20.3965f, 22.2121f, 19.9915f, 22.6169f)
          curveTo(19.5865f, 23.0216f, 19.0374f, 23.2493f, 18.4647f, 23.25f)
          horizontalLineTo(2.9103f)
          curveTo(2.3376f, 23.2493f, 1.7885f, 23.0216f, 1.3835f, 22.6169f)
          curveTo(0.9785f, 22.2121f, 0.7507f, 21.6633f, 0.75f, 21.0909f)
          verticalLineTo(12.4543f)
          curveTo(0.7507f, 11.8819f, 0.9785f, 11.3331f, 1.3835f, 10.9283f)
          curveTo(1.7885f, 10.5235f, 2.3376f, 10.2958f, 2.9103f, 10.2952f)
          horizontalLineTo(5.0166f)
          close()
          // The inner contour repeats the body inset by 0.9375 on each side (0.75 to 1.6875, 23.25
          // to 22.3125, 9.0 to 9.9375). Even-odd fill therefore leaves only that border.
          moveTo(2.9109f, 11.2327f)
          horizontalLineTo(5.2654f)
          lineTo(7.5338f, 9.9375f)
          horizontalLineTo(13.6792f)
          lineTo(15.9475f, 11.2327f)
          horizontalLineTo(18.4641f)
          curveTo(18.7886f, 11.2332f, 19.0995f, 11.3622f, 19.3288f, 11.5914f)
          curveTo(19.5582f, 11.8207f, 19.6871f, 12.1314f, 19.6875f, 12.4554f)
          verticalLineTo(21.0898f)
          curveTo(19.6871f, 21.4138f, 19.5582f, 21.7245f, 19.3288f, 21.9538f)
          curveTo(19.0994f, 22.183f, 18.7882f, 22.3121f, 18.4636f, 22.3125f)
          horizontalLineTo(2.9114f)
          curveTo(2.5868f, 22.3121f, 2.2756f, 22.183f, 2.0462f, 21.9538f)
          curveTo(1.8169f, 21.7246f, 1.688f, 21.4141f, 1.6875f, 21.0902f)
          verticalLineTo(12.455f)
          curveTo(1.688f, 12.1311f, 1.8169f, 11.8206f, 2.0462f, 11.5914f)
          curveTo(2.2755f, 11.3622f, 2.5864f, 11.2332f, 2.9109f, 11.2327f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF293033)),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = NonZero,
        ) {
          // Second bar with the same 5.625 by 0.9375 size as the first, placed 1.3125 lower
          // (7.3125 minus 6.0).
          moveTo(21.375f, 8.25f)
          horizontalLineTo(15.75f)
          verticalLineTo(7.3125f)
          horizontalLineTo(21.375f)
          verticalLineTo(8.25f)
          close()
        }
      }
    }.build()
    // The !! cannot throw here, because the line above just stored a non-null built vector.
    return cachedIcon!!
  }
