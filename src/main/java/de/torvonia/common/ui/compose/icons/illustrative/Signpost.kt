/*
 * Provides a 24×24 signpost icon for the illustrative style, built lazily by an extension getter
 * and cached in a file-private variable. The drawing is one filled path: an outer outline of a
 * post with a left-pointing and a right-pointing board, plus three inner contours traced in the
 * reverse direction so the nonzero rule cuts them out as holes. A private preview composable
 * renders it in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Null until the first read, then reused.
 */
private var signpostIcon: ImageVector? = null

/**
 * Signpost
 *
 * The vector is built once and cached.
 */
public val IllustrativeStyle.Signpost: ImageVector
    get() {
        if (signpostIcon != null) {
            return signpostIcon!!
        }
        signpostIcon =
            ImageVector.Builder(
                "Signpost",
                24.dp,
                24.dp,
                24f,
                24f,
            ).apply {
                // With stroke null, edges come from fill alone; walls are 1 unit thick, e.g. post
                // edges at x 10 and 14 around its hole at 11 to 13.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer outline runs leftwards along the top edge, the turning opposite to the
                    // holes below.
                    moveTo(22.6367f, 3.1973f)
                    lineTo(19.6943f, 0.5f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(4.3057f)
                    // Left board's rounded point, centred on y 9.25.
                    lineTo(1.5645f, 8.5127f)
                    curveTo(1.4623f, 8.6064f, 1.3807f, 8.7204f, 1.3249f, 8.8473f)
                    curveTo(1.2691f, 8.9742f, 1.2402f, 9.1114f, 1.2402f, 9.25f)
                    curveTo(1.2402f, 9.3886f, 1.2691f, 9.5258f, 1.3249f, 9.6527f)
                    curveTo(1.3807f, 9.7796f, 1.4623f, 9.8936f, 1.5645f, 9.9873f)
                    lineTo(4.3057f, 12.5f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(23.5f)
                    horizontalLineTo(14.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(19.6943f)
                    // Right board's rounded point, centred near y 3.75.
                    lineTo(22.6362f, 4.3032f)
                    curveTo(22.7131f, 4.2331f, 22.7745f, 4.1477f, 22.8166f, 4.0525f)
                    curveTo(22.8586f, 3.9573f, 22.8803f, 3.8544f, 22.8804f, 3.7504f)
                    curveTo(22.8804f, 3.6463f, 22.8588f, 3.5434f, 22.8168f, 3.4481f)
                    curveTo(22.7749f, 3.3529f, 22.7135f, 3.2675f, 22.6367f, 3.1973f)
                    horizontalLineTo(22.6367f)
                    close()
                    // Post hole; the wall from y 11.5 to 12.5 separates it from the left board's
                    // hole.
                    moveTo(13.0f, 22.5f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(22.5f)
                    close()
                    // Left board hole, its point at x 2.2402, 1 unit inside the outer tip.
                    moveTo(13.0f, 11.5f)
                    horizontalLineTo(4.6943f)
                    lineTo(2.2402f, 9.25f)
                    lineTo(4.6943f, 7.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(11.5f)
                    close()
                    // Right board hole; the wall from y 6 to 7 separates it from the left one.
                    moveTo(19.3057f, 6.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(1.5f)
                    horizontalLineTo(19.3057f)
                    lineTo(21.7598f, 3.75f)
                    lineTo(19.3057f, 6.0f)
                    close()
                }
            }.build()

        // Assigned just above, so non-null.
        return signpostIcon!!
    }

/**
 * Icon tints over the path fill by default.
 */
@Preview
@Composable
private fun SignpostPreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.Signpost, contentDescription = "Signpost")
    }
}
