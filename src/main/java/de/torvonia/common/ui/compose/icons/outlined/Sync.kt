/*
 * Builds a two-arrow sync icon as a Compose ImageVector exposed through
 * AppIcons.OutlinedStyle.Sync, and caches it in the file-private cachedIcon on first read. The
 * vector holds two separate filled paths. One is a lower arc ending in an arrowhead at the bottom
 * left, and the other is an upper arc ending in an arrowhead at the top right. The preview draws
 * the property inside a Surface.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun SyncPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Sync, contentDescription = null)
    }
}

val AppIcons.OutlinedStyle.Sync: ImageVector
    get() {
        // cachedIcon is assigned only from the builder below, so once it is set every read returns
        // that same instance.
        if (cachedIcon != null) return cachedIcon!!

        // The 24-unit viewport at a 24.dp default size keeps one path unit per dp.
        cachedIcon = ImageVector.Builder(
            name = "Sync",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // The lower arrow's band lies between radius 10 and radius 8 around (12, 12).
                    // Its outer edge reaches (12, 22) and its inner edge (12, 20), so the band is
                    // 2 units thick.
                    moveTo(21.3277f, 15.6121f)
                    curveTo(19.8793f, 19.3498f, 16.2491f, 22.0f, 12.0f, 22.0f)
                    curveTo(8.7289f, 22.0f, 5.8246f, 20.4294f, 4.0002f, 18.0012f)
                    // These steps draw the arrowhead as an L-shaped corner. A vertical bar runs
                    // from x 2 to 4 down to y 21.5, and a horizontal bar spans y 14.5 to 16.5 out
                    // to x 8.5.
                    lineTo(4.0f, 21.5f)
                    horizontalLineTo(2.0f)
                    verticalLineTo(16.5f)
                    lineTo(2.0055f, 16.3507f)
                    curveTo(2.0818f, 15.3159f, 2.9456f, 14.5f, 4.0f, 14.5f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(16.5f)
                    lineTo(5.3848f, 16.5001f)
                    curveTo(6.8247f, 18.6128f, 9.2504f, 20.0f, 12.0f, 20.0f)
                    curveTo(15.3999f, 20.0f, 18.3045f, 17.8791f, 19.4628f, 14.8881f)
                    lineTo(21.3277f, 15.6121f)
                    close()
                },
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // The upper path is the lower one turned 180 degrees about (12, 12), with each point
            // (x, y) mapped to (24 − x, 24 − y). For example, (21.3277, 15.6121) becomes (2.6723,
            // 8.3878) within rounding. An edit to one arrow needs the mirrored edit in the other
            // to keep the icon symmetric.
            addPath(
                pathData = PathData {
                    moveTo(2.6723f, 8.3878f)
                    curveTo(4.1207f, 4.6502f, 7.7509f, 2.0f, 12.0f, 2.0f)
                    curveTo(15.2711f, 2.0f, 18.1754f, 3.5706f, 19.9998f, 5.9988f)
                    lineTo(20.0f, 2.5f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(7.5f)
                    lineTo(21.9945f, 7.6493f)
                    curveTo(21.9182f, 8.6841f, 21.0544f, 9.5f, 20.0f, 9.5f)
                    horizontalLineTo(15.5f)
                    verticalLineTo(7.5f)
                    lineTo(18.6152f, 7.4999f)
                    curveTo(17.1753f, 5.3872f, 14.7496f, 4.0f, 12.0f, 4.0f)
                    curveTo(8.6001f, 4.0f, 5.6955f, 6.1209f, 4.5372f, 9.1118f)
                    lineTo(2.6723f, 8.3878f)
                    close()
                },
                name = "",
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // The non-null assertion holds because cachedIcon was set from the built vector just
        // above.
        return cachedIcon!!
    }
