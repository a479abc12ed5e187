/*
 * Defines a cached ImageVector extension property on AppIcons.FilledStyle and a tooling preview
 * that draws it. The getter builds a 24 by 24 viewport icon from two filled paths in one solid
 * dark colour and stores it in the file-private cache, which is the only state it keeps. Because
 * the default size is 24dp, one viewport unit maps to one dp when no size is imposed. The preview
 * reads the property like any caller, so it shares the same cached instance.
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
 * Built on the first read of AppIcons.FilledStyle.AokServices and reused for every later read.
 */
private var cachedAokServices: ImageVector? = null

@Preview
@Composable
private fun AokServicesPreview() {
  // The preview wraps the icon in a Surface and gives it a text description, so tooling renders it
  // on a themed background.
  Surface { Icon(imageVector = AppIcons.FilledStyle.AokServices, contentDescription = "AokServices") }
}

val AppIcons.FilledStyle.AokServices: ImageVector
  get() {
    // The null check makes every read after the first return the same instance without rebuilding
    // the vector.
    if (cachedAokServices != null) return cachedAokServices!!
    cachedAokServices =
        ImageVector.Builder(
          name = "AokServices",
          defaultWidth = 24.0.dp,
          defaultHeight = 24.0.dp,
          viewportWidth = 24.0f,
          viewportHeight = 24.0f
        )
        .apply {
          // Layer 1: plus sign
          path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
          ) {
            // Tracing from (11, 9) through twelve edges gives a cross centred at (12, 5), eight
            // units across each way, with arms two units thick. It covers y 1 to 9 only.
            moveTo(11.0f, 9.0f)
            verticalLineTo(6.0f)
            horizontalLineTo(8.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(11.0f)
            verticalLineTo(1.0f)
            horizontalLineTo(13.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(16.0f)
            verticalLineTo(6.0f)
            horizontalLineTo(13.0f)
            verticalLineTo(9.0f)
            horizontalLineTo(11.0f)
            close()
          }
          // Layer 2
          path(
            fill = SolidColor(Color(0xFF293033)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
          ) {
            // This outline lies between y about 10.2 and 23, and x from 1 to about 23. It
            // therefore never overlaps the cross, so NonZero filling of two separate paths just
            // paints both shapes. It opens with straight edges on the left, including x = 1 from y
            // 12.95 down to 21.97, and rounds its right end with cubic curves.
            moveTo(8.4714f, 10.3524f)
            lineTo(4.5f, 13.0f)
            lineTo(1.0f, 12.9544f)
            verticalLineTo(21.9689f)
            horizontalLineTo(5.219f)
            lineTo(10.7262f, 22.9511f)
            curveTo(10.9053f, 22.9831f, 11.0854f, 22.9672f, 11.2553f, 22.9021f)
            curveTo(12.5756f, 22.3955f, 18.6596f, 20.0595f, 21.0544f, 19.1072f)
            curveTo(22.3442f, 18.6048f, 22.9915f, 17.1285f, 22.5f, 15.8098f)
            curveTo(22.0085f, 14.4911f, 20.5645f, 13.8294f, 19.2746f, 14.3319f)
            curveTo(18.0257f, 14.8552f, 14.3045f, 16.0754f, 13.2697f, 16.4124f)
            curveTo(13.0917f, 16.4704f, 12.9038f, 16.4759f, 12.7222f, 16.4306f)
            lineTo(9.0f, 15.5f)
            lineTo(9.5f, 13.75f)
            lineTo(12.4988f, 14.583f)
            curveTo(13.34f, 14.8167f, 14.2166f, 14.3501f, 14.4927f, 13.5219f)
            curveTo(14.7746f, 12.6761f, 14.3298f, 11.7607f, 13.4881f, 11.4667f)
            curveTo(12.2787f, 11.0442f, 10.6232f, 10.4761f, 9.6117f, 10.171f)
            curveTo(9.2239f, 10.054f, 8.8084f, 10.1277f, 8.4714f, 10.3524f)
            close()
          }
        }
        ?.build()
    // The non-null assertion holds here because the cache was assigned from build() on the line
    // above.
    return cachedAokServices!!
  }
