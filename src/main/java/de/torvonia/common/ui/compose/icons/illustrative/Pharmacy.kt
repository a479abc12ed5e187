/*
 * Builds a 24-by-24 vector icon the first time the extension property on
 * AppIcons.IllustrativeStyle is read, stores it in a file-private field, and returns that same
 * ImageVector on every later read. The drawing is one group with two filled paths: a ring and a
 * hollow plus sign centred on (12,12). Each path pairs an outer contour with an inner contour
 * wound the opposite way, so the NonZero fill cancels inside and leaves a band about 1 unit wide.
 * A preview composable shows the icon in Compose tooling.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.material.Icon

/**
 * Stays null until the getter first runs; nothing in this file clears it, so once set it holds the
 * built vector from then on.
 */
private var pharmacyIconCache: ImageVector? = null

val AppIcons.IllustrativeStyle.Pharmacy: ImageVector
    get() {
        // The !! is needed because Kotlin will not smart-cast a mutable top-level property after a
        // null check.
        if (pharmacyIconCache != null) return pharmacyIconCache!!
        // The viewport equals the default size, so one path unit draws as 1 dp at 24 dp; every
        // coordinate below lies between 0.5 and 23.5, which leaves a half-unit margin on each
        // side.
        val icon = ImageVector.Builder(
            name = "Pharmacy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group sets no transform, so both paths draw in plain viewport coordinates, in
            // the order listed.
            group {
                // The ring: the first subpath is a circle of radius 11.5 traced clockwise on
                // screen from the bottom point (12,23.5); the second has radius 10.5 and runs
                // counter-clockwise, so their windings cancel inside and only the band between
                // radii 10.5 and 11.5 is filled.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(12f, 23.5f)
                    curveTo(9.7255f, 23.5f, 7.5021f, 22.8255f, 5.6109f, 21.5619f)
                    curveTo(3.7198f, 20.2983f, 2.2458f, 18.5022f, 1.3754f, 16.4009f)
                    curveTo(0.505f, 14.2995f, 0.2772f, 11.9872f, 0.721f, 9.7565f)
                    curveTo(1.1647f, 7.5257f, 2.26f, 5.4766f, 3.8683f, 3.8683f)
                    curveTo(5.4766f, 2.26f, 7.5257f, 1.1647f, 9.7565f, 0.721f)
                    curveTo(11.9872f, 0.2772f, 14.2995f, 0.505f, 16.4009f, 1.3754f)
                    curveTo(18.5022f, 2.2458f, 20.2983f, 3.7198f, 21.5619f, 5.6109f)
                    curveTo(22.8255f, 7.5021f, 23.5f, 9.7255f, 23.5f, 12f)
                    curveTo(23.4966f, 15.0489f, 22.2839f, 17.972f, 20.128f, 20.128f)
                    curveTo(17.972f, 22.2839f, 15.0489f, 23.4966f, 12f, 23.5f)
                    close()
                    // Inner circle starts at the top (12,1.5) and goes left first, opposite to the
                    // outer circle; tracing it the same way would fill the whole disc.
                    moveTo(12f, 1.5f)
                    curveTo(9.9233f, 1.5f, 7.8932f, 2.1158f, 6.1665f, 3.2696f)
                    curveTo(4.4398f, 4.4233f, 3.094f, 6.0632f, 2.2993f, 7.9818f)
                    curveTo(1.5045f, 9.9004f, 1.2966f, 12.0117f, 1.7018f, 14.0485f)
                    curveTo(2.1069f, 16.0853f, 3.1069f, 17.9562f, 4.5754f, 19.4246f)
                    curveTo(6.0438f, 20.8931f, 7.9148f, 21.8931f, 9.9516f, 22.2983f)
                    curveTo(11.9884f, 22.7034f, 14.0996f, 22.4955f, 16.0182f, 21.7007f)
                    curveTo(17.9368f, 20.906f, 19.5767f, 19.5602f, 20.7304f, 17.8335f)
                    curveTo(21.8842f, 16.1068f, 22.5f, 14.0767f, 22.5f, 12f)
                    curveTo(22.4968f, 9.2162f, 21.3896f, 6.5473f, 19.4211f, 4.5789f)
                    curveTo(17.4527f, 2.6104f, 14.7838f, 1.5032f, 12f, 1.5f)
                    close()
                }
                // Hollow cross: the outer outline has arms 6 units wide (x 9 to 15 and y 9 to 15)
                // reaching from 3.5 to 20.5 with rounded ends. The inner subpath is a
                // square-cornered cross 4 units wide (x and y 10 to 14) reaching from 4.5 to 19.5,
                // wound the other way, which leaves a 1-unit border.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Starts on the lower edge of the bottom arm and runs clockwise on screen;
                    // each pair of curveTo calls rounds one outer corner with radius about 1, e.g.
                    // from (10,20.5) to (9,19.5).
                    moveTo(14f, 20.5f)
                    horizontalLineTo(10f)
                    curveTo(9.7349f, 20.4997f, 9.4807f, 20.3942f, 9.2932f, 20.2068f)
                    curveTo(9.1058f, 20.0193f, 9.0003f, 19.7651f, 9f, 19.5f)
                    // The corners where two arms meet, such as (9,15), are reached by straight
                    // lines only, so they stay sharp.
                    verticalLineTo(15f)
                    horizontalLineTo(4.5f)
                    curveTo(4.2349f, 14.9997f, 3.9807f, 14.8942f, 3.7932f, 14.7068f)
                    curveTo(3.6058f, 14.5193f, 3.5003f, 14.2651f, 3.5f, 14f)
                    verticalLineTo(10f)
                    curveTo(3.5003f, 9.7349f, 3.6058f, 9.4807f, 3.7932f, 9.2932f)
                    curveTo(3.9807f, 9.1058f, 4.2349f, 9.0003f, 4.5f, 9f)
                    horizontalLineTo(9f)
                    verticalLineTo(4.5f)
                    curveTo(9.0003f, 4.2349f, 9.1058f, 3.9807f, 9.2932f, 3.7932f)
                    curveTo(9.4807f, 3.6058f, 9.7349f, 3.5003f, 10f, 3.5f)
                    horizontalLineTo(14f)
                    curveTo(14.2651f, 3.5003f, 14.5193f, 3.6058f, 14.7068f, 3.7932f)
                    curveTo(14.8942f, 3.9807f, 14.9997f, 4.2349f, 15f, 4.5f)
                    verticalLineTo(9f)
                    horizontalLineTo(19.5f)
                    curveTo(19.7651f, 9.0003f, 20.0193f, 9.1058f, 20.2068f, 9.2932f)
                    curveTo(20.3942f, 9.4807f, 20.4997f, 9.7349f, 20.5f, 10f)
                    verticalLineTo(14f)
                    curveTo(20.4997f, 14.2651f, 20.3942f, 14.5193f, 20.2068f, 14.7068f)
                    curveTo(20.0193f, 14.8942f, 19.7651f, 14.9997f, 19.5f, 15f)
                    horizontalLineTo(15f)
                    verticalLineTo(19.5f)
                    curveTo(14.9997f, 19.7651f, 14.8942f, 20.0193f, 14.7068f, 20.2068f)
                    curveTo(14.5193f, 20.3942f, 14.2651f, 20.4997f, 14f, 20.5f)
                    close()
                    // The inner cross runs counter-clockwise, going down first from the left arm's
                    // top corner; each of its edges sits 1 unit inside the matching outer edge,
                    // e.g. its left end at 4.5 against 3.5.
                    moveTo(4.5f, 10f)
                    verticalLineTo(14f)
                    horizontalLineTo(10f)
                    verticalLineTo(19.5f)
                    horizontalLineTo(14f)
                    verticalLineTo(14f)
                    horizontalLineTo(19.5f)
                    verticalLineTo(10f)
                    horizontalLineTo(14f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(10f)
                    verticalLineTo(10f)
                    horizontalLineTo(4.5f)
                    close()
                }
            }
        }.build()
        // The field is set only after build() returns, so the cache never holds a half-built
        // vector.
        pharmacyIconCache = icon
        return icon
    }

/**
 * Icon tints by default with the current content colour, so in this preview the path colour gives
 * way to the Surface's content colour; a null contentDescription leaves the icon without an
 * accessibility label.
 */
@Preview
@Composable
private fun PharmacyPreview() {
    Surface(
        content = { Icon(imageVector = AppIcons.IllustrativeStyle.Pharmacy, contentDescription = null) }
    )
}
