/*
 * Builds a 24 by 24 vector icon of a folder outline with an upward arrow inside on first access,
 * stores it in a private file-level field and returns that same ImageVector on later reads of the
 * extension property. The arrow and the folder are separate filled paths, so their shapes do not
 * cut into each other. A preview composable shows the icon inside a Surface.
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
 * AppIcons.IllustrativeStyle.UploadFolder
 *
 * Icon that represents an folder which is uploading.
 */
public val AppIcons.IllustrativeStyle.UploadFolder: ImageVector
    get() {
        // Later reads skip the builder and return the vector stored on the first call.
        if (uploadFolder != null) {
            return uploadFolder!!
        }

        // Viewport matches the 24dp default size, so path units map one to one onto dp at default
        // size and scale evenly at any other size.
        uploadFolder = ImageVector.Builder(name = "UploadFolder", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Arrow path: fill only with no stroke, so the stroke settings have no effect, and
            // Icon's default tint recolors the fill when drawn.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Arrow outline: a 1-unit shaft from y 17.5 up to 10.6755, splaying into two arms
                // about 1 unit thick whose rounded tip peaks at (12, 9.0).
                moveTo(12.4998f, 17.5f)
                horizontalLineTo(11.4998f)
                verticalLineTo(10.6755f)
                lineTo(8.5967f, 13.4712f)
                lineTo(7.9028f, 12.751f)
                lineTo(11.6528f, 9.1399f)
                curveTo(11.746f, 9.0501f, 11.8704f, 9.0f, 11.9998f, 9.0f)
                curveTo(12.1291f, 9.0f, 12.2535f, 9.0501f, 12.3467f, 9.1399f)
                lineTo(16.0967f, 12.751f)
                lineTo(15.4028f, 13.4712f)
                lineTo(12.4998f, 10.6755f)
                verticalLineTo(17.5f)
                close()
            }
            // Folder path: one outer and one inner outline wound in opposite directions, so
            // NonZero fill paints only the 1-unit ring between them.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline spans x 0.5 to 23.5 down to y 21; its top runs at y 3.25 as far as
                // x 7.33, slopes down to (11.84, 5.92), then continues flat to the right corner.
                moveTo(20.9048f, 21.0f)
                horizontalLineTo(3.0952f)
                curveTo(2.4074f, 20.9994f, 1.7478f, 20.726f, 1.2613f, 20.2397f)
                curveTo(0.7748f, 19.7535f, 0.501f, 19.0941f, 0.5f, 18.4063f)
                verticalLineTo(5.8438f)
                curveTo(0.501f, 5.1559f, 0.7748f, 4.4965f, 1.2613f, 4.0103f)
                curveTo(1.7478f, 3.524f, 2.4074f, 3.2506f, 3.0952f, 3.25f)
                horizontalLineTo(7.3301f)
                curveTo(7.4222f, 3.25f, 7.5125f, 3.2754f, 7.5911f, 3.3235f)
                lineTo(11.8374f, 5.9212f)
                horizontalLineTo(20.9048f)
                curveTo(21.5926f, 5.9218f, 22.2522f, 6.1952f, 22.7387f, 6.6814f)
                curveTo(23.2252f, 7.1677f, 23.499f, 7.827f, 23.5f, 8.5149f)
                verticalLineTo(18.4063f)
                curveTo(23.499f, 19.0941f, 23.2252f, 19.7535f, 22.7387f, 20.2397f)
                curveTo(22.2522f, 20.726f, 21.5926f, 20.9994f, 20.9048f, 21.0f)
                close()
                // Inner outline, 1 unit inside the outer one everywhere: left edge 1.5 against
                // 0.5, bottom 20 against 21, and a tab slope from (7.19, 4.25) to (11.70, 6.92).
                moveTo(3.0952f, 4.25f)
                curveTo(2.6725f, 4.2503f, 2.2671f, 4.4182f, 1.968f, 4.717f)
                curveTo(1.669f, 5.0158f, 1.5007f, 5.421f, 1.5f, 5.8438f)
                verticalLineTo(18.4063f)
                curveTo(1.5007f, 18.829f, 1.669f, 19.2342f, 1.968f, 19.533f)
                curveTo(2.2671f, 19.8318f, 2.6725f, 19.9997f, 3.0952f, 20.0f)
                horizontalLineTo(20.9048f)
                curveTo(21.3275f, 19.9997f, 21.7329f, 19.8318f, 22.032f, 19.533f)
                curveTo(22.331f, 19.2342f, 22.4994f, 18.829f, 22.5f, 18.4063f)
                verticalLineTo(8.5149f)
                curveTo(22.4994f, 8.0921f, 22.331f, 7.6869f, 22.032f, 7.3881f)
                curveTo(21.7329f, 7.0894f, 21.3275f, 6.9214f, 20.9048f, 6.9211f)
                horizontalLineTo(11.6965f)
                curveTo(11.6044f, 6.9212f, 11.5141f, 6.8957f, 11.4355f, 6.8476f)
                lineTo(7.1892f, 4.25f)
                horizontalLineTo(3.0952f)
                close()
            }
        }.build()

        // Returns the vector just assigned to the backing field.
        return uploadFolder!!
    }

/**
 * Backing field for the getter: private to this file, null until the first read, and not reset
 * anywhere here.
 */
private var uploadFolder: ImageVector? = null

@Preview
@Composable
private fun UploadFolderPreview() {
    // Surface sets the content color Icon uses as its default tint, so the preview shows the icon
    // in that color rather than the path fill.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.UploadFolder,
            contentDescription = null,
        )
    }
}
