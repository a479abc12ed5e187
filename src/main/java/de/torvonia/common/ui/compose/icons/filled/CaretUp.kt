/*
 * Builds a rounded, upward-pointing triangle as a vector ImageVector, exposed as an extension
 * property on AppIcons.FilledStyle. The getter builds the vector on its first read and stores it
 * in the file-private _caretUp. Every later read returns that same instance.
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

/**
 * Icon tints the vector with the content colour supplied by Surface, which replaces the path's own
 * fill colour in this preview.
 */
@Preview
@Composable
private fun CaretUpPreview() =
    Surface { Icon(AppIcons.FilledStyle.CaretUp, contentDescription = null) }

val AppIcons.FilledStyle.CaretUp: ImageVector
    get() {
        if (_caretUp != null) {
            return _caretUp!!
        }
        // The 24-unit viewport matches the 24dp default size, so one path unit maps to one dp and
        // the apex near (12, 6) sits 12dp from the left edge.
        _caretUp =
            ImageVector.Builder(
                name = "CaretUp",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Traces one closed outline from the apex down to the lower corners, rounds each
                // corner with a cubic curve, and runs a flat base along y = 16 from x 3.02 to
                // 20.98.
                path(
                    fill = SolidColor(Color(0xFF293033))
                ) {
                    moveTo(11.3336f, 6.2441f)
                    lineTo(2.3564f, 14.2539f)
                    curveTo(1.9443f, 14.6216f, 1.9083f, 15.2537f, 2.276f, 15.6658f)
                    curveTo(2.4658f, 15.8785f, 2.7372f, 16f, 3.0222f, 16f)
                    horizontalLineTo(20.9766f)
                    curveTo(21.5288f, 16f, 21.9766f, 15.5523f, 21.9766f, 15f)
                    curveTo(21.9766f, 14.7151f, 21.855f, 14.4436f, 21.6423f, 14.2539f)
                    lineTo(12.6651f, 6.2441f)
                    curveTo(12.2858f, 5.9056f, 11.7129f, 5.9056f, 11.3336f, 6.2441f)
                    close()
                }
            }.build()

        return _caretUp!!
    }

@Suppress("ObjectPropertyName")
private var _caretUp: ImageVector? = null
