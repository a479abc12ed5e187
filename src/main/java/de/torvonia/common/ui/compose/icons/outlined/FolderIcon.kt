/*
 * Builds the outlined folder icon as a 24 by 24 vector on first access and keeps it in a
 * file-level field, so later reads of the extension property return the same ImageVector instance.
 * A private preview shows it inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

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
 * Null until the getter first runs; the getter fills it and then answers later reads from it.
 */
private var cachedFolderIcon: ImageVector? = null

@Preview
@Composable
private fun FolderPreview() {
    Surface(content = folderLambda1)
}

val AppIcons.OutlinedStyle.Folder: ImageVector
    get() {
        // Returns the cached vector so the path is not rebuilt on repeated reads.
        cachedFolderIcon?.let { return it }
        ImageVector.Builder(
            name = "Folder",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Two contours: an outer folder shape from (2,4) to (22,19) with a raised tab, and an
            // inner one from (4,6) to (20,17). With EvenOdd fill, points inside both are crossed
            // twice and stay empty. Only the 2-unit band between the contours is painted, which
            // gives the outlined look.
            addPath(
                pathData =
                    PathBuilder().apply {
                        moveTo(4.6667f, 6f)
                        curveTo(4.2991f, 6f, 4f, 6.3085f, 4f, 6.6875f)
                        verticalLineTo(16.3125f)
                        curveTo(4f, 16.6915f, 4.2991f, 17f, 4.6667f, 17f)
                        horizontalLineTo(19.3333f)
                        curveTo(19.7009f, 17f, 20f, 16.6915f, 20f, 16.3125f)
                        verticalLineTo(8.9792f)
                        curveTo(20f, 8.6001f, 19.7009f, 8.2917f, 19.3333f, 8.2917f)
                        horizontalLineTo(11.2369f)
                        lineTo(7.6813f, 6f)
                        horizontalLineTo(4.6667f)
                        close()
                        moveTo(4.8261f, 19f)
                        curveTo(3.2678f, 19f, 2f, 17.7135f, 2f, 16.1324f)
                        verticalLineTo(6.8677f)
                        curveTo(2f, 5.2865f, 3.2678f, 4f, 4.8261f, 4f)
                        horizontalLineTo(8.3987f)
                        lineTo(11.877f, 6.2059f)
                        horizontalLineTo(19.1739f)
                        curveTo(20.7322f, 6.2059f, 22f, 7.4924f, 22f, 9.0735f)
                        verticalLineTo(16.1324f)
                        curveTo(22f, 17.7135f, 20.7322f, 19f, 19.1739f, 19f)
                        horizontalLineTo(4.8261f)
                        close()
                    }.nodes,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build().also {
            // Stores the built vector before the return below reads it back, which is why the
            // non-null assertion holds there.
            cachedFolderIcon = it
        }
        return cachedFolderIcon!!
    }
