/*
 * Supplies a 24 by 24 filled bookmark icon as an extension property on AppIcons.FilledStyle. It is
 * built on first read from one closed path and then returned from a private file-level cache. The
 * preview shows it through Material Icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built vector after the first read. Reads before that see null and trigger a build.
 */
private var bookmarkImageVector: ImageVector? = null

/**
 * Built on first access and cached afterwards.
 */
public val AppIcons.FilledStyle.Bookmark: ImageVector get() {
    val cached = bookmarkImageVector
    if (cached != null) {
        return cached
    }

    val imageVector = ImageVector.Builder(
        name = "Bookmark",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // The outline runs from the top left across x 6 to 18 and down to y 20.5. Each
                // bottom corner is rounded with radius 1.5; for example, (18, 20.5) curves to
                // (16.5, 22).
                moveTo(6.0f, 2.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(20.5f)
                curveTo(18.0f, 21.3284f, 17.3284f, 22.0f, 16.5f, 22.0f)
                curveTo(16.1754f, 22.0f, 15.8596f, 21.8947f, 15.6f, 21.7f)
                // Both sides meet at (12, 19), 3 units above the bottom edge, forming the notch at
                // the end of the ribbon.
                lineTo(12.0f, 19.0f)
                lineTo(8.4f, 21.7f)
                curveTo(7.7373f, 22.1971f, 6.7971f, 22.0627f, 6.3f, 21.4f)
                curveTo(6.1053f, 21.1404f, 6.0f, 20.8246f, 6.0f, 20.5f)
                verticalLineTo(2.0f)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color(0xFF293033)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )
    }.build()

    bookmarkImageVector = imageVector
    return imageVector
}


@Preview
@Composable
private fun BookmarkPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.Bookmark,
            contentDescription = null
        )
    }
}
