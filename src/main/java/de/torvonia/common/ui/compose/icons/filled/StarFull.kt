/*
 * Builds a 24 by 24 five-pointed star as one filled path on first access. It caches the result in
 * a file-private variable, so later reads return the same ImageVector. A preview composable shows
 * the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the getter first runs. It is private to this file, so same-named caches in
 * other icon files stay separate.
 */
private var icon: ImageVector? = null

/**
 * Only preview tooling calls this. Icon's default tint replaces the fill color set below.
 */
@Composable
@Suppress("UnusedPrivateMember")
@Preview
private fun StarFullPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.StarFull,
            contentDescription = null,
        )
    }
}

public val AppIcons.FilledStyle.StarFull: ImageVector
    get() {
        // A cache that is already set skips the build below.
        if (icon != null) return icon!!
        icon = Builder(
            name = "StarFull",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is one closed contour that does not cross itself, so EvenOdd fills it
            // exactly as NonZero would.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = EvenOdd,
            ) {
                // The outline alternates between inner corners joined by straight lines and outer
                // tips, each tip rounded by two curves. It starts at the inner corner (12.02,
                // 18.75) and heads to the lower left tip.
                moveTo(12.0204f, 18.7497f)
                lineTo(6.9368f, 21.4223f)
                curveTo(6.4479f, 21.6793f, 5.8433f, 21.4913f, 5.5863f, 21.0025f)
                curveTo(5.484f, 20.8078f, 5.4486f, 20.5849f, 5.4858f, 20.3681f)
                lineTo(6.4567f, 14.7074f)
                lineTo(2.344f, 10.6985f)
                curveTo(1.9485f, 10.313f, 1.9404f, 9.6799f, 2.3259f, 9.2844f)
                curveTo(2.4794f, 9.1269f, 2.6806f, 9.0244f, 2.8982f, 8.9928f)
                lineTo(8.5819f, 8.1669f)
                // The top tip runs from (11.12, 3.02) to (12.92, 3.02) and is rounded around its
                // peak near y 2.5.
                lineTo(11.1237f, 3.0166f)
                curveTo(11.3681f, 2.5214f, 11.9677f, 2.318f, 12.463f, 2.5625f)
                curveTo(12.6602f, 2.6598f, 12.8198f, 2.8194f, 12.9171f, 3.0166f)
                lineTo(15.4589f, 8.1669f)
                lineTo(21.1426f, 8.9928f)
                curveTo(21.6891f, 9.0722f, 22.0678f, 9.5796f, 21.9884f, 10.1262f)
                curveTo(21.9568f, 10.3438f, 21.8543f, 10.545f, 21.6968f, 10.6985f)
                lineTo(17.5841f, 14.7074f)
                lineTo(18.555f, 20.3681f)
                curveTo(18.6483f, 20.9124f, 18.2827f, 21.4294f, 17.7384f, 21.5227f)
                curveTo(17.5216f, 21.5599f, 17.2987f, 21.5246f, 17.104f, 21.4223f)
                lineTo(12.0204f, 18.7497f)
                close()
            }
        }.build()
        return icon!!
    }
