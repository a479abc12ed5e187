/*
 * Builds a filled circle with a checkmark cut out of it as an ImageVector extension on
 * AppIcons.FilledStyle. The getter builds the vector on its first read, keeps it in the
 * file-private _checkmarkCircle and returns that instance on later reads. The private preview only
 * renders it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun CheckmarkCirclePreview() = Surface { Icon(AppIcons.FilledStyle.CheckmarkCircle, contentDescription = null) }

val AppIcons.FilledStyle.CheckmarkCircle: ImageVector
    get() {
        if (_checkmarkCircle != null) {
            return _checkmarkCircle!!
        }
        _checkmarkCircle = ImageVector.Builder(
            name = "CheckmarkCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF293033))) {
                // Four cubic curves approximate a circle of radius 10 centred at (12, 12),
                // starting at the top point and passing through the right, bottom and left points.
                moveTo(12f, 2f)
                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                curveTo(22f, 17.5226f, 17.523f, 22f, 12f, 22f)
                curveTo(6.4774f, 22f, 2f, 17.5226f, 2f, 12f)
                curveTo(2f, 6.477f, 6.4774f, 2f, 12f, 2f)
                close()
                // The checkmark outline runs opposite to the circle's direction, so under the
                // builder's default non-zero fill rule it stays unfilled and shows the background.
                // Reversing either outline would fill the mark solid.
                moveTo(16.7929f, 7.7929f)
                lineTo(10f, 14.585f)
                lineTo(7.2071f, 11.7929f)
                lineTo(5.7929f, 13.2071f)
                lineTo(8.9393f, 16.3536f)
                lineTo(9.0533f, 16.4565f)
                curveTo(9.6424f, 16.9371f, 10.5115f, 16.9027f, 11.0607f, 16.3536f)
                lineTo(18.2071f, 9.2071f)
                lineTo(16.7929f, 7.7929f)
                close()
            }
        }.build()

        return _checkmarkCircle!!
    }

@Suppress("ObjectPropertyName")
private var _checkmarkCircle: ImageVector? = null
