/*
 * Lazily builds and caches a 24 by 24 dp vector image of a filled disc with an exclamation mark
 * cut out of it: a vertical bar above a round dot. The getter returns the file-private cache once
 * set; otherwise it builds the even-odd path, stores it and returns it. A preview composable shows
 * the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "unused")
val AppIcons.FilledStyle.Error: ImageVector
    get() {
        if (_error != null) {
            return _error!!
        }
        _error = Builder(
            name = "Error",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Even-odd filling makes the dot and the bar, both inside the disc, holes in the fill.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // Dot: a circle of radius 1.25 around (12, 16.75), traced like the outer circle,
                // with control offset 1.25 × 0.5523 ≈ 0.6904.
                moveTo(12.0f, 15.5f)
                curveTo(11.3096f, 15.5f, 10.75f, 16.0596f, 10.75f, 16.75f)
                curveTo(10.75f, 17.4404f, 11.3096f, 18.0f, 12.0f, 18.0f)
                curveTo(12.6904f, 18.0f, 13.25f, 17.4404f, 13.25f, 16.75f)
                curveTo(13.25f, 16.0596f, 12.6904f, 15.5f, 12.0f, 15.5f)
                close()
                // Bar: a rectangle from x 11 to 13 and y 6 to 14, leaving a 1.5-unit gap above the
                // dot's top at y 15.5.
                moveTo(13.0f, 6.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(6.0f)
                close()
            }
        }.build()
        // The !! is needed because a mutable top-level var cannot be smart cast after the null
        // check.
        return _error!!
    }

@Preview
@Composable
private fun ErrorPreview() {
    Surface {
        // Icon tints with the current content color by default, so the Surface's content color
        // replaces the fixed fill here.
        Icon(
            imageVector = AppIcons.FilledStyle.Error,
            contentDescription = null,
        )
    }
}

/**
 * Backing cache for the getter; null until the first read and private to this file.
 */
private var _error: ImageVector? = null
