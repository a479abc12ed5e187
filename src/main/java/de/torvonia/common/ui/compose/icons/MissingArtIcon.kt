package de.torvonia.common.ui.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stand-in art for the icons that [AllIcons] and the screens name but whose drawing is absent from
 * the tree: one solid shape each (circle, square, diamond or triangle), in the family's colour.
 */
internal fun missingArtIcon(name: String, color: Color, shape: Int): ImageVector =
    ImageVector.Builder(name, 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
        path(fill = SolidColor(color)) {
            when (shape % 4) {
                0 -> {
                    moveTo(3.0f, 12.0f)
                    arcToRelative(9.0f, 9.0f, 0.0f, true, true, 18.0f, 0.0f)
                    arcToRelative(9.0f, 9.0f, 0.0f, true, true, -18.0f, 0.0f)
                }
                1 -> {
                    moveTo(4.0f, 4.0f); lineTo(20.0f, 4.0f); lineTo(20.0f, 20.0f); lineTo(4.0f, 20.0f)
                }
                2 -> {
                    moveTo(12.0f, 2.0f); lineTo(22.0f, 12.0f); lineTo(12.0f, 22.0f); lineTo(2.0f, 12.0f)
                }
                else -> {
                    moveTo(12.0f, 3.0f); lineTo(21.0f, 20.0f); lineTo(3.0f, 20.0f)
                }
            }
            close()
        }
    }.build()
