/*
 * Lazily builds the SocialLinkedIn filled vector, 24 by 24, from one even-odd path and keeps it in
 * a file-private variable. The extension getter returns the stored ImageVector when present;
 * otherwise it runs the builder, stores the result and returns it, so later reads reuse that
 * instance. The path is an outer rounded square plus three inner outlines that the fill rule turns
 * into holes.
 */
package de.torvonia.common.ui.compose.icons.filled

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

public val AppIcons.FilledStyle.SocialLinkedIn: ImageVector
    get() {
        // The local copy allows a smart cast to non-null, which the mutable top-level var itself
        // does not permit.
        val current = cachedIcon
        if (current != null) return current

        // Matching the 24 by 24 viewport with a 24 dp default size maps one path unit to one dp at
        // default size.
        cachedIcon = ImageVector.Builder(
            name = "SocialLinkedIn",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd filling leaves each inner closed subpath inside the outer square unfilled,
            // so the three later outlines show as holes.
            path(
                fill = SolidColor(Color(4280889395)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer shape: a square from (2, 2) to (22, 22) whose corners are rounded by
                // curves of about 1.5 units.
                moveTo(20.5052f, 2.0f)
                lineTo(20.6499f, 2.0068f)
                curveTo(21.4115f, 2.0789f, 22.0f, 2.7127f, 22.0f, 3.4448f)
                verticalLineTo(20.5561f)
                lineTo(21.9932f, 20.6919f)
                curveTo(21.9213f, 21.4092f, 21.2868f, 22.0f, 20.5052f, 22.0f)
                horizontalLineTo(3.4961f)
                lineTo(3.3512f, 21.9932f)
                curveTo(2.5889f, 21.9212f, 2.0f, 21.2873f, 2.0f, 20.5561f)
                verticalLineTo(3.4448f)
                lineTo(2.0068f, 3.3088f)
                curveTo(2.0788f, 2.5908f, 2.7137f, 2.0f, 3.4961f, 2.0f)
                horizontalLineTo(20.5052f)
                close()
                // Rectangular hole from x 4.99 to 7.93 and y 9.5 to 19.06.
                moveTo(7.9283f, 9.5f)
                horizontalLineTo(4.9926f)
                verticalLineTo(19.0552f)
                horizontalLineTo(7.9283f)
                verticalLineTo(9.5f)
                close()
                // Hole spanning x 9.87 to 19.06 and y 9.22 to about 19, with curved edges along
                // its top.
                moveTo(15.5183f, 9.2226f)
                lineTo(15.2824f, 9.2297f)
                curveTo(13.9693f, 9.309f, 13.0593f, 10.0436f, 12.6922f, 10.7783f)
                horizontalLineTo(12.6374f)
                verticalLineTo(9.5004f)
                horizontalLineTo(9.8674f)
                verticalLineTo(18.9443f)
                horizontalLineTo(12.8035f)
                verticalLineTo(14.2222f)
                lineTo(12.8045f, 14.0813f)
                curveTo(12.8225f, 12.9082f, 13.0845f, 11.7778f, 14.577f, 11.7778f)
                lineTo(14.743f, 11.7837f)
                curveTo(16.0213f, 11.8766f, 16.1196f, 13.0588f, 16.1272f, 14.0821f)
                lineTo(16.1278f, 19.0004f)
                horizontalLineTo(19.0643f)
                verticalLineTo(13.7783f)
                lineTo(19.0632f, 13.5777f)
                curveTo(19.0335f, 11.1191f, 18.4313f, 9.2226f, 15.5183f, 9.2226f)
                close()
                // Round hole about 3.4 units across, centred near (6.49, 6.50), drawn with four
                // cubic curves.
                moveTo(6.4874f, 4.7783f)
                lineTo(6.3402f, 4.7842f)
                curveTo(5.4666f, 4.8551f, 4.7709f, 5.5535f, 4.7709f, 6.5009f)
                curveTo(4.7709f, 7.4452f, 5.5461f, 8.223f, 6.4874f, 8.223f)
                lineTo(6.6347f, 8.2167f)
                curveTo(7.5094f, 8.1407f, 8.2048f, 7.3955f, 8.2048f, 6.5009f)
                lineTo(8.1984f, 6.3531f)
                curveTo(8.1228f, 5.476f, 7.3804f, 4.7783f, 6.4874f, 4.7783f)
                close()
            }
        }.build()

        // The non-null assertion is needed because the var cannot be smart cast, even right after
        // the assignment.
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * IDE preview showing the icon in a Surface; the Icon call goes through the getter, so it also
 * fills the cache.
 */
@Preview
@Composable
private fun SocialLinkedInPreview() {
    Surface(
        content = { Icon(imageVector = AppIcons.FilledStyle.SocialLinkedIn, contentDescription = null) },
    )
}
