/*
 * Exposes the vector named Compass as an extension property on AppIcons.IllustrativeStyle, built
 * on the first read and kept in the file-private cachedCompass for reuse. It is one untransformed
 * group of seven filled paths in one opaque color: a ring, four bars, a disc and a hollow diagonal
 * quadrilateral. All paths use non-zero filling, so the two hollow shapes depend on inner subpaths
 * wound opposite to their outer ones. A private preview draws it through Material Icon inside a
 * Surface.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedCompass: ImageVector? = null

val AppIcons.IllustrativeStyle.Compass: ImageVector
    get() {
        // Nothing in this file resets cachedCompass, so once the first build has run, every later
        // read takes this early return.
        if (cachedCompass != null) {
            // The !! is required because a mutable top-level var cannot be smart-cast after the
            // null check.
            return cachedCompass!!
        }
        // Default size and viewport are both 24, so one path unit draws as 1dp at default size.
        cachedCompass = ImageVector.Builder(
            name = "Compass",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With an empty clip and identity rotate, scale and translate, the group adds no
            // transform and only sets draw order.
            group(
                name = "",
                clipPathData = EmptyPath,
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f
            ) {
                // ARGB alpha FF makes the fill fully opaque, and with stroke null the width, cap,
                // join and miter values have no effect. Icon's default tint, the local content
                // color, replaces this fill color when the vector is drawn that way.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer contour: a circle of radius 11.5 around (12, 12), running from the top
                    // at y 0.5 through the left, bottom and right edges (x 0.5, y 23.5, x 23.5)
                    // and back to the top.
                    moveTo(12.0f, 0.5f)
                    curveTo(9.7255f, 0.5f, 7.5021f, 1.1745f, 5.6109f, 2.4381f)
                    curveTo(3.7198f, 3.7017f, 2.2458f, 5.4978f, 1.3754f, 7.5991f)
                    curveTo(0.505f, 9.7005f, 0.2772f, 12.0128f, 0.721f, 14.2435f)
                    curveTo(1.1647f, 16.4743f, 2.26f, 18.5234f, 3.8683f, 20.1317f)
                    curveTo(5.4766f, 21.74f, 7.5257f, 22.8353f, 9.7565f, 23.279f)
                    curveTo(11.9872f, 23.7228f, 14.2995f, 23.495f, 16.4009f, 22.6246f)
                    curveTo(18.5022f, 21.7542f, 20.2983f, 20.2802f, 21.5619f, 18.3891f)
                    curveTo(22.8255f, 16.4979f, 23.5f, 14.2745f, 23.5f, 12.0f)
                    curveTo(23.4966f, 8.951f, 22.2839f, 6.0279f, 20.128f, 3.872f)
                    curveTo(17.9721f, 1.7161f, 15.049f, 0.5034f, 12.0f, 0.5f)
                    close()
                    // Inner contour of radius 10.5, run in the reverse turn (bottom, left, top,
                    // right). Non-zero filling leaves its inside empty, which gives a ring 11.5 −
                    // 10.5 = 1 unit wide; matching turns would fill the whole disc.
                    moveTo(12.0f, 22.5f)
                    curveTo(9.9233f, 22.5f, 7.8932f, 21.8842f, 6.1665f, 20.7304f)
                    curveTo(4.4398f, 19.5767f, 3.094f, 17.9368f, 2.2993f, 16.0182f)
                    curveTo(1.5045f, 14.0996f, 1.2966f, 11.9884f, 1.7018f, 9.9515f)
                    curveTo(2.1069f, 7.9148f, 3.1069f, 6.0438f, 4.5754f, 4.5754f)
                    curveTo(6.0438f, 3.1069f, 7.9148f, 2.1069f, 9.9516f, 1.7018f)
                    curveTo(11.9884f, 1.2966f, 14.0996f, 1.5045f, 16.0182f, 2.2993f)
                    curveTo(17.9368f, 3.094f, 19.5767f, 4.4398f, 20.7304f, 6.1665f)
                    curveTo(21.8842f, 7.8932f, 22.5f, 9.9233f, 22.5f, 12.0f)
                    curveTo(22.4968f, 14.7838f, 21.3895f, 17.4526f, 19.4211f, 19.4211f)
                    curveTo(17.4527f, 21.3895f, 14.7838f, 22.4968f, 12.0f, 22.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Bar 1 unit wide (x 11.5 to 12.5, centered on x 12) from y 3 to 5, leaving
                    // 1.5 units between it and the ring's inner edge at y 1.5.
                    moveTo(12.5f, 3.0f)
                    horizontalLineTo(11.5f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(3.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Mirror of the top bar across y 12: it spans y 19 to 21, since 24 − 5 = 19.
                    moveTo(12.5f, 19.0f)
                    horizontalLineTo(11.5f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(19.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The same bar turned horizontal: x 3 to 5, centered on y 12.
                    moveTo(5.0f, 11.5f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(11.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Mirror of the left bar across x 12: x 19 to 21.
                    moveTo(21.0f, 11.5f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(11.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Disc of radius 1 at (12, 12), built from four quarter arcs. Each control
                    // point sits 0.5523 of the radius from its endpoint, the usual cubic
                    // approximation of a quarter circle.
                    moveTo(12.0f, 13.0f)
                    curveTo(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f)
                    curveTo(13.0f, 11.4477f, 12.5523f, 11.0f, 12.0f, 11.0f)
                    curveTo(11.4477f, 11.0f, 11.0f, 11.4477f, 11.0f, 12.0f)
                    curveTo(11.0f, 12.5523f, 11.4477f, 13.0f, 12.0f, 13.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer contour of a quadrilateral whose long diagonal runs from a rounded tip
                    // near (18.5, 5.5) to one near (5.5, 18.5). The side corners near (9.7, 9.7)
                    // and (14.3, 14.3) are softened by single short curves.
                    moveTo(17.7827f, 5.5444f)
                    lineTo(9.8281f, 9.6103f)
                    curveTo(9.7344f, 9.6582f, 9.6582f, 9.7344f, 9.6103f, 9.8281f)
                    lineTo(5.5444f, 17.7827f)
                    curveTo(5.4964f, 17.8768f, 5.4794f, 17.9838f, 5.4959f, 18.0882f)
                    curveTo(5.5124f, 18.1926f, 5.5615f, 18.289f, 5.6362f, 18.3638f)
                    curveTo(5.711f, 18.4385f, 5.8074f, 18.4876f, 5.9118f, 18.5041f)
                    curveTo(6.0162f, 18.5206f, 6.1232f, 18.5036f, 6.2173f, 18.4556f)
                    lineTo(14.1719f, 14.3896f)
                    curveTo(14.2656f, 14.3418f, 14.3418f, 14.2656f, 14.3896f, 14.1719f)
                    lineTo(18.4556f, 6.2173f)
                    curveTo(18.5036f, 6.1232f, 18.5206f, 6.0162f, 18.5041f, 5.9118f)
                    curveTo(18.4876f, 5.8074f, 18.4385f, 5.711f, 18.3638f, 5.6362f)
                    curveTo(18.289f, 5.5615f, 18.1926f, 5.5124f, 18.0882f, 5.4959f)
                    curveTo(17.9838f, 5.4794f, 17.8768f, 5.4964f, 17.7827f, 5.5444f)
                    close()
                    // Inner contour wound opposite to the outer one, so non-zero filling leaves it
                    // hollow. It contains (12, 12), where the earlier disc stays visible because
                    // the hole only skips this path's own pixels.
                    moveTo(13.5728f, 13.5728f)
                    lineTo(7.1382f, 16.8618f)
                    lineTo(10.4272f, 10.4272f)
                    lineTo(16.8618f, 7.1382f)
                    lineTo(13.5728f, 13.5728f)
                    close()
                }
            }
        }.build()
        return cachedCompass!!
    }

/**
 * Only preview tooling calls this private function, so the unused-member warning is suppressed.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun CompassPreview() {
    // Surface provides the content color that Icon's default tint reads.
    Surface {
        Icon(AppIcons.IllustrativeStyle.Compass, contentDescription = null)
    }
}
