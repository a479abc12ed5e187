/*
 * Supplies the outlined bookmark-list icon as an extension property on AppIcons.OutlinedStyle,
 * backed by a file-private cache. The first read runs ImageVector.Builder, stores the result in
 * cachedIcon and returns it. Later reads return that same instance, since nothing else in the file
 * assigns it. The preview at the end reads the property, so rendering it also performs the first
 * build.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.BookmarkList: ImageVector
    get() {
        // cachedIcon is a mutable top-level var, which Kotlin won't smart-cast after a null check;
        // hence the !! here and on the final return.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "BookmarkList",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Alpha byte FF makes the fill opaque. With stroke null, the cap, join and miter
            // settings below don't affect the drawing.
            val fillColor = Color(0xFF293033)
            val strokeLineCap = StrokeCap.Butt
            val strokeLineJoin = StrokeJoin.Miter
            val strokeLineMiter = 4f
            // EvenOdd changes nothing here because no contours overlap. The bookmark covers x 3–8
            // at the top and reaches past x 5 only below y 14, while the bars sit at x 10–21, y
            // 2–12.
            val pathFillType = PathFillType.EvenOdd

            path(
                fill = SolidColor(fillColor),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = strokeLineCap,
                strokeLineJoin = strokeLineJoin,
                strokeLineMiter = strokeLineMiter,
                pathFillType = pathFillType,
            ) {
                // Bookmark outline, open at the top right: in to x 5, down to the V notch at (9.5,
                // 16.31), up to (14, 14), out to x 16, round the curved base and up the left edge
                // at x 3.
                moveTo(8f, 2f)
                verticalLineTo(4f)
                horizontalLineTo(5f)
                verticalLineTo(19.178f)
                lineTo(9.5f, 16.3147f)
                lineTo(14f, 19.179f)
                verticalLineTo(14f)
                horizontalLineTo(16f)
                verticalLineTo(20.0887f)
                curveTo(16f, 20.9171f, 15.3284f, 21.5887f, 14.5f, 21.5887f)
                curveTo(14.2147f, 21.5887f, 13.9352f, 21.5073f, 13.6945f, 21.3541f)
                lineTo(9.5f, 18.684f)
                lineTo(5.3055f, 21.3541f)
                curveTo(4.6066f, 21.7989f, 3.6795f, 21.593f, 3.2346f, 20.8942f)
                curveTo(3.0814f, 20.6535f, 3f, 20.374f, 3f, 20.0887f)
                verticalLineTo(2f)
                horizontalLineTo(8f)
                close()

                // Each list bar is an 11×2 rectangle started from its top-right corner.
                moveTo(21f, 10f)
                verticalLineTo(12f)
                horizontalLineTo(10f)
                verticalLineTo(10f)
                horizontalLineTo(21f)
                close()

                moveTo(21f, 6f)
                verticalLineTo(8f)
                horizontalLineTo(10f)
                verticalLineTo(6f)
                horizontalLineTo(21f)
                close()

                moveTo(21f, 2f)
                verticalLineTo(4f)
                horizontalLineTo(10f)
                verticalLineTo(2f)
                horizontalLineTo(21f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun BookmarkListPreview(): Unit = Surface {
    Icon(
        imageVector = AppIcons.OutlinedStyle.BookmarkList,
        contentDescription = null,
    )
}
