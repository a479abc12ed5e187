/*
 * Builds a 24 by 24 dp vector icon from one filled path and exposes it as an extension property on
 * AppIcons.IllustrativeStyle, caching the result in a private file-level variable. The first read
 * of the property builds the ImageVector and stores it, and later reads return that stored
 * instance. The preview wraps the icon in a Surface for the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

val AppIcons.IllustrativeStyle.Challenges: ImageVector
    get() {
        // When an earlier read has already built the vector, it is returned at once, so later
        // reads skip rebuilding the path.
        if (_challenges != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level property,
            // even right after the null check.
            return _challenges!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at default size;
        // for example, point 13.8755, 3.5465 lands about 13.9 dp right and 3.5 dp down.
        _challenges = Builder(
            name = "Challenges",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Fill only, with no stroke. Under EvenOdd, an area covered by an odd number of
            // subpaths is painted and an even number is not, so nested subpaths cut holes.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // This is the widest subpath, spanning about x 0.7 to 23.2 and y 1 to 23, and it
                // ends back at its start point before close().
                moveTo(13.8755f, 3.5465f)
                lineTo(9.8825f, 5.6066f)
                lineTo(9.8826f, 8.6138f)
                curveTo(10.0444f, 8.6985f, 10.1882f, 8.8297f, 10.2941f, 9.0074f)
                lineTo(13.3451f, 14.1231f)
                lineTo(15.3334f, 11.1688f)
                curveTo(15.5619f, 10.8292f, 16.0508f, 10.8358f, 16.2707f, 11.1814f)
                lineTo(22.9063f, 21.6097f)
                curveTo(23.1532f, 21.9978f, 22.8834f, 22.5137f, 22.4335f, 22.5137f)
                // horizontalLineTo keeps the current y and moves x to an absolute value, here from
                // 22.4335, 22.5137 to 17.6527, 22.5137.
                horizontalLineTo(17.6527f)
                curveTo(17.4728f, 22.7997f, 17.1625f, 23.0f, 16.7835f, 23.0f)
                horizontalLineTo(2.0385f)
                curveTo(1.2273f, 23.0f, 0.7303f, 22.0822f, 1.1554f, 21.3693f)
                lineTo(8.528f, 9.0074f)
                curveTo(8.634f, 8.8295f, 8.778f, 8.6982f, 8.94f, 8.6136f)
                lineTo(8.9397f, 1.0f)
                lineTo(13.8755f, 3.5465f)
                close()
                // Each moveTo starts a new closed subpath. This triangle lies inside the first
                // outline, so even-odd fill leaves it unpainted.
                moveTo(9.8825f, 4.5191f)
                lineTo(9.8824f, 2.5738f)
                lineTo(11.7677f, 3.5465f)
                lineTo(9.8825f, 4.5191f)
                close()
                moveTo(6.5538f, 14.1734f)
                lineTo(7.315f, 14.5661f)
                curveTo(7.4477f, 14.6346f, 7.6038f, 14.6346f, 7.7365f, 14.5661f)
                lineTo(8.7787f, 14.0284f)
                curveTo(9.1768f, 13.8231f, 9.6453f, 13.8231f, 10.0434f, 14.0284f)
                lineTo(11.0856f, 14.5661f)
                curveTo(11.2183f, 14.6346f, 11.3744f, 14.6346f, 11.5071f, 14.5661f)
                lineTo(12.2683f, 14.1734f)
                lineTo(9.4913f, 9.5172f)
                curveTo(9.4545f, 9.4554f, 9.3676f, 9.4554f, 9.3308f, 9.5172f)
                lineTo(6.5538f, 14.1734f)
                close()
                moveTo(6.0579f, 15.005f)
                lineTo(6.8934f, 15.4361f)
                curveTo(7.2915f, 15.6415f, 7.76f, 15.6415f, 8.1581f, 15.4361f)
                lineTo(9.2003f, 14.8984f)
                curveTo(9.3329f, 14.83f, 9.4891f, 14.83f, 9.6218f, 14.8984f)
                lineTo(10.664f, 15.4361f)
                curveTo(11.0621f, 15.6415f, 11.5306f, 15.6415f, 11.9287f, 15.4361f)
                lineTo(12.7642f, 15.005f)
                lineTo(16.8475f, 21.8517f)
                verticalLineTo(22.0016f)
                curveTo(16.8311f, 22.0174f, 16.809f, 22.0273f, 16.7835f, 22.0273f)
                horizontalLineTo(2.0385f)
                curveTo(1.9648f, 22.0273f, 1.9196f, 21.9439f, 1.9583f, 21.8791f)
                lineTo(6.0579f, 15.005f)
                close()
                moveTo(13.8843f, 15.0272f)
                lineTo(15.7892f, 12.1968f)
                lineTo(21.7348f, 21.541f)
                horizontalLineTo(17.7502f)
                curveTo(17.7279f, 21.4829f, 17.7001f, 21.4254f, 17.6666f, 21.3693f)
                lineTo(13.8843f, 15.0272f)
                close()
            }
        }.build()
        return _challenges!!
    }

/**
 * This backing cache is null until the first read, and only the getter above writes it.
 */
private var _challenges: ImageVector? = null

@Preview
@Composable
@UiComposable
private fun ChallengesPreview() {
    // Icon tints with the content colour by default, so the preview shows the surface's content
    // colour, not the path's own fill.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Challenges,
            contentDescription = null
        )
    }
}
