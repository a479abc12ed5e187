/*
 * Defines a 24 by 24 vector icon of a magnifying glass with a horizontal bar inside the lens,
 * exposed as an extension property on AppIcons.OutlinedStyle, with a private preview. The getter
 * builds the ImageVector on its first read and keeps it in the file-private _zoomOutIcon field. It
 * returns that cached instance on every later read.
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

@Preview
@Composable
private fun ZoomOutPreview() =
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ZoomOut,
            contentDescription = "ZoomOut",
        )
    }

/**
 * The !! after the null check is required because the file-level var is mutable and cannot be
 * smart-cast.
 */
val AppIcons.OutlinedStyle.ZoomOut: ImageVector
    get() {
        if (_zoomOutIcon != null) {
            return _zoomOutIcon!!
        }
        _zoomOutIcon =
            ImageVector.Builder(
                name = "ZoomOut",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // All three subpaths share one NonZero fill, so whether a region is painted
                // depends on the direction each subpath is traced.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer lens circle is centred near (10, 10). The handle is a straight
                    // diagonal band that runs from about (16.3, 14.9) out to the corner near (22,
                    // 22), then returns into the circle outline.
                    moveTo(15.6822f, 4.3568f)
                    curveTo(18.5689f, 7.2434f, 18.7884f, 11.7872f, 16.3408f, 14.9258f)
                    lineTo(21.9784f, 20.5639f)
                    lineTo(20.5642f, 21.9781f)
                    lineTo(14.9245f, 16.3392f)
                    curveTo(11.7863f, 18.776f, 7.2512f, 18.5531f, 4.3685f, 15.6705f)
                    curveTo(1.2443f, 12.5463f, 1.2443f, 7.481f, 4.3685f, 4.3568f)
                    curveTo(7.4927f, 1.2326f, 12.5581f, 1.2326f, 15.6822f, 4.3568f)
                    close()
                    // The inner circle is traced in the opposite direction to the outer one. Under
                    // NonZero winding, its area sums to zero, so the lens shows as a ring rather
                    // than a filled disc.
                    moveTo(5.7828f, 5.771f)
                    curveTo(3.4396f, 8.1142f, 3.4396f, 11.9132f, 5.7828f, 14.2563f)
                    curveTo(8.1259f, 16.5995f, 11.9249f, 16.5995f, 14.268f, 14.2563f)
                    curveTo(16.6112f, 11.9132f, 16.6112f, 8.1142f, 14.268f, 5.771f)
                    curveTo(11.9249f, 3.4279f, 8.1259f, 3.4279f, 5.7828f, 5.771f)
                    close()
                    // The bar spans x 6 to 14 and y 9 to 11. It is wound the same way as the outer
                    // circle, so inside the hole its winding count goes back to one and it is
                    // filled.
                    moveTo(14.0003f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(6.0003f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(14.0003f)
                    close()
                }
            }.build()

        return _zoomOutIcon!!
    }

/**
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _zoomOutIcon: ImageVector? = null
