/*
 * Defines the outlined MoneyPig icon as a 24 by 24 vector image, cached in a file-level variable
 * after its first build through an extension property on AppIcons.OutlinedStyle. Its one path uses
 * EvenOdd filling, so nesting alone decides what is painted: an outer outline, an inner outline
 * that empties the middle, and a short bar inside that is painted again. A private composable
 * previews it in a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun renderPreview(
                  ) {
        Surface {
            Icon(
                imageVector = AppIcons.OutlinedStyle.MoneyPig,
                contentDescription = null
            )
        }
}

// Cached after the first build.
private var _MoneyPig: ImageVector? = null

/**
 * The getter returns the cached instance when there is one; otherwise it builds, stores and
 * returns a new one.
 */
val AppIcons.OutlinedStyle.MoneyPig: ImageVector
    get() {
        if (_MoneyPig != null) {
            return _MoneyPig!!
        }
        _MoneyPig = Builder(
            name = "MoneyPig",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd example: a point in the band between the outer and inner contours lies
            // inside one contour and is painted. A point in the open middle lies inside two and is
            // left clear, and a point on the inner bar lies inside three and is painted.
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = EvenOdd
            ) {
                moveTo(6.5f, 3.0f)
                // Both control points lie on the straight line from (6.5,3) to (10.35,4.6533). For
                // example, at x 9.0663 the slope of about 0.4294 gives y 4.1022, so this curve
                // draws a straight edge.
                curveTo(9.0663f, 4.1022f, 10.35f, 4.6533f, 10.35f, 4.6533f)
                curveTo(11.2905f, 4.4267f, 12.3806f, 4.3156f, 13.1572f, 4.3156f)
                curveTo(18.5934f, 4.3156f, 23.0f, 7.8147f, 23.0f, 12.3522f)
                curveTo(23.0f, 14.3146f, 22.175f, 16.2726f, 20.8f, 17.7059f)
                // From here the outline drops into two tabs along the bottom, at x 14.2 to 20.8
                // and x 5.4 to 12.0, both reaching y 21.6963 with corners rounded by 1.1.
                verticalLineTo(20.5963f)
                curveTo(20.8f, 21.2046f, 20.3072f, 21.6963f, 19.7f, 21.6963f)
                horizontalLineTo(15.2967f)
                curveTo(14.6895f, 21.6963f, 14.1967f, 21.2046f, 14.1967f, 20.5963f)
                verticalLineTo(20.5512f)
                curveTo(13.8546f, 20.5809f, 13.5092f, 20.5963f, 13.1572f, 20.5963f)
                curveTo(12.7678f, 20.5963f, 12.3773f, 20.5776f, 12.0f, 20.5413f)
                verticalLineTo(20.5963f)
                curveTo(12.0f, 21.2046f, 11.5072f, 21.6963f, 10.9f, 21.6963f)
                horizontalLineTo(6.4989f)
                curveTo(5.8928f, 21.6963f, 5.4f, 21.2046f, 5.4f, 20.5963f)
                verticalLineTo(17.5992f)
                curveTo(5.0546f, 17.2285f, 4.7554f, 16.8336f, 4.487f, 16.4211f)
                // The left side steps out to x 1 between y 8.78 and 16.42 as a block with rounded
                // corners.
                horizontalLineTo(2.1f)
                curveTo(1.4917f, 16.4211f, 1.0f, 15.9272f, 1.0f, 15.3211f)
                verticalLineTo(9.8772f)
                curveTo(1.0f, 9.2711f, 1.4917f, 8.7783f, 2.1f, 8.7783f)
                horizontalLineTo(4.3429f)
                curveTo(4.7015f, 8.1667f, 5.1448f, 7.6618f, 5.6794f, 7.1448f)
                lineTo(5.6839f, 7.1221f)
                curveTo(5.7215f, 6.9325f, 5.9938f, 5.5585f, 6.5f, 3.0f)
                close()
                // The inner contour tracks the outer one about 2.2 units inside, e.g. the left
                // block at x 3.198 against 1.0 and the tab bottoms at 19.4984 against 21.6963,
                // leaving the painted band between them.
                moveTo(8.1282f, 6.0909f)
                lineTo(7.7014f, 8.2436f)
                lineTo(7.2086f, 8.7221f)
                curveTo(6.7466f, 9.1709f, 6.4562f, 9.5207f, 6.2384f, 9.8903f)
                lineTo(5.6015f, 10.976f)
                horizontalLineTo(3.198f)
                verticalLineTo(14.2221f)
                horizontalLineTo(5.6829f)
                lineTo(6.333f, 15.2264f)
                curveTo(6.5475f, 15.5586f, 6.7664f, 15.8435f, 7.0029f, 16.0954f)
                lineTo(7.598f, 16.729f)
                verticalLineTo(19.4984f)
                horizontalLineTo(9.8024f)
                verticalLineTo(18.1212f)
                // The control point (11.4084,18.2767) lies on the line between this curve's end
                // points, so this segment is also straight.
                curveTo(11.4084f, 18.2767f, 12.2114f, 18.3544f, 12.2114f, 18.3544f)
                curveTo(12.7966f, 18.4105f, 13.4159f, 18.4138f, 14.0044f, 18.361f)
                lineTo(16.3947f, 18.1509f)
                verticalLineTo(19.4984f)
                horizontalLineTo(18.6024f)
                lineTo(18.6035f, 16.8214f)
                lineTo(19.214f, 16.1845f)
                curveTo(20.2084f, 15.1483f, 20.8024f, 13.715f, 20.8024f, 12.3532f)
                curveTo(20.8024f, 9.0785f, 17.4441f, 6.5133f, 13.1574f, 6.5133f)
                curveTo(12.5898f, 6.5133f, 11.6592f, 6.598f, 10.8628f, 6.7894f)
                lineTo(10.1533f, 6.9599f)
                lineTo(8.1282f, 6.0909f)
                close()
                // This is a closed curved bar inside the inner contour, spanning x 9.43 to 16.84
                // and y 8.7 to 11.8.
                moveTo(16.8415f, 9.7205f)
                lineTo(15.9582f, 11.7357f)
                curveTo(14.218f, 10.9712f, 12.3304f, 10.9789f, 10.1898f, 11.761f)
                lineTo(9.4341f, 9.6941f)
                curveTo(12.0972f, 8.7228f, 14.5887f, 8.7316f, 16.8415f, 9.7205f)
                close()
            }
        }
        .build()
        return _MoneyPig!!
    }
