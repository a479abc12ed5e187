/*
 * Builds a 24 by 24 vector of a folder outline with a downward arrow inside it, exposed as an
 * extension property on AppIcons.IllustrativeStyle. The getter assembles the ImageVector on first
 * read, stores it in a file-private variable and returns that same instance on every later read.
 * The drawing is two filled paths: a solid arrow, and a folder whose inner contour cuts a hole in
 * the outer one. A private preview renders the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built vector after the first read of DownloadFolder; null means it has not been built
 * yet.
 */
private var cachedDownloadFolder: ImageVector? = null

public val AppIcons.IllustrativeStyle.DownloadFolder: ImageVector
    get() {
        if (cachedDownloadFolder != null) {
            return cachedDownloadFolder!!
        }
        // A 24.dp default size over a 24 by 24 viewport maps one path unit to one dp. So the arrow
        // stem, x 11.5 to 12.5, draws 1 dp wide at default size.
        cachedDownloadFolder = ImageVector.Builder(
            name = "DownloadFolder",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Arrow: the stem runs from y 9.0 down to 15.8245, the two sides of the head end
                // at x 7.9028 and 16.0967, and the rounded tip sits near (12, 17.5).
                moveTo(11.9998f, 17.5f)
                curveTo(11.8703f, 17.5001f, 11.746f, 17.45f, 11.6528f, 17.3601f)
                lineTo(7.9028f, 13.749f)
                lineTo(8.5967f, 13.0288f)
                lineTo(11.4998f, 15.8245f)
                verticalLineTo(9.0f)
                horizontalLineTo(12.4998f)
                verticalLineTo(15.8245f)
                lineTo(15.4028f, 13.0288f)
                lineTo(16.0967f, 13.749f)
                lineTo(12.3467f, 17.3601f)
                curveTo(12.2536f, 17.45f, 12.1292f, 17.5001f, 11.9998f, 17.5f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer folder contour: the top edge sits at y 3.25 along the tab (x 3.0952 to
                // 7.3301), then slopes down to y 5.9212 from x 11.8374 onward.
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
                // The inner contour sits 1 unit inside the outer one (x 1.5 to 22.5 against 0.5 to
                // 23.5) and runs in the opposite direction. Under NonZero it stays unfilled, which
                // leaves a 1-unit outline.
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
        return cachedDownloadFolder!!
    }

/**
 * Kept private, so the same previewImpl name in HealthCardIcon.kt does not clash within the
 * package.
 */
@Preview
@Composable
private fun previewImpl() {
    Surface(content = {
        Image(imageVector = AppIcons.IllustrativeStyle.DownloadFolder, contentDescription = null)
    })
}
