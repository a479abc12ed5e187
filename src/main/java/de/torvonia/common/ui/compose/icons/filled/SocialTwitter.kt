/*
 * Lazily builds the SocialTwitter filled vector, 24 by 24, from a single closed path and stores it
 * in this file's own private cache variable. The getter returns the stored ImageVector if set,
 * otherwise builds, stores and returns it. Its private variable is separate from the same-named
 * one in the LinkedIn file, because top-level private declarations are scoped to their file.
 */
package de.torvonia.common.ui.compose.icons.filled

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

public val AppIcons.FilledStyle.SocialTwitter: ImageVector
    get() {
        // The local copy allows the smart cast to non-null that the mutable var itself does not
        // permit.
        val current = cachedIcon
        if (current != null) return current

        cachedIcon = ImageVector.Builder(
            name = "SocialTwitter",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // One solid fill and no stroke; the even-odd rule matters only where the single
            // outline overlaps itself.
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
                // One subpath of cubic curves plus two vertical steps, spanning x 3.0 to 22.0 and
                // y 4.0 to 20.0 before closing back at the start point.
                moveTo(13.4839f, 5.0987f)
                curveTo(12.4715f, 6.0848f, 12.0415f, 7.555f, 12.3554f, 8.9577f)
                curveTo(9.2217f, 8.7949f, 6.3019f, 7.2607f, 4.3222f, 4.7374f)
                curveTo(3.2875f, 6.5832f, 3.8162f, 8.9442f, 5.5286f, 10.1306f)
                curveTo(4.9087f, 10.1108f, 4.3015f, 9.9379f, 3.7592f, 9.6247f)
                verticalLineTo(9.6757f)
                curveTo(3.7596f, 11.5991f, 5.0681f, 13.2547f, 6.8871f, 13.6363f)
                curveTo(6.313f, 13.7986f, 5.7112f, 13.8213f, 5.1272f, 13.705f)
                curveTo(5.6373f, 15.3509f, 7.1015f, 16.4779f, 8.769f, 16.5112f)
                curveTo(7.3882f, 17.6352f, 5.6835f, 18.2461f, 3.9273f, 18.2436f)
                curveTo(3.6175f, 18.2432f, 3.3073f, 18.2233f, 3.0f, 18.185f)
                curveTo(4.7823f, 19.3705f, 6.8562f, 20.0f, 8.9747f, 19.997f)
                verticalLineTo(20.0f)
                curveTo(16.1443f, 20.0f, 20.0661f, 13.8437f, 20.0661f, 8.5049f)
                curveTo(20.0661f, 8.3303f, 20.0661f, 8.1566f, 20.055f, 7.9833f)
                curveTo(20.8179f, 7.4108f, 21.4767f, 6.7034f, 22.0f, 5.8926f)
                curveTo(21.2883f, 6.2189f, 20.5333f, 6.4327f, 19.7605f, 6.5275f)
                curveTo(20.5738f, 6.0229f, 21.183f, 5.2281f, 21.4738f, 4.293f)
                curveTo(20.7088f, 4.7635f, 19.8716f, 5.0949f, 18.9988f, 5.2741f)
                curveTo(18.2314f, 4.4275f, 17.1947f, 4.0f, 16.1563f, 4.0f)
                curveTo(15.198f, 4.0f, 14.2373f, 4.3639f, 13.4839f, 5.0987f)
                close()
            }
        }.build()

        // Reads back the value just stored; the var needs the non-null assertion because it cannot
        // be smart cast.
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * IDE preview whose Surface content comes from SocialTwitterSingletons.content instead of an
 * inline Icon call.
 */
@Preview
@Composable
private fun SocialTwitterPreview() {
    Surface(
        content = SocialTwitterSingletons.content,
    )
}
