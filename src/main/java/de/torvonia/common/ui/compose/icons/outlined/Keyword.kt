/*
 * Defines the outlined Keyword icon and a preview of it. The getter builds the vector on first
 * access, assigns it to the file-private field and returns that field. Later reads skip the build
 * and return the stored instance. The icon is a single stroked outline: a circle with a short tail
 * reaching toward the lower left.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview
@Suppress("UnusedReceiverParameter")
public val AppIcons.OutlinedStyle.Keyword: ImageVector
    get() {
        // Once the field is set, this returns the cached vector without rebuilding it.
        if (_keyword != null) {
            return _keyword!!
        }
        _keyword =
            ImageVector.Builder(
                    name = "Keyword",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // The fill colour has alpha zero, so only the 2-unit dark stroke is visible.
                    path(
                        fill = SolidColor(Color(0x00000000)),
                        stroke = SolidColor(Color(0xFF293033)),
                        strokeLineWidth = 2f,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // Four curves trace a circle of radius 5 centred at (15.73, 8.5). It spans
                        // x 10.73 to 20.73 and y 3.5 to 13.5. The tail then runs to (10.49, 14.57)
                        // and back.
                        moveTo(12.6309f, 12.4252f)
                        curveTo(11.4718f, 11.5097f, 10.7283f, 10.0916f, 10.7283f, 8.5f)
                        curveTo(10.7283f, 7.1193f, 11.2879f, 5.8693f, 12.1927f, 4.9645f)
                        curveTo(13.0976f, 4.0596f, 14.3476f, 3.5f, 15.7283f, 3.5f)
                        curveTo(17.109f, 3.5f, 18.359f, 4.0596f, 19.2638f, 4.9645f)
                        curveTo(20.1686f, 5.8693f, 20.7283f, 7.1193f, 20.7283f, 8.5f)
                        curveTo(20.7283f, 9.8807f, 20.1686f, 11.1307f, 19.2638f, 12.0355f)
                        curveTo(18.359f, 12.9404f, 17.109f, 13.5f, 15.7283f, 13.5f)
                        curveTo(14.5589f, 13.5f, 13.483f, 13.0991f, 12.6316f, 12.4257f)
                        lineTo(10.4854f, 14.571f)
                        lineTo(12.6309f, 12.4252f)
                        close()
                    }
                }
                .build()
        return _keyword!!
    }

/**
 * Null until the Keyword getter first runs, then holds the built icon.
 */
private var _keyword: ImageVector? = null

@Preview
@Composable
private fun KeywordPreview() {
    Surface { Icon(imageVector = AppIcons.OutlinedStyle.Keyword, contentDescription = null) }
}
