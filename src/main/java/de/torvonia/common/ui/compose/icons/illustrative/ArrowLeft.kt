/*
 * Builds a 24 by 24 dp left-pointing arrow as an ImageVector the first time the extension property
 * is read. It keeps the result in a file-level cache, and later reads return that cache. The
 * preview composable shows the arrow inside a Surface for design-time rendering.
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
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.ArrowLeft: ImageVector
    get() {
        // The `!!` is needed because `icon` is a mutable top-level var, which the compiler cannot
        // smart-cast after the null check.
        if (icon != null) return icon!!
        icon =
            ImageVector.Builder(
                name = "ArrowLeft",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The shape is one filled outline with no stroke, so the line width, cap, join and
                // miter settings have no effect.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts on the upper arrowhead edge and runs along that diagonal
                    // to the tip near (0.79, 12). It then follows the lower diagonal and back up
                    // to the shaft, which spans x 2.5 to 23.2 between y 11.5 and 12.5.
                    moveTo(10.4834f, 3.5147f)
                    lineTo(9.7764f, 2.8076f)
                    lineTo(0.9365f, 11.6475f)
                    // These four curves round off the arrow tip instead of leaving a sharp point.
                    curveTo(0.8901f, 11.6939f, 0.8532f, 11.749f, 0.8281f, 11.8096f)
                    curveTo(0.803f, 11.8703f, 0.79f, 11.9353f, 0.79f, 12.001f)
                    curveTo(0.79f, 12.0666f, 0.803f, 12.1317f, 0.8281f, 12.1923f)
                    curveTo(0.8532f, 12.253f, 0.8901f, 12.3081f, 0.9365f, 12.3545f)
                    lineTo(9.7764f, 21.1924f)
                    lineTo(10.4834f, 20.4854f)
                    lineTo(2.4971f, 12.5009f)
                    lineTo(23.2109f, 12.5f)
                    verticalLineTo(11.5f)
                    lineTo(2.4971f, 11.5009f)
                    lineTo(10.4834f, 3.5147f)
                    close()
                }
            }.build()
        return icon!!
    }

/**
 * This cache starts null and is filled by the ArrowLeft getter. Being private, it is visible only
 * inside this file.
 */
private var icon: ImageVector? = null

@Preview
@Composable
private fun ArrowLeftPreview() =
    Surface {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ArrowLeft,
            contentDescription = null,
        )
    }
