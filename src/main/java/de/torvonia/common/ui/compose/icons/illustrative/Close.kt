/*
 * Builds a 24×24 cross icon the first time the Close extension property is read, keeps it in a
 * file-private variable and returns that same instance afterwards. A preview function reads the
 * property so tooling can render it inside a Surface.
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

public val AppIcons.IllustrativeStyle.Close: ImageVector
    get() {
        // A non-null cache short-circuits; otherwise the built vector is stored through also
        // before being returned, so building only happens while the cache is null.
        val current = _close
        if (current != null) return current

        return ImageVector.Builder(
            name = "Close",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Color(0xFF293033) is ARGB with alpha FF, so the cross is drawn fully opaque.
            path(fill = SolidColor(Color(0xFF293033))) {
                // One closed 12-edge polygon forms both diagonal bars; the step from (3.6465,
                // 4.3536) to (4.3536, 3.6465) moves 0.7071 on each axis, which makes each bar 1
                // unit thick.
                moveTo(11.293f, 12.0001f)
                lineTo(3.6465f, 4.3536f)
                lineTo(4.3536f, 3.6465f)
                lineTo(12.0001f, 11.293f)
                lineTo(19.6466f, 3.6465f)
                lineTo(20.3537f, 4.3536f)
                lineTo(12.7072f, 12.0001f)
                lineTo(20.3536f, 19.6465f)
                lineTo(19.6465f, 20.3536f)
                lineTo(12.0001f, 12.7072f)
                lineTo(4.3537f, 20.3536f)
                lineTo(3.6466f, 19.6465f)
                lineTo(11.293f, 12.0001f)
                close()
            }
        }.build()
            .also { _close = it }
    }

// Built on first access and reused afterwards.
private var _close: ImageVector? = null

@Preview
@Composable
private fun ClosePreview() = Surface {
    Icon(imageVector = AppIcons.IllustrativeStyle.Close, contentDescription = null)
}
