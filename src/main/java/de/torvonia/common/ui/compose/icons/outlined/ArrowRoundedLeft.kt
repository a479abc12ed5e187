/*
 * Builds a 24 by 24 left-pointing arrow as a Compose ImageVector the first time the extension
 * property is read, and keeps it in a file-private variable. Every later read returns that same
 * instance instead of rebuilding the path. A private preview composable draws the icon inside a
 * Surface.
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

public val AppIcons.OutlinedStyle.ArrowRoundedLeft: ImageVector
    get() {
        // This is checked before building anything, and only this file can write the variable.
        // Nothing here resets it to null, so the `!!` assertions below always find a value.
        if (cachedArrowRoundedLeft != null) {
            return cachedArrowRoundedLeft!!
        }
        cachedArrowRoundedLeft = Builder(
            name = "ArrowRoundedLeft", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Fill only, with no stroke, so the icon is exactly the area inside the traced
            // outline.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outline runs down the upper head edge to the shaft, along a shaft 2 units
                // high from x 5.1 to 22.02, and back up the lower head edge. The curves at the end
                // round the tip near (2.04, 12).
                moveTo(9.6392f, 4.0195f)
                lineTo(11.0189f, 5.4618f)
                lineTo(5.1271f, 10.9615f)
                lineTo(22.0189f, 10.9618f)
                verticalLineTo(12.9581f)
                lineTo(5.0571f, 12.9575f)
                lineTo(10.8927f, 18.5155f)
                lineTo(9.5189f, 19.9618f)
                lineTo(2.6596f, 13.4299f)
                curveTo(2.2725f, 13.0626f, 2.0531f, 12.5665f, 2.0391f, 12.0345f)
                lineTo(2.0381f, 11.9816f)
                curveTo(2.0381f, 11.4676f, 2.2316f, 10.9815f, 2.5878f, 10.6072f)
                lineTo(9.6392f, 4.0195f)
                close()
            }
        }.build()
        return cachedArrowRoundedLeft!!
    }

/**
 * This starts as null and holds the built vector after the first read.
 */
private var cachedArrowRoundedLeft: ImageVector? = null

/**
 * Preview Function
 */
@Preview
@Composable
private fun ArrowRoundedLeftPreview() {
    Surface(content = { Icon(AppIcons.OutlinedStyle.ArrowRoundedLeft, null) })
}
