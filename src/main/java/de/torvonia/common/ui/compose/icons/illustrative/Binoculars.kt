/*
 * Defines a binoculars vector icon as an extension property on AppIcons.IllustrativeStyle. The
 * icon is built once with ImageVector.Builder and cached in a file-private variable, so later
 * reads return the same object. The image is one filled path: an outer outline of both barrels,
 * the bridge and the eyepieces, then inner subpaths drawn in the opposite direction so the nonzero
 * fill rule cuts them out as holes. A preview composable shows the icon inside a Material Surface
 * in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built icon; it is null until the first read of Binoculars, and after that nothing in
 * this code clears or replaces it.
 */
private var binocularsIcon: ImageVector? = null

/**
 * Returns the cached vector when it is present; otherwise it builds the vector, stores it and
 * returns the stored value, so every read after the first hands back the same ImageVector
 * instance.
 */
public val AppIcons.IllustrativeStyle.Binoculars: ImageVector
    get() {
        if (binocularsIcon != null) {
            // The field is read again with !! because Kotlin does not smart-cast a mutable
            // top-level property after a null check.
            return binocularsIcon!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp at default size;
        // drawn at 48dp, each unit becomes 2dp.
        binocularsIcon = Builder(
            name = "Binoculars", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Only a fill is set and stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect; the colour is opaque because its alpha byte is FF.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke =
                null, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                Miter, strokeLineMiter = 4.0f, pathFillType = NonZero,
            ) {
                // The outer outline starts at the top-left eyepiece and runs clockwise on screen:
                // down the left eyepiece, across the bridge, over the right eyepiece and barrel,
                // along the bottoms of both lens bases, and back up the left barrel.
                moveTo(8.0f, 2.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(8.5384f)
                curveTo(8.6641f, 5.0f, 8.7852f, 5.0473f, 8.8776f, 5.1326f)
                curveTo(8.9699f, 5.2179f, 9.0268f, 5.3348f, 9.0368f, 5.4601f)
                // The bridge's top edge sits at y = 8 between x 9.24 and 14.76; its bottom edge,
                // at y = 13 from 14.36 back to 9.64, is drawn on the return trip further down.
                lineTo(9.24f, 8.0f)
                horizontalLineTo(14.76f)
                lineTo(14.9632f, 5.4601f)
                curveTo(14.9732f, 5.3348f, 15.0301f, 5.2179f, 15.1224f, 5.1326f)
                curveTo(15.2148f, 5.0473f, 15.3359f, 5.0f, 15.4616f, 5.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(2.5f)
                horizontalLineTo(20.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(21.0384f)
                curveTo(21.1641f, 5.0f, 21.2852f, 5.0473f, 21.3776f, 5.1326f)
                curveTo(21.4699f, 5.2179f, 21.5268f, 5.3348f, 21.5368f, 5.4601f)
                lineTo(22.4814f, 17.2628f)
                curveTo(22.6136f, 17.2324f, 22.7457f, 17.2005f, 22.8779f, 17.1672f)
                curveTo(22.9517f, 17.1486f, 23.0287f, 17.1471f, 23.1031f, 17.1628f)
                curveTo(23.1775f, 17.1785f, 23.2474f, 17.211f, 23.3074f, 17.2577f)
                curveTo(23.3674f, 17.3045f, 23.4159f, 17.3643f, 23.4493f, 17.4326f)
                curveTo(23.4826f, 17.501f, 23.5f, 17.576f, 23.5f, 17.6521f)
                verticalLineTo(21.1516f)
                curveTo(23.5f, 21.2547f, 23.4681f, 21.3553f, 23.4087f, 21.4396f)
                curveTo(23.3492f, 21.5239f, 23.2652f, 21.5878f, 23.168f, 21.6225f)
                // Forms the curved underside of the right lens base, running from x 23.168 back to
                // 13.332.
                curveTo(19.9937f, 22.7925f, 16.5063f, 22.7925f, 13.332f, 21.6225f)
                curveTo(13.2348f, 21.5878f, 13.1508f, 21.524f, 13.0913f, 21.4396f)
                curveTo(13.0319f, 21.3553f, 13.0f, 21.2547f, 13.0f, 21.1516f)
                verticalLineTo(17.6521f)
                curveTo(13.0f, 17.576f, 13.0174f, 17.5009f, 13.0507f, 17.4326f)
                curveTo(13.0841f, 17.3643f, 13.1327f, 17.3044f, 13.1926f, 17.2577f)
                curveTo(13.2526f, 17.2109f, 13.3225f, 17.1785f, 13.3969f, 17.1628f)
                curveTo(13.4713f, 17.1471f, 13.5484f, 17.1486f, 13.6221f, 17.1672f)
                curveTo(13.7544f, 17.2005f, 13.8868f, 17.2324f, 14.0191f, 17.2629f)
                lineTo(14.36f, 13.0f)
                horizontalLineTo(9.64f)
                lineTo(9.9814f, 17.2628f)
                curveTo(10.1136f, 17.2324f, 10.2457f, 17.2005f, 10.3779f, 17.1672f)
                curveTo(10.4517f, 17.1486f, 10.5287f, 17.1471f, 10.6031f, 17.1628f)
                curveTo(10.6775f, 17.1785f, 10.7474f, 17.211f, 10.8074f, 17.2577f)
                curveTo(10.8674f, 17.3045f, 10.9159f, 17.3643f, 10.9493f, 17.4326f)
                curveTo(10.9826f, 17.501f, 11.0f, 17.576f, 11.0f, 17.6521f)
                verticalLineTo(21.1516f)
                curveTo(11.0f, 21.2547f, 10.9681f, 21.3553f, 10.9087f, 21.4396f)
                curveTo(10.8492f, 21.5239f, 10.7652f, 21.5878f, 10.668f, 21.6225f)
                curveTo(9.0915f, 22.1964f, 7.4277f, 22.4932f, 5.75f, 22.5f)
                curveTo(4.0723f, 22.4932f, 2.4085f, 22.1963f, 0.832f, 21.6225f)
                curveTo(0.7348f, 21.5878f, 0.6508f, 21.5239f, 0.5913f, 21.4396f)
                curveTo(0.5319f, 21.3553f, 0.5f, 21.2547f, 0.5f, 21.1516f)
                verticalLineTo(17.6521f)
                curveTo(0.5f, 17.576f, 0.5174f, 17.5009f, 0.5507f, 17.4326f)
                curveTo(0.5841f, 17.3643f, 0.6327f, 17.3044f, 0.6926f, 17.2577f)
                curveTo(0.7526f, 17.2109f, 0.8225f, 17.1785f, 0.8969f, 17.1628f)
                curveTo(0.9713f, 17.1471f, 1.0484f, 17.1486f, 1.1221f, 17.1672f)
                curveTo(1.2544f, 17.2005f, 1.3868f, 17.2324f, 1.5191f, 17.2629f)
                lineTo(2.4632f, 5.4601f)
                curveTo(2.4732f, 5.3348f, 2.5301f, 5.2179f, 2.6224f, 5.1326f)
                curveTo(2.7148f, 5.0473f, 2.8359f, 5.0f, 2.9616f, 5.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(2.5f)
                horizontalLineTo(8.0f)
                // Closes the outer outline. Each later subpath winds counterclockwise, opposite to
                // this one, so under NonZero its area nets to zero winding and shows as a hole
                // rather than extra fill.
                close()
                // Cuts a band across the left lens base from y 18.25 down to about 20.8, leaving a
                // filled rim above and below it.
                moveTo(10.0f, 18.25f)
                curveTo(8.6074f, 18.5805f, 7.1812f, 18.7483f, 5.75f, 18.75f)
                curveTo(4.4401f, 18.7488f, 3.1342f, 18.608f, 1.8542f, 18.3299f)
                lineTo(1.5f, 18.25f)
                verticalLineTo(20.7995f)
                curveTo(2.8701f, 21.2589f, 4.3051f, 21.4954f, 5.7501f, 21.5f)
                curveTo(7.0883f, 21.4966f, 8.4184f, 21.2931f, 9.6965f, 20.8964f)
                lineTo(10.0f, 20.8f)
                verticalLineTo(18.25f)
                close()
                // Cuts the same band in the right lens base, shifted 12.5 units to the right.
                moveTo(22.5f, 18.25f)
                curveTo(21.1074f, 18.5805f, 19.6812f, 18.7483f, 18.25f, 18.75f)
                curveTo(16.9401f, 18.7488f, 15.6342f, 18.608f, 14.3542f, 18.3299f)
                lineTo(14.0f, 18.25f)
                verticalLineTo(20.7995f)
                curveTo(16.6529f, 21.6992f, 19.523f, 21.7331f, 22.1965f, 20.8965f)
                lineTo(22.5f, 20.8f)
                verticalLineTo(18.25f)
                close()
                // Hollows the left barrel from y 6 down to the curved edge near 17.46, so only a
                // thin wall of the outline stays filled.
                moveTo(8.0f, 6.0f)
                horizontalLineTo(3.5f)
                lineTo(2.5031f, 17.4631f)
                curveTo(3.5749f, 17.6535f, 4.6614f, 17.7494f, 5.75f, 17.75f)
                curveTo(6.8386f, 17.7494f, 7.9251f, 17.6535f, 8.9969f, 17.4631f)
                lineTo(8.0f, 6.0f)
                close()
                moveTo(20.5f, 6.0f)
                horizontalLineTo(16.0f)
                lineTo(15.0031f, 17.4631f)
                curveTo(16.0749f, 17.6535f, 17.1614f, 17.7494f, 18.25f, 17.75f)
                curveTo(19.3386f, 17.7494f, 20.4251f, 17.6535f, 21.4969f, 17.4631f)
                lineTo(20.5f, 6.0f)
                close()
                // Opens a window in the bridge from y 9 to 12; because the bridge spans 8 to 13, a
                // 1-unit wall remains above and below the window.
                moveTo(14.68f, 9.0f)
                horizontalLineTo(9.32f)
                lineTo(9.56f, 12.0f)
                horizontalLineTo(14.44f)
                lineTo(14.68f, 9.0f)
                close()
                // Opens a 2.5-by-1.5 hole in the left eyepiece cap, which spans x 3.5 to 8.0 in
                // the outline.
                moveTo(7.0f, 3.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.5f)
                close()
                moveTo(19.5f, 3.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(3.5f)
                close()
            }
        }
            .build()
        return binocularsIcon!!
    }

/**
 * Used only for the IDE preview; nothing in this code calls it at runtime.
 */
@Preview
@Composable
private fun BinocularsPreview() {
    Surface {
        // Material Icon tints with the local content colour by default, so the preview shows that
        // tint instead of the path's own fill colour; the string is the accessibility content
        // description.
        Icon(AppIcons.IllustrativeStyle.Binoculars, "Binoculars")
    }
}
