/*
 * Lazily builds and caches a 24×24 illustrative vector and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, with a preview that reads the same property. On the first read, the
 * getter opens a group on ImageVector.Builder and adds three filled paths into it. It then closes
 * the group, builds the vector and stores it in the private file-level cache. Later reads return
 * that stored instance. The shape is a rounded outline with a cut top-left corner, plus two thin
 * right-hand strips beside it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedFiles: ImageVector? = null

/**
 * The cached vector is returned as is; the builder chain below runs only while the cache is still
 * null.
 */
val AppIcons.IllustrativeStyle.Files: ImageVector get() =
        cachedFiles ?: ImageVector.Builder(
            name = "Files",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )
    .apply {
        // The group has no rotation, scaling, translation or clip, so its paths draw as they would
        // at root level. The clearGroup after the last path closes it before build.
        addGroup(
                name = "",
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f,
                clipPathData = EmptyPath,
        )
    }
        .path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
        ) {
            // First strip: a 1-unit-wide band from x 18 out to an inner edge at x 19.5 and an
            // outer edge at x 20.5. Its corners have radius 1.5 inside (18,1.498 to 19.5,2.998)
            // and 2.5 outside.
            moveTo(x = 18.0f, y = 0.498f)
            verticalLineTo(y = 1.498f)
            curveTo(18.3977f, 1.4985f, 18.779f, 1.6567f, 19.0602f, 1.9379f)
            curveTo(19.3414f, 2.2191f, 19.4996f, 2.6004f, 19.5f, 2.998f)
            verticalLineTo(y = 20.998f)
            curveTo(19.4996f, 21.3957f, 19.3414f, 21.777f, 19.0602f, 22.0582f)
            curveTo(18.779f, 22.3394f, 18.3977f, 22.4976f, 18.0f, 22.498f)
            verticalLineTo(y = 23.498f)
            curveTo(18.6628f, 23.4973f, 19.2982f, 23.2336f, 19.7669f, 22.765f)
            curveTo(20.2356f, 22.2963f, 20.4992f, 21.6609f, 20.5f, 20.998f)
            verticalLineTo(y = 2.998f)
            curveTo(20.4992f, 2.3352f, 20.2356f, 1.6998f, 19.7669f, 1.2311f)
            curveTo(19.2982f, 0.7625f, 18.6628f, 0.4988f, 18.0f, 0.498f)
            close()
        }
        .path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
        ) {
            // This repeats the first strip shifted 3 units right. The main outline's right edge
            // ends at 17.5, strip one spans 18 to 20.5 and strip two spans 21 to 23.5, leaving
            // 0.5-unit gaps.
            moveTo(x = 21.0f, y = 0.498f)
            verticalLineTo(y = 1.498f)
            curveTo(21.3977f, 1.4985f, 21.779f, 1.6567f, 22.0602f, 1.9379f)
            curveTo(22.3414f, 2.2191f, 22.4996f, 2.6004f, 22.5f, 2.998f)
            verticalLineTo(y = 20.998f)
            curveTo(22.4996f, 21.3957f, 22.3414f, 21.777f, 22.0602f, 22.0582f)
            curveTo(21.779f, 22.3394f, 21.3977f, 22.4976f, 21.0f, 22.498f)
            verticalLineTo(y = 23.498f)
            curveTo(21.6628f, 23.4973f, 22.2982f, 23.2336f, 22.7669f, 22.765f)
            curveTo(23.2356f, 22.2963f, 23.4992f, 21.6609f, 23.5f, 20.998f)
            verticalLineTo(y = 2.998f)
            curveTo(23.4992f, 2.3352f, 23.2356f, 1.6998f, 22.7669f, 1.2311f)
            curveTo(22.2982f, 0.7625f, 21.6628f, 0.4988f, 21.0f, 0.498f)
            close()
        }
        .path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
        ) {
            // Outer contour, wound counterclockwise on screen: left along the top from x 15 to
            // 7.21, diagonally down to (0.5, 7.21), then down, across the bottom and up the right
            // side at x 17.5.
            moveTo(x = 15.0f, y = 0.498f)
            horizontalLineTo(x = 7.2102f)
            lineTo(x = 0.5f, y = 7.2085f)
            verticalLineTo(y = 20.998f)
            curveTo(0.5008f, 21.6609f, 0.7644f, 22.2963f, 1.2331f, 22.765f)
            curveTo(1.7018f, 23.2336f, 2.3372f, 23.4973f, 3.0f, 23.498f)
            horizontalLineTo(x = 15.0f)
            curveTo(15.6628f, 23.4973f, 16.2982f, 23.2336f, 16.7669f, 22.765f)
            curveTo(17.2356f, 22.2963f, 17.4992f, 21.6609f, 17.5f, 20.998f)
            verticalLineTo(y = 2.998f)
            curveTo(17.4992f, 2.3352f, 17.2356f, 1.6998f, 16.7669f, 1.2311f)
            curveTo(16.2982f, 0.7625f, 15.6628f, 0.4988f, 15.0f, 0.498f)
            close()
            // This triangle and the inner contour below are both wound clockwise, against the
            // outer contour, so NonZero fill cuts them out. The inner contour sits one unit in
            // (0.5 to 1.5 on the left) and has a notch to (7.92, 7.92). As a result, only a 1-unit
            // border stays filled, along with thin lines around the cut corner.
            moveTo(x = 6.9172f, y = 2.2051f)
            verticalLineTo(y = 6.9155f)
            horizontalLineTo(x = 2.207f)
            lineTo(x = 6.9172f, y = 2.2051f)
            close()
            moveTo(x = 16.5f, y = 20.998f)
            curveTo(16.4996f, 21.3957f, 16.3414f, 21.777f, 16.0602f, 22.0582f)
            curveTo(15.779f, 22.3394f, 15.3977f, 22.4976f, 15.0f, 22.498f)
            horizontalLineTo(x = 3.0f)
            curveTo(2.6023f, 22.4976f, 2.221f, 22.3394f, 1.9398f, 22.0582f)
            curveTo(1.6586f, 21.777f, 1.5004f, 21.3957f, 1.5f, 20.998f)
            verticalLineTo(y = 7.9156f)
            horizontalLineTo(x = 7.9172f)
            verticalLineTo(y = 1.498f)
            horizontalLineTo(x = 15.0f)
            curveTo(15.3977f, 1.4985f, 15.779f, 1.6567f, 16.0602f, 1.9379f)
            curveTo(16.3414f, 2.2191f, 16.4996f, 2.6004f, 16.5f, 2.998f)
            verticalLineTo(y = 20.998f)
            close()
        }
        .apply { clearGroup() }
        .build()
        .also { cachedFiles = it }

@Preview
@Composable
private fun FilesPreview() {
    // The Surface supplies the content colour that Icon uses as its default tint, so the preview
    // shows that colour instead of the paths' fill.
    Surface {
        Icon(
                imageVector = AppIcons.IllustrativeStyle.Files,
                contentDescription = null,
        )
    }
}
