/*
 * Supplies a 24 by 24 vector icon as an extension property on AppIcons.OutlinedStyle: a ring with
 * an arrow pointing right inside it. The getter builds the ImageVector once, stores it in a
 * file-private cache and returns that same instance on every later read. A preview composable
 * renders it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview only. Icon tints the vector with the Surface's content colour by default, so the fill
 * colour set below is not what shows here.
 */
@Composable
@Preview
private fun ArrowRightOutlineRoundPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.ArrowRightOutlineRound, "")
    }
}

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.ArrowRightOutlineRound: ImageVector
    get() {
        // The !! is needed because Kotlin will not smart-cast a mutable top-level var after a null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ArrowRightOutlineRound",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd makes the second circle cut a hole in the first. The outer circle has radius
            // 10 around (12, 12) and the inner one radius 8, so only a 2-unit ring is filled. The
            // arrow lies wholly inside the hole, at most about 6 units from the centre, so it is
            // filled again.
            path(fill = SolidColor(Color(0xFF293033)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(12.0f, 4.0f)
                curveTo(7.5817f, 4.0f, 4.0f, 7.5817f, 4.0f, 12.0f)
                curveTo(4.0f, 16.4183f, 7.5817f, 20.0f, 12.0f, 20.0f)
                curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                curveTo(20.0f, 7.5817f, 16.4183f, 4.0f, 12.0f, 4.0f)
                close()
                // Arrow head and shaft form one closed outline. The head runs from (13.58, 7) to a
                // rounded tip near (17.98, 12) and back to (13.58, 17). The shaft spans x 6 to
                // about 14.9 between y 11 and 13.
                moveTo(13.5797f, 7.0f)
                lineTo(17.4312f, 10.6453f)
                curveTo(17.7873f, 11.0196f, 17.9809f, 11.5057f, 17.9809f, 12.0198f)
                curveTo(17.9809f, 12.0377f, 17.9809f, 12.0547f, 17.9799f, 12.0727f)
                curveTo(17.9674f, 12.5456f, 17.7926f, 12.9901f, 17.4821f, 13.341f)
                lineTo(17.3593f, 13.4681f)
                lineTo(13.5767f, 17.0166f)
                lineTo(12.203f, 15.5703f)
                lineTo(14.945f, 12.996f)
                lineTo(6.0f, 12.9963f)
                verticalLineTo(11.0f)
                horizontalLineTo(14.906f)
                lineTo(12.2f, 8.4423f)
                lineTo(13.5797f, 7.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
