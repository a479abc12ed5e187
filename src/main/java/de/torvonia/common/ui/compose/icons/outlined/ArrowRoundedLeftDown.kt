/*
 * Builds an outlined arrow pointing to the lower left as a 24 by 24 vector image and keeps it in a
 * file-private variable. The extension getter checks that variable first, builds the image from
 * one filled path only while it is still null, stores the result and returns the stored instance
 * on every later read. The preview composable only reads that getter inside a Material Surface.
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

// Built on first access and reused afterwards
private var cachedIcon: ImageVector? = null

@Composable
@Preview
private fun ArrowRoundedLeftDownPreview() {
    Surface {
        // Material Icon tints with the current content colour by default, so when the image is
        // shown here the path's own fill colour is replaced by the Surface's content colour.
        Icon(
            AppIcons.OutlinedStyle.ArrowRoundedLeftDown,
            contentDescription = null,
        )
    }
}

val AppIcons.OutlinedStyle.ArrowRoundedLeftDown: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The 24-unit viewport matches the 24 dp default size, so one path unit is drawn as 1 dp
        // when the icon keeps its default size.
        cachedIcon = ImageVector.Builder(
            name = "ArrowRoundedLeftDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first step moves 1.4116 in both x and y, which makes the diagonal shaft
                    // about 1.4116 × √2 ≈ 2.0 units thick, the same as the 2-unit bars that form
                    // the corner at y 18 to 20 and x 4 to 6.
                    moveTo(19.3634f, 3.2231f)
                    lineTo(20.775f, 4.6347f)
                    lineTo(7.409f, 17.9991f)
                    lineTo(17.0f, 18.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(6.0f)
                    curveTo(4.9456f, 20.0f, 4.0818f, 19.1841f, 4.0055f, 18.1493f)
                    lineTo(4.0f, 18.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(16.5861f)
                    lineTo(19.3634f, 3.2231f)
                    close()
                }.nodes,
                name = "",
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
        }.build()
        return cachedIcon!!
    }
