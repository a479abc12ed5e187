/*
 * Builds the Headphones vector icon on the first read of the extension property on
 * AppIcons.IllustrativeStyle and stores it in a file-private cache. Later reads return the cached
 * instance. The whole glyph is one filled path of five contours in a 24 by 24 viewport, drawn with
 * the NonZero rule. The inner contours become holes because they wind opposite to the outer one.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the first getter call builds the icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * The IDE preview reads the same property, so rendering it also fills the cache.
 */
@Preview
@Composable
private fun HeadphonesPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Headphones, contentDescription = null)
    }
}

public val AppIcons.IllustrativeStyle.Headphones: ImageVector
  get() {
    // The local copy allows a smart cast to non-null, which Kotlin does not allow on a mutable
    // top-level var.
    val current = cachedIcon
    if (current != null) return current
    cachedIcon = Builder(
        name = "Headphones",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
      // Stroke is null, so the stroke settings have no effect. Alpha FF in the color makes the
      // fill opaque.
      path(
        fill = SolidColor(Color(0xFF293033)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // The outer contour runs counterclockwise on screen. It goes left along the band top from
        // 12, 1 and down the left side to y 23, rounds the cup out to x 7, and rises to y 14.5. It
        // then climbs back at x 1.5 along the band's inner edge at y 2 and mirrors on the right.
        // The band is 1 unit thick (2.0 minus 1.0).
        moveTo(12.0f, 1.0f)
        curveTo(5.5513f, 1.0f, 0.5f, 5.2056f, 0.5f, 10.5747f)
        verticalLineTo(20.5f)
        curveTo(0.5008f, 21.1628f, 0.7644f, 21.7982f, 1.2331f, 22.2669f)
        curveTo(1.7018f, 22.7356f, 2.3372f, 22.9992f, 3.0f, 23.0f)
        horizontalLineTo(4.5f)
        curveTo(5.1628f, 22.9992f, 5.7982f, 22.7356f, 6.2669f, 22.2669f)
        curveTo(6.7356f, 21.7982f, 6.9992f, 21.1628f, 7.0f, 20.5f)
        verticalLineTo(17.0f)
        curveTo(6.9992f, 16.3372f, 6.7356f, 15.7018f, 6.2669f, 15.2331f)
        curveTo(5.7982f, 14.7644f, 5.1628f, 14.5008f, 4.5f, 14.5f)
        horizontalLineTo(1.5f)
        verticalLineTo(10.5747f)
        curveTo(1.5f, 5.7666f, 6.1123f, 2.0f, 12.0f, 2.0f)
        curveTo(17.8877f, 2.0f, 22.5f, 5.7666f, 22.5f, 10.5747f)
        verticalLineTo(14.5f)
        horizontalLineTo(19.5f)
        curveTo(18.8372f, 14.5008f, 18.2018f, 14.7644f, 17.7331f, 15.2331f)
        curveTo(17.2644f, 15.7018f, 17.0008f, 16.3372f, 17.0f, 17.0f)
        verticalLineTo(20.5f)
        curveTo(17.0008f, 21.1628f, 17.2644f, 21.7982f, 17.7331f, 22.2669f)
        curveTo(18.2018f, 22.7356f, 18.8372f, 22.9992f, 19.5f, 23.0f)
        horizontalLineTo(21.0f)
        curveTo(21.6628f, 22.9992f, 22.2982f, 22.7356f, 22.7669f, 22.2669f)
        curveTo(23.2356f, 21.7982f, 23.4992f, 21.1628f, 23.5f, 20.5f)
        verticalLineTo(10.5747f)
        curveTo(23.5f, 5.2056f, 18.4487f, 1.0f, 12.0f, 1.0f)
        close()
        // This contour and the three after it each run clockwise, opposite to the outer contour.
        // NonZero winding therefore sums to zero inside them, and they are cut out. The left cup
        // holes span x 1.5 to 3.5 and 4.5 to 6.0, leaving a filled strip 1 unit wide between them.
        moveTo(1.5f, 20.5f)
        verticalLineTo(15.5f)
        horizontalLineTo(3.5f)
        verticalLineTo(22.0f)
        horizontalLineTo(3.0f)
        curveTo(2.6023f, 21.9996f, 2.221f, 21.8414f, 1.9398f, 21.5602f)
        curveTo(1.6586f, 21.279f, 1.5004f, 20.8977f, 1.5f, 20.5f)
        close()
        moveTo(6.0f, 17.0f)
        verticalLineTo(20.5f)
        curveTo(5.9996f, 20.8977f, 5.8414f, 21.279f, 5.5602f, 21.5602f)
        curveTo(5.279f, 21.8414f, 4.8977f, 21.9996f, 4.5f, 22.0f)
        verticalLineTo(15.5f)
        curveTo(4.8977f, 15.5004f, 5.279f, 15.6586f, 5.5602f, 15.9398f)
        curveTo(5.8414f, 16.221f, 5.9996f, 16.6023f, 6.0f, 17.0f)
        close()
        // The right cup holes mirror the left ones, spanning x 18.0 to 19.5 and 20.5 to 22.5 with
        // a filled strip from 19.5 to 20.5.
        moveTo(18.0f, 20.5f)
        verticalLineTo(17.0f)
        curveTo(18.0004f, 16.6023f, 18.1586f, 16.221f, 18.4398f, 15.9398f)
        curveTo(18.721f, 15.6586f, 19.1023f, 15.5004f, 19.5f, 15.5f)
        verticalLineTo(22.0f)
        curveTo(19.1023f, 21.9996f, 18.721f, 21.8414f, 18.4398f, 21.5602f)
        curveTo(18.1586f, 21.279f, 18.0004f, 20.8977f, 18.0f, 20.5f)
        close()
        moveTo(22.5f, 20.5f)
        curveTo(22.4996f, 20.8977f, 22.3414f, 21.279f, 22.0602f, 21.5602f)
        curveTo(21.779f, 21.8414f, 21.3977f, 21.9996f, 21.0f, 22.0f)
        horizontalLineTo(20.5f)
        verticalLineTo(15.5f)
        horizontalLineTo(22.5f)
        verticalLineTo(20.5f)
        close()
      }
    }.build()
    // Non-null, because the line above just stored the build result.
    return cachedIcon!!
  }
