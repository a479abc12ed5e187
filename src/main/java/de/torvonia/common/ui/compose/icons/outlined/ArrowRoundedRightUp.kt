/*
 * Builds the outlined right-up arrow as a 24 by 24 vector image the first time the extension
 * property on AppIcons.OutlinedStyle is read. It keeps the image in a file-private variable and
 * returns that same instance on later reads. A preview function renders it inside a Surface.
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

// Built on first access and cached afterwards.
@Suppress("ObjectPropertyName")
private var icon: ImageVector? = null

val AppIcons.OutlinedStyle.ArrowRoundedRightUp: ImageVector
    get() {
        // Once an image is stored, later reads return it and skip the builder below.
        if (icon != null) return icon!!
        icon =
            ImageVector.Builder(
                name = "ArrowRoundedRightUp",
                defaultWidth = 24.0 .dp,
                defaultHeight = 24.0 .dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
                .apply {
                    // A single filled path with no stroke. The head runs along the top edge at y
                    // 4.04 from x 6.98 to 17.98, turns a rounded corner and runs down the right
                    // edge at x 19.98 to y 17.04. The shaft is a 45-degree band about 2 units
                    // wide, for example from (17.98, 7.48) down to (4.91, 20.55). The band ends at
                    // (3.5, 19.14) at the bottom left.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd,
                        pathBuilder = {
                            moveTo(17.9843f, 4.0449f)

                            curveTo(19.0387f, 4.0449f, 19.9025f, 4.8608f, 19.9788f, 5.8957f)

                            lineTo(19.9843f, 6.0449f)

                            verticalLineTo(17.0449f)

                            horizontalLineTo(17.9843f)

                            lineTo(17.984f, 7.4799f)

                            lineTo(4.9116f, 20.5534f)

                            lineTo(3.5f, 19.1418f)

                            lineTo(16.596f, 6.0449f)

                            horizontalLineTo(6.9843f)

                            verticalLineTo(4.0449f)

                            horizontalLineTo(17.9843f)

                            close()
                        }
                    )
                }
                .build()
        // Non-null because the assignment above ran in this call.
        return icon!!
    }

/**
 * Design-time preview only, which is why the unused warning is suppressed.
 */
@Preview
@Composable
@Suppress("unused")
private fun ArrowRoundedRightUpPreview() {
    Surface {
        // A null contentDescription leaves the icon without an accessibility label.
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedRightUp, contentDescription = null)
    }
}
