/*
 * Builds a left-arrow icon drawn inside a ring as a Compose ImageVector, exposed as an extension
 * property on AppIcons.OutlinedStyle. The getter builds the vector once, stores it in the
 * file-private cachedIcon and returns that same instance on every later read. The preview draws
 * the property through Icon.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun ArrowLeftOutlineRoundPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowLeftOutlineRound, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.ArrowLeftOutlineRound: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast, so the cached instance is
        // returned without a non-null assertion.
        val current = cachedIcon
        if (current != null) return current

        // The 24-unit viewport matches the 24.dp default size, so at default size each path
        // coordinate is one dp.
        val icon = ImageVector.Builder(
            name = "ArrowLeftOutlineRound",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathData {
                    // The first two contours are circles of radius 10 and 8 around (12, 12), drawn
                    // in opposite directions. Under the NonZero fill rule their winding counts
                    // cancel inside the smaller one, which leaves a ring 2 units thick. Reversing
                    // either circle would fill the whole disc.
                    moveTo(12f, 2f)
                    curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                    curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                    curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                    curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                    close()

                    moveTo(12f, 4f)
                    curveTo(7.58170f, 4f, 4f, 7.58170f, 4f, 12f)
                    curveTo(4f, 16.4183f, 7.58170f, 20f, 12f, 20f)
                    curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                    curveTo(20f, 7.58170f, 16.4183f, 4f, 12f, 4f)
                    close()

                    // The arrow sits inside the inner circle, where the winding count is zero, so
                    // it fills whichever direction it is drawn. Its shaft spans y 11 to about 13,
                    // and its head points left to x 6.
                    moveTo(10.4011f, 7f)
                    lineTo(11.7809f, 8.4423f)
                    lineTo(9.074f, 11f)
                    horizontalLineTo(17.9809f)
                    verticalLineTo(12.9963f)
                    lineTo(9.035f, 12.996f)
                    lineTo(11.7779f, 15.5703f)
                    lineTo(10.4041f, 17.0166f)
                    lineTo(6.6215f, 13.4681f)
                    curveTo(6.2344f, 13.1008f, 6.015f, 12.6047f, 6.001f, 12.0727f)
                    lineTo(6.0f, 12.0198f)
                    curveTo(6.0f, 11.5057f, 6.1935f, 11.0196f, 6.5497f, 10.6453f)
                    lineTo(10.4011f, 7.0f)
                    close()
                },
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // Only a built vector is ever stored, so every later read takes the early return above.
        cachedIcon = icon
        return icon
    }
