/*
 * Provides a down-pointing arrow as a Compose ImageVector on AppIcons.OutlinedStyle, plus a
 * preview that draws it. The getter returns the file-private cachedIcon when it is set. Otherwise
 * it builds the vector, stores it with also and returns it, so later reads get that same instance.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/** Built on first access of [getArrowRoundedDown] and reused afterwards. */
private var cachedIcon: ImageVector? = null

@Preview
@Composable
private fun ArrowRoundedDownPreview() {
    Surface {
        // The first render reads the property, so it builds and caches the vector here. Material
        // Icon then tints the vector with the content color that Surface provides.
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedDown, contentDescription = null)
    }
}

/** ArrowRoundedDown icon, built once and then cached. */
val AppIcons.OutlinedStyle.ArrowRoundedDown: ImageVector get() {
    // A mutable top-level var cannot be smart-cast, so it is read once into a local val before the
    // null check.
    val cached = cachedIcon
    if (cached != null) return cached
    // The single contour runs down a shaft from x 11 to 13, starting at y 2. It ends in a rounded
    // tip near (12, 22), with arms reaching out to about (4, 14.4) and (20, 14.5). It has one
    // contour only, so EvenOdd fills it the same way NonZero would for a shape that does not cross
    // itself.
    return ImageVector.Builder(
        name = "ArrowRoundedDown",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
                pathData = PathBuilder().moveTo(12.9962f, 2f).lineTo(12.9956f, 18.9610f).lineTo(18.5536f, 13.1263f).lineTo(19.9999f, 14.5f).lineTo(13.4680f, 21.3593f).curveTo(13.1007f, 21.7464f, 12.6046f, 21.9659f, 12.0726f, 21.9799f).curveTo(12.0546f, 21.9809f, 12.0377f, 21.9809f, 12.0197f, 21.9809f).curveTo(11.5057f, 21.9809f, 11.0196f, 21.7873f, 10.6453f, 21.4312f).lineTo(4.0576f, 14.3797f).lineTo(5.4999f, 13f).lineTo(10.9996f, 18.8910f).lineTo(10.9999f, 2f).horizontalLineTo(12.9962f).close().nodes,
                fill = SolidColor(Color(4280889395L)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ).build().also { cachedIcon = it }
}
