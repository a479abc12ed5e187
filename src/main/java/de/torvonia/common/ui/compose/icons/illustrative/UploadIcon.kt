/*
 * Defines the Upload vector icon as an extension property on AppIcons.IllustrativeStyle, plus a
 * Studio preview. On first read, the getter builds a 24 by 24 ImageVector from two filled paths, a
 * tray and an arrow. It keeps the result in the file-private _upload field and returns that
 * instance on later reads.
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

/**
 * Upload icon, built on first access and cached afterwards.
 */
@Suppress("UnusedReceiverParameter")
val AppIcons.IllustrativeStyle.Upload: ImageVector
    get() {
        // A cache hit returns early. The !! is needed because a mutable top-level var cannot be
        // smart-cast after the null check.
        if (_upload != null) return _upload!!
        _upload = ImageVector.Builder(
            name = "Upload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Tray: one closed contour tracing a U that is open at the top and 1 unit thick.
                // It spans x 1 to 23, its sides end at y 15.4978 and cubic curves round its
                // corners, so no hole is needed.
                moveTo(20.5f, 22.9978f)
                horizontalLineTo(3.5f)
                curveTo(2.8372f, 22.997f, 2.2018f, 22.7334f, 1.7331f, 22.2647f)
                curveTo(1.2644f, 21.796f, 1.0008f, 21.1606f, 1.0f, 20.4978f)
                verticalLineTo(15.4978f)
                horizontalLineTo(2.0f)
                verticalLineTo(20.4978f)
                curveTo(2.0004f, 20.8955f, 2.1586f, 21.2768f, 2.4398f, 21.558f)
                curveTo(2.721f, 21.8392f, 3.1023f, 21.9974f, 3.5f, 21.9978f)
                horizontalLineTo(20.5f)
                curveTo(20.8977f, 21.9974f, 21.279f, 21.8392f, 21.5602f, 21.558f)
                curveTo(21.8414f, 21.2768f, 21.9996f, 20.8955f, 22.0f, 20.4978f)
                verticalLineTo(15.4978f)
                horizontalLineTo(23.0f)
                verticalLineTo(20.4978f)
                curveTo(22.9992f, 21.1606f, 22.7356f, 21.796f, 22.2669f, 22.2647f)
                curveTo(21.7982f, 22.7334f, 21.1628f, 22.997f, 20.5f, 22.9978f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Arrow: a single outline. It runs up the 1-unit shaft from y 18.9976, out along
                // the left arm, over the rounded tip near y 2 and back down the right arm.
                moveTo(12.4998f, 18.9976f)
                horizontalLineTo(11.4998f)
                verticalLineTo(3.6731f)
                // Each arm's two end points are offset by about (0.69, 0.72), perpendicular to the
                // arm and about 1 long, so each diagonal arm is 1 unit thick like the shaft.
                lineTo(5.5967f, 9.3577f)
                lineTo(4.9028f, 8.6375f)
                lineTo(11.6528f, 2.1374f)
                curveTo(11.746f, 2.0477f, 11.8704f, 1.9976f, 11.9998f, 1.9976f)
                curveTo(12.1291f, 1.9976f, 12.2535f, 2.0477f, 12.3467f, 2.1374f)
                lineTo(19.0967f, 8.6375f)
                lineTo(18.4028f, 9.3577f)
                lineTo(12.4998f, 3.6731f)
                verticalLineTo(18.9976f)
                close()
            }
        }.build()
        return _upload!!
    }

@Suppress("PropertyName")
private var _upload: ImageVector? = null

@Preview
@Composable
private fun UploadPreview() {
    // Surface provides the content colour that Icon's default tint uses, so the preview shows that
    // tint instead of the paths' fill colour.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Upload,
            contentDescription = null,
        )
    }
}
