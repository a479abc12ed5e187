/*
 * Defines a Checkmark vector on AppIcons.OutlinedStyle that is built lazily and cached, plus a
 * preview of it. The first read of the getter builds the ImageVector and stores it in
 * checkmarkVector, and every later read returns that same instance.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var checkmarkVector: ImageVector? = null

val AppIcons.OutlinedStyle.Checkmark: ImageVector
    get() {
        // Later reads skip building and return the stored instance.
        if (checkmarkVector != null) {
            return checkmarkVector!!
        }
        // The 24-unit viewport matches the 24dp default size, so at default size one path unit is
        // one dp.
        checkmarkVector = ImageVector
            .Builder(
                name = "Checkmark",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .apply {
                // The path is filled only: with stroke null no outline is drawn, so the cap, join
                // and miter values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces the outline of a check about two units thick. The short arm runs from
                    // (2, 13.84) to the inner corner near (8.21, 17.51), the long arm rises to
                    // (22, 5.86), and the curves round the bottom tip at y 19.5.
                    moveTo(8.2114f, 19.5f)
                    curveTo(8.1904f, 19.5f, 8.1685f, 19.5f, 8.1465f, 19.499f)
                    curveTo(7.6126f, 19.4821f, 7.1177f, 19.2594f, 6.7518f, 18.8716f)
                    lineTo(2.0f, 13.8375f)
                    lineTo(3.4576f, 12.4763f)
                    lineTo(8.2105f, 17.5114f)
                    lineTo(20.5454f, 4.5f)
                    lineTo(22.0f, 5.8642f)
                    lineTo(9.5891f, 18.9511f)
                    curveTo(9.2052f, 19.3101f, 8.7213f, 19.5f, 8.2114f, 19.5f)
                    close()
                }
            }
            .build()
        return checkmarkVector!!
    }

@Preview
@Composable
private fun CheckmarkPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Checkmark,
            contentDescription = null
        )
    }
}
