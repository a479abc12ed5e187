/*
 * Provides an outlined icon as a cached Compose ImageVector on AppIcons.OutlinedStyle, plus a
 * preview. The getter is an expression body: its Elvis operator returns cachedIcon when set, and
 * otherwise it builds the vector, stores it with also and returns it. Because a private top-level
 * declaration is visible only in its own file, each icon file keeps its own cachedIcon with no
 * name clash. The one path holds three closed contours. The first is an outer outline spanning x 3
 * to 21 and y 2 to 22, with a corner cut diagonally from (15.82, 2) to (21, 7.179). The second is
 * an inner outline from (8, 6) spanning x 5 to 14 and y 6 to 20, and the third is a small triangle
 * with corners near (14, 10), (10, 6) and (10, 10).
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access of [getFileShareCopy] and reused afterwards. */
private var cachedIcon: ImageVector? = null

/**
 * Preview of the `FileShareCopy` icon at default size.
 */
@Preview
@Composable
private fun FileShareCopyPreview() {
    // Surface supplies the content color that Material Icon uses as its default tint, so the
    // preview shows the path in that color rather than in its own fill.
    Surface {
        // Reading the property here builds and caches the vector on first render. The second and
        // third contours run in the opposite direction to the first. Under NonZero, the areas they
        // enclose inside the first are therefore left unfilled, which keeps the interior and the
        // triangle open.
        Icon(imageVector = AppIcons.OutlinedStyle.FileShareCopy, contentDescription = null)
    }
}


/** FileShareCopy icon, built once and then cached. */
val AppIcons.OutlinedStyle.FileShareCopy: ImageVector get() = cachedIcon ?: ImageVector.Builder(
    name = "FileShareCopy",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).addPath(
                pathData = PathBuilder().moveTo(15.82f, 2f).lineTo(21f, 7.179f).verticalLineTo(17.4362f).curveTo(21f, 18.3277f, 20.9072f, 18.651f, 20.7329f, 18.9769f).curveTo(20.5586f, 19.3028f, 20.3028f, 19.5586f, 19.9768f, 19.7329f).curveTo(19.6760f, 19.8938f, 19.3774f, 19.9853f, 18.6320f, 19.9984f).lineTo(15.9832f, 20.0008f).curveTo(15.9492f, 20.4873f, 15.8642f, 20.7314f, 15.7329f, 20.9769f).curveTo(15.5586f, 21.3028f, 15.3028f, 21.5586f, 14.9768f, 21.7329f).curveTo(14.6760f, 21.8938f, 14.3774f, 21.9853f, 13.6320f, 21.9984f).lineTo(5.5639f, 22.0001f).curveTo(4.6724f, 22.0001f, 4.3491f, 21.9072f, 4.0231f, 21.7329f).curveTo(3.6972f, 21.5586f, 3.4414f, 21.3028f, 3.2671f, 20.9769f).curveTo(3.1062f, 20.6760f, 3.0148f, 20.3774f, 3.0016f, 19.6321f).lineTo(3f, 6.5639f).curveTo(3f, 5.6724f, 3.0928f, 5.3491f, 3.2671f, 5.0232f).curveTo(3.4414f, 4.6973f, 3.6972f, 4.4415f, 4.0231f, 4.2672f).curveTo(4.3491f, 4.0929f, 4.6724f, 4f, 5.5639f, 4f).horizontalLineTo(10.82f).lineTo(16f, 9.179f).verticalLineTo(17.9990f).lineTo(18.5646f, 17.9993f).lineTo(18.7770f, 17.9933f).lineTo(18.9337f, 17.9825f).lineTo(18.9770f, 17.9771f).lineTo(18.9884f, 17.8620f).lineTo(18.9992f, 17.5647f).lineTo(19f, 8.0080f).lineTo(15f, 4.0090f).verticalLineTo(4.0001f).lineTo(14.9910f, 4f).lineTo(14.9900f, 3.9990f).lineTo(10.4354f, 4.0009f).lineTo(8.0168f, 3.9993f).curveTo(8.0508f, 3.5128f, 8.1358f, 3.2687f, 8.2671f, 3.0232f).curveTo(8.4414f, 2.6973f, 8.6972f, 2.4415f, 9.0232f, 2.2672f).curveTo(9.3491f, 2.0929f, 9.6724f, 2f, 10.5639f, 2f).horizontalLineTo(15.82f).close().moveTo(8f, 5.9990f).lineTo(5.4354f, 6.0009f).lineTo(5.2231f, 6.0068f).lineTo(5.0663f, 6.0176f).lineTo(5.0220f, 6.0220f).lineTo(5.0116f, 6.1381f).lineTo(5.0008f, 6.4355f).verticalLineTo(19.5647f).lineTo(5.0068f, 19.7770f).lineTo(5.0175f, 19.9337f).lineTo(5.0220f, 19.9771f).lineTo(5.1380f, 19.9884f).lineTo(5.4354f, 19.9993f).horizontalLineTo(13.5646f).lineTo(13.7770f, 19.9933f).lineTo(13.9337f, 19.9825f).lineTo(13.9770f, 19.9771f).lineTo(13.9884f, 19.8620f).lineTo(13.9992f, 19.5647f).lineTo(14f, 12f).lineTo(8f, 12.0001f).verticalLineTo(5.9990f).close().moveTo(13.9920f, 10f).lineTo(10f, 6.0090f).verticalLineTo(10.0001f).lineTo(13.9920f, 10f).close().nodes,
                fill = SolidColor(Color(4280889395L)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ).build().also { cachedIcon = it }
