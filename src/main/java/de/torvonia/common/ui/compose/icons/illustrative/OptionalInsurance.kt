/*
 * Builds an icon of a board with a rounded clip at its top and a slanted bar over its lower half,
 * as an extension property on AppIcons.IllustrativeStyle, plus an IDE preview. The getter builds
 * the ImageVector on its first read, stores it in a private file-level variable and returns that
 * object on every later read. Both filled paths use a 24 by 24 viewport and the NonZero rule. Each
 * inner subpath runs opposite to its outer one, so the shapes come out as outlines.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Cache for the built vector. It stays unset until the getter first runs, and reading it before
 * then throws, so only the getter reads it.
 */
private lateinit var optionalInsuranceVector: ImageVector

/**
 * After the first read this returns the same instance, so the path commands are turned into nodes
 * only once.
 */
val AppIcons.IllustrativeStyle.OptionalInsurance: ImageVector
    get() {
        // This is the only check before building, so the first call falls through to create and
        // store the vector.
        if (::optionalInsuranceVector.isInitialized) {
            return optionalInsuranceVector
        }
        // Viewport and default size are both 24, so one unit is 1dp by default and about 2.67dp
        // (64/24) in the preview.
        optionalInsuranceVector = Builder(name = "OptionalInsurance", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only: stroke is null with width 0, so the stroke settings are inert. Opaque
            // colour.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Outer outline of the slanted bar, traced counterclockwise on screen. It runs
                // down the square-cut lower-left end at x 6.75, across to x 9.457, and up to the
                // right tip at (17.457, 12).
                moveTo(6.75f, 17.293f)
                verticalLineTo(20.0f)
                horizontalLineTo(9.457f)
                lineTo(17.457f, 12.0f)
                lineTo(14.75f, 9.293f)
                lineTo(6.75f, 17.293f)
                close()
                // Inner outline, traced clockwise and so left unfilled. The result is a border
                // about 1 unit wide: the outer end is at 6.75 and the inner at 7.75.
                moveTo(9.043f, 19.0f)
                horizontalLineTo(7.75f)
                verticalLineTo(17.707f)
                lineTo(14.75f, 10.707f)
                lineTo(16.043f, 12.0f)
                lineTo(9.043f, 19.0f)
                close()
            }
            // Separate path for the board and its clip. It does not intersect the bar's path,
            // which is drawn at the same colour.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Outer outline, counterclockwise, starting at the board's top-right corner at y
                // 4. It steps in to x 17.25, climbs round the clip and its top bump, which peaks
                // at y 0.5, and then traces the board with corners of radius 2.5.
                moveTo(18.0f, 4.0f)
                horizontalLineTo(17.25f)
                verticalLineTo(3.75f)
                curveTo(17.2496f, 3.3523f, 17.0914f, 2.971f, 16.8102f, 2.6898f)
                curveTo(16.529f, 2.4086f, 16.1477f, 2.2504f, 15.75f, 2.25f)
                horizontalLineTo(14.1938f)
                curveTo(14.0805f, 1.7529f, 13.8017f, 1.309f, 13.4032f, 0.9911f)
                curveTo(13.0046f, 0.6732f, 12.5099f, 0.5f, 12.0f, 0.5f)
                curveTo(11.4901f, 0.5f, 10.9954f, 0.6732f, 10.5968f, 0.9911f)
                curveTo(10.1983f, 1.309f, 9.9195f, 1.7529f, 9.8062f, 2.25f)
                horizontalLineTo(8.25f)
                curveTo(7.8523f, 2.2504f, 7.471f, 2.4086f, 7.1898f, 2.6898f)
                curveTo(6.9086f, 2.971f, 6.7504f, 3.3523f, 6.75f, 3.75f)
                verticalLineTo(4.0f)
                horizontalLineTo(6.0f)
                curveTo(5.3372f, 4.0008f, 4.7018f, 4.2644f, 4.2331f, 4.7331f)
                curveTo(3.7644f, 5.2018f, 3.5008f, 5.8372f, 3.5f, 6.5f)
                verticalLineTo(21.0f)
                curveTo(3.5008f, 21.6628f, 3.7644f, 22.2982f, 4.2331f, 22.7669f)
                curveTo(4.7018f, 23.2356f, 5.3372f, 23.4992f, 6.0f, 23.5f)
                horizontalLineTo(18.0f)
                curveTo(18.6628f, 23.4992f, 19.2982f, 23.2356f, 19.7669f, 22.7669f)
                curveTo(20.2356f, 22.2982f, 20.4992f, 21.6628f, 20.5f, 21.0f)
                verticalLineTo(6.5f)
                curveTo(20.4992f, 5.8372f, 20.2356f, 5.2018f, 19.7669f, 4.7331f)
                curveTo(19.2982f, 4.2644f, 18.6628f, 4.0008f, 18.0f, 4.0f)
                close()
                // Clip interior, traced clockwise, which makes it a hole. Its bump reaches y 1.5,
                // leaving 1 unit of outline above it to the outer peak at 0.5.
                moveTo(7.75f, 3.75f)
                curveTo(7.7501f, 3.6174f, 7.8028f, 3.4903f, 7.8965f, 3.3965f)
                curveTo(7.9903f, 3.3028f, 8.1174f, 3.2501f, 8.25f, 3.25f)
                horizontalLineTo(10.75f)
                verticalLineTo(2.75f)
                curveTo(10.75f, 2.4185f, 10.8817f, 2.1005f, 11.1161f, 1.8661f)
                curveTo(11.3505f, 1.6317f, 11.6685f, 1.5f, 12.0f, 1.5f)
                curveTo(12.3315f, 1.5f, 12.6495f, 1.6317f, 12.8839f, 1.8661f)
                curveTo(13.1183f, 2.1005f, 13.25f, 2.4185f, 13.25f, 2.75f)
                verticalLineTo(3.25f)
                horizontalLineTo(15.75f)
                curveTo(15.8826f, 3.2501f, 16.0097f, 3.3028f, 16.1035f, 3.3965f)
                curveTo(16.1972f, 3.4903f, 16.2499f, 3.6174f, 16.25f, 3.75f)
                verticalLineTo(5.75f)
                horizontalLineTo(7.75f)
                verticalLineTo(3.75f)
                close()
                // Board interior, traced clockwise and so unfilled. Its edges are 1 unit inside
                // the outer ones, for example 4.5 against 3.5 on the left.
                moveTo(19.5f, 21.0f)
                curveTo(19.4996f, 21.3977f, 19.3414f, 21.779f, 19.0602f, 22.0602f)
                curveTo(18.779f, 22.3414f, 18.3977f, 22.4996f, 18.0f, 22.5f)
                horizontalLineTo(6.0f)
                curveTo(5.6023f, 22.4996f, 5.221f, 22.3414f, 4.9398f, 22.0602f)
                curveTo(4.6586f, 21.779f, 4.5004f, 21.3977f, 4.5f, 21.0f)
                verticalLineTo(6.5f)
                curveTo(4.5004f, 6.1023f, 4.6586f, 5.721f, 4.9398f, 5.4398f)
                curveTo(5.221f, 5.1586f, 5.6023f, 5.0004f, 6.0f, 5.0f)
                horizontalLineTo(6.75f)
                // The hole's top edge dips to y 6.75 between x 6.75 and 17.25. This keeps a filled
                // strip 1 unit thick under the clip's inner bottom at 5.75.
                verticalLineTo(6.75f)
                horizontalLineTo(17.25f)
                verticalLineTo(5.0f)
                horizontalLineTo(18.0f)
                curveTo(18.3977f, 5.0004f, 18.779f, 5.1586f, 19.0602f, 5.4398f)
                curveTo(19.3414f, 5.721f, 19.4996f, 6.1023f, 19.5f, 6.5f)
                verticalLineTo(21.0f)
                close()
            }
        }
        .build()
        // Returns the object just stored in the cache.
        return optionalInsuranceVector
    }

/**
 * This preview is private and exists only for IDE rendering. It shows the icon at 64dp above its
 * explanatory text.
 */
@Preview
@Composable
private fun OptionalInsurancePreview() {
    Surface {
        Column(
            horizontalAlignment = CenterHorizontally,
        ) {
            // Icon's default tint replaces the path's fill colour with the current content colour.
            // The null contentDescription marks the icon as decorative.
            Icon(
                modifier = Modifier.padding(16.dp).size(64.dp),
                imageVector = AppIcons.IllustrativeStyle.OptionalInsurance,
                contentDescription = null,
            )
            // This text appears only in the preview and does not affect the vector.
            Text(
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                text = "This Illustrative Custom Material Icon was generated from" +
                    " com/example/icons" +
                    "/source/OptionalInsurance.svg. To add a new ImageVector, right" +
                    " click on an SVG file in the \"example.icons/source\"" +
                    " directory and click \"Create Compose Icons Resources\", ensure" +
                    " to match the ImageVector icon package and the icon style group." +
                    " To preview an ImageVector in IntelliJ or" +
                    " Android Studio, you must add a preview composable annotated with" +
                    " @Composable, @Preview. If you do not see an ImageVector as soon" +
                    " as you are done this script, click \"Build\" then \"Rebuild\" to" +
                    " ensure that a new ImageVector is generated."
            )
        }
    }
}
