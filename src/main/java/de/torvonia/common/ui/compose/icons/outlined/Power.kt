/*
 * Builds a 24 by 24 power symbol as a Compose ImageVector the first time the extension property is
 * read, and keeps it in a file-private variable for every later read. The path has an open ring
 * and a bar that sits in the ring's gap. A private preview composable draws the icon inside a
 * Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.Power: ImageVector
    get() {
        // This is the cache check. Only non-null values are assigned, so the `!!` assertions below
        // always succeed.
        if (cachedPower != null) {
            return cachedPower!!
        }
        cachedPower = Builder(
            name = "Power", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Non-zero fill is used. The ring and the bar do not overlap, so each is filled as
            // traced.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The ring is centred on (12, 13), with an inner radius of 7 and an outer radius
                // of 9. It is open at the top between x 9 and 15. The path traces the inner arc
                // first, then the outer arc back to the start.
                moveTo(9.0004f, 4.512f)
                lineTo(9.0003f, 6.6735f)
                curveTo(6.6352f, 7.7969f, 5.0f, 10.2075f, 5.0f, 13.0f)
                curveTo(5.0f, 16.866f, 8.134f, 20.0f, 12.0f, 20.0f)
                curveTo(15.866f, 20.0f, 19.0f, 16.866f, 19.0f, 13.0f)
                curveTo(19.0f, 10.2079f, 17.3653f, 7.7976f, 15.0007f, 6.674f)
                lineTo(15.0006f, 4.5123f)
                curveTo(18.4959f, 5.748f, 21.0f, 9.0816f, 21.0f, 13.0f)
                curveTo(21.0f, 17.9706f, 16.9706f, 22.0f, 12.0f, 22.0f)
                curveTo(7.0294f, 22.0f, 3.0f, 17.9706f, 3.0f, 13.0f)
                curveTo(3.0f, 9.0812f, 5.5046f, 5.7474f, 9.0004f, 4.512f)
                close()
                // The bar spans x 11 to 13 and y 2 to 11. It passes through the ring's gap, and
                // its top reaches the outer radius at y 4.
                moveTo(13.0f, 2.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(13.0f)
                close()
            }
        }.build()
        return cachedPower!!
    }

/**
 * This starts as null and holds the built vector after the first read.
 */
private var cachedPower: ImageVector? = null

/**
 * Preview Function
 */
@Preview
@Composable
private fun PowerPreview() {
    Surface(content = { Icon(AppIcons.OutlinedStyle.Power, null) })
}
