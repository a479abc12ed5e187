/*
 * Defines a 24 by 24 vector drawing as an extension property on AppIcons.IllustrativeStyle. The
 * drawing is twelve filled five-point stars set in a ring inside a shield outline. The getter
 * builds the ImageVector the first time it is read and stores it in the file-private
 * _insuranceEurope. Later reads return that stored instance instead of rebuilding all thirteen
 * paths. Every path uses the same fill and no stroke, so the look comes only from path geometry
 * and fill rules. A private @Preview composable renders the icon inside a Surface for the IDE
 * preview.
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
 * Preview-only entry point; being private, it is reachable only from this file and the tooling.
 */
@Preview
@Composable
private fun InsuranceEuropePreview() {
    Surface {
        // Material Icon tints an ImageVector with the current content color by default, so the
        // preview shows that tint rather than the fill colour set on the paths; a null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(
            AppIcons.IllustrativeStyle.InsuranceEurope,
            contentDescription = null
        )
    }
}

/**
 * Each read of this property after the first skips the builder entirely and returns the cached
 * vector.
 */
val AppIcons.IllustrativeStyle.InsuranceEurope: ImageVector
    get() {
        // The null check is the only guard, so whichever read first finds the field null performs
        // the build.
        if (_insuranceEurope != null) {
            return _insuranceEurope!!
        }
        // The viewport of 24 by 24 units maps onto the 24dp default size, so one path unit equals
        // one dp when the icon is drawn at its default size.
        _insuranceEurope = ImageVector.Builder(
            name = "InsuranceEurope",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Each star is its own path: a moveTo at the outer tip, then ten lineTo calls
            // alternating inner and outer corners, the tenth returning to the tip before close.
            // Because each star is a separate simple polygon, the winding direction of its
            // vertices has no effect on how it fills. The stroke arguments do nothing here because
            // stroke is null.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The twelve stars form a ring centred on x = 12 and roughly y = 11. Stars on the
                // left and right are mirror pairs about x = 12: this star at x 9.381 pairs with
                // the one at 14.6188, since 12 minus 9.381 and 14.6188 minus 12 both come to about
                // 2.619.
                moveTo(9.381f, 5.3389f)
                lineTo(9.032f, 6.0524f)
                lineTo(8.251f, 6.1669f)
                lineTo(8.816f, 6.7219f)
                lineTo(8.6825f, 7.5064f)
                lineTo(9.381f, 7.1359f)
                lineTo(10.0795f, 7.5064f)
                lineTo(9.946f, 6.7219f)
                lineTo(10.511f, 6.1669f)
                lineTo(9.7305f, 6.0524f)
                lineTo(9.381f, 5.3389f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Worked size for the top star: its tip is at y 4.625 and its lower points reach y
                // 6.7925, about 2.17 units tall. Its side points run from x 10.8701 to 13.1301,
                // 2.26 units wide, centred on x 12.0001.
                moveTo(12.0001f, 4.625f)
                lineTo(12.3491f, 5.3385f)
                lineTo(13.1301f, 5.453f)
                lineTo(12.5651f, 6.008f)
                lineTo(12.6986f, 6.7925f)
                lineTo(12.0001f, 6.422f)
                lineTo(11.3016f, 6.7925f)
                lineTo(11.4351f, 6.008f)
                lineTo(10.8701f, 5.453f)
                lineTo(11.6511f, 5.3385f)
                lineTo(12.0001f, 4.625f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Mirror of the star that starts at x 9.381. Its vertices are listed in the same
                // order with x reflected, so it traces the opposite turning direction, which does
                // not affect how it fills.
                moveTo(14.6188f, 5.3389f)
                lineTo(14.9678f, 6.0524f)
                lineTo(15.7488f, 6.1669f)
                lineTo(15.1838f, 6.7219f)
                lineTo(15.3173f, 7.5064f)
                lineTo(14.6188f, 7.1359f)
                lineTo(13.9203f, 7.5064f)
                lineTo(14.0538f, 6.7219f)
                lineTo(13.4888f, 6.1669f)
                lineTo(14.2698f, 6.0524f)
                lineTo(14.6188f, 5.3389f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Pairs with the star at x 7.4576 on the left; both sit 4.54 units from the centre
                // line.
                moveTo(16.5431f, 7.2715f)
                lineTo(16.8921f, 7.985f)
                lineTo(17.6731f, 8.099f)
                lineTo(17.1081f, 8.6545f)
                lineTo(17.2411f, 9.4385f)
                lineTo(16.5431f, 9.0685f)
                lineTo(15.8446f, 9.4385f)
                lineTo(15.9781f, 8.6545f)
                lineTo(15.4131f, 8.099f)
                lineTo(16.1936f, 7.985f)
                lineTo(16.5431f, 7.2715f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The rightmost star at x 17.2447 and the leftmost at x 6.755 average to about 12.
                // That keeps the ring's horizontal span inside the shield's inner edges at x 4 and
                // 20.
                moveTo(17.2447f, 9.915f)
                lineTo(17.5937f, 10.6285f)
                lineTo(18.3747f, 10.743f)
                lineTo(17.8097f, 11.298f)
                lineTo(17.9432f, 12.0825f)
                lineTo(17.2447f, 11.712f)
                lineTo(16.5462f, 12.0825f)
                lineTo(16.6797f, 11.298f)
                lineTo(16.1147f, 10.743f)
                lineTo(16.8957f, 10.6285f)
                lineTo(17.2447f, 9.915f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.4576f, 7.2715f)
                lineTo(7.1086f, 7.985f)
                lineTo(6.3276f, 8.099f)
                lineTo(6.8926f, 8.6545f)
                lineTo(6.7596f, 9.4385f)
                lineTo(7.4576f, 9.0685f)
                lineTo(8.1561f, 9.4385f)
                lineTo(8.0226f, 8.6545f)
                lineTo(8.5876f, 8.099f)
                lineTo(7.8071f, 7.985f)
                lineTo(7.4576f, 7.2715f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(6.755f, 9.915f)
                lineTo(6.406f, 10.6285f)
                lineTo(5.625f, 10.743f)
                lineTo(6.19f, 11.298f)
                lineTo(6.0565f, 12.0825f)
                lineTo(6.755f, 11.712f)
                lineTo(7.4535f, 12.0825f)
                lineTo(7.32f, 11.298f)
                lineTo(7.885f, 10.743f)
                lineTo(7.104f, 10.6285f)
                lineTo(6.755f, 9.915f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.5851f, 12.5596f)
                lineTo(16.9346f, 13.2731f)
                lineTo(17.7151f, 13.3876f)
                lineTo(17.1501f, 13.9426f)
                lineTo(17.2836f, 14.7271f)
                lineTo(16.5851f, 14.3566f)
                lineTo(15.8871f, 14.7271f)
                lineTo(16.0201f, 13.9426f)
                lineTo(15.4551f, 13.3876f)
                lineTo(16.2361f, 13.2731f)
                lineTo(16.5851f, 12.5596f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.6188f, 14.4932f)
                lineTo(14.9678f, 15.2067f)
                lineTo(15.7488f, 15.3212f)
                lineTo(15.1838f, 15.8767f)
                lineTo(15.3173f, 16.6607f)
                lineTo(14.6188f, 16.2907f)
                lineTo(13.9203f, 16.6607f)
                lineTo(14.0538f, 15.8767f)
                lineTo(13.4888f, 15.3212f)
                lineTo(14.2698f, 15.2067f)
                lineTo(14.6188f, 14.4932f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The bottom star sits directly below the top one on x = 12.0001, closing the ring
                // vertically between y 4.625 and 17.3745.
                moveTo(12.0001f, 15.207f)
                lineTo(12.3491f, 15.9205f)
                lineTo(13.1301f, 16.035f)
                lineTo(12.5651f, 16.5905f)
                lineTo(12.6986f, 17.3745f)
                lineTo(12.0001f, 17.0045f)
                lineTo(11.3016f, 17.3745f)
                lineTo(11.4351f, 16.5905f)
                lineTo(10.8701f, 16.035f)
                lineTo(11.6511f, 15.9205f)
                lineTo(12.0001f, 15.207f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.3976f, 14.4932f)
                lineTo(9.7471f, 15.2067f)
                lineTo(10.5276f, 15.3212f)
                lineTo(9.9626f, 15.8767f)
                lineTo(10.0961f, 16.6607f)
                lineTo(9.3976f, 16.2907f)
                lineTo(8.6996f, 16.6607f)
                lineTo(8.8326f, 15.8767f)
                lineTo(8.2676f, 15.3212f)
                lineTo(9.0486f, 15.2067f)
                lineTo(9.3976f, 14.4932f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.4576f, 12.5596f)
                lineTo(7.8071f, 13.2731f)
                lineTo(8.5876f, 13.3876f)
                lineTo(8.0226f, 13.9426f)
                lineTo(8.1561f, 14.7271f)
                lineTo(7.4576f, 14.3566f)
                lineTo(6.7596f, 14.7271f)
                lineTo(6.8926f, 13.9426f)
                lineTo(6.3276f, 13.3876f)
                lineTo(7.1086f, 13.2731f)
                lineTo(7.4576f, 12.5596f)
                close()
            }
            // The shield is a single path with two contours: an outer silhouette and an inner one
            // wound in the opposite direction. Under NonZero the opposite windings cancel, so only
            // the band between them is filled.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts at the bottom point (12, 23.5103). With y pointing
                // down, it runs clockwise on screen: left side, then the top point, then the right
                // side, then back to the bottom.
                moveTo(12.0f, 23.5103f)
                lineTo(11.898f, 23.4888f)
                // The curveTo arguments are two control points followed by the end point; this
                // curve sweeps from near the bottom point up to the left edge at (3, 13.9995).
                curveTo(8.6763f, 22.8179f, 3.0f, 17.2212f, 3.0f, 13.9995f)
                // A straight left edge at x = 3, running upward from y 13.9995 to 4.2222.
                verticalLineTo(4.2222f)
                lineTo(3.4204f, 4.1543f)
                // The upper-left curve rises to the peak. The short lineTo segments through
                // (11.9995, 0.3486) to (12.3208, 0.6157) form a small point at the top instead of
                // a smooth join.
                curveTo(6.4188f, 3.6596f, 9.2526f, 2.4456f, 11.6792f, 0.6162f)
                lineTo(11.9995f, 0.3486f)
                lineTo(12.3208f, 0.6157f)
                curveTo(14.7473f, 2.4453f, 17.5812f, 3.6595f, 20.5796f, 4.1543f)
                lineTo(21.0f, 4.2222f)
                verticalLineTo(13.9995f)
                curveTo(21.0f, 17.2212f, 15.3237f, 22.8179f, 12.102f, 23.4888f)
                lineTo(12.0f, 23.5103f)
                close()
                // The inner contour runs left, bottom, right, top, the reverse of the outer one.
                // That leaves the middle unfilled. The band is 1 unit wide at the sides (x 3 to 4
                // and 20 to 21) and about 1.29 at the top (y 0.3486 to 1.6338). Listing these
                // points in the outer contour's direction would make NonZero fill the shield solid
                // and cover the stars.
                moveTo(4.0f, 5.0689f)
                verticalLineTo(13.9995f)
                // Two curves meet at the inner bottom point (12, 22.4868), about one unit above
                // the outer bottom at 23.5103.
                curveTo(4.0f, 16.7105f, 9.1846f, 21.8042f, 12.0f, 22.4868f)
                curveTo(14.8154f, 21.8042f, 20.0f, 16.7105f, 20.0f, 13.9995f)
                verticalLineTo(5.0689f)
                // Two mirrored curves lead back up to the inner peak at (12, 1.6338) and down to
                // the start at (4, 5.0689), closing the inner outline.
                curveTo(17.112f, 4.5299f, 14.3796f, 3.3567f, 12.0f, 1.6338f)
                curveTo(9.6204f, 3.3567f, 6.888f, 4.5299f, 4.0f, 5.0689f)
                close()
            }
        }.build()
        // The field is a mutable top-level var, so Kotlin will not smart-cast it to non-null even
        // right after the assignment; the !! is what turns the nullable type into the ImageVector
        // return type.
        return _insuranceEurope!!
    }

// Built once on first access, then reused.
private var _insuranceEurope: ImageVector? = null
