/*
 * Builds the ArrowLeftUp vector icon on first access and stores it in a file-private variable, so
 * later reads return the same ImageVector instead of rebuilding the path. A preview renders the
 * icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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

val AppIcons.IllustrativeStyle.ArrowLeftUp: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        } else {
            // The viewport is 24 by 24 units on a 24 dp canvas, so each path unit maps to one dp.
            cachedIcon = ImageVector.Builder("ArrowLeftUp", 24.dp, 24.dp, 24f, 24f).apply {
                // One closed outline traces a thin diagonal shaft plus one-unit-wide arms along
                // the top and left edges, joined by two curves round the corner near (3.82, 3.82).
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(20.1768f, 19.4707f)
                    lineTo(5.5307f, 4.8233f)
                    lineTo(16.8232f, 4.8242f)
                    verticalLineTo(3.8242f)
                    lineTo(4.3232f, 3.8232f)
                    curveTo(4.1906f, 3.8233f, 4.0635f, 3.876f, 3.9697f, 3.9697f)
                    curveTo(3.876f, 4.0635f, 3.8233f, 4.1906f, 3.8232f, 4.3232f)
                    verticalLineTo(16.8242f)
                    horizontalLineTo(4.8232f)
                    verticalLineTo(5.5299f)
                    lineTo(19.4697f, 20.1777f)
                    lineTo(20.1768f, 19.4707f)
                    close()
                }
            }.build()

            return cachedIcon!!
        }
    }

@Suppress("UnusedPrivateMember")
@Composable
@Preview
private fun ArrowLeftUpPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.ArrowLeftUp, null)
    }
}

/**
 * Stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName", "UnusedPrivateProperty")
private var cachedIcon: ImageVector? = null
