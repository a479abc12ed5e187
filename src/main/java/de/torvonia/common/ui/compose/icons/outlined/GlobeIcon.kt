/*
 * Defines the outlined Globe icon as a 24 by 24 vector image, built once and cached in a
 * file-level variable by an extension property on AppIcons.OutlinedStyle. All shapes sit in a
 * single NonZero-filled path: an outer disc plus several inner subpaths that cut openings into it.
 * A private composable shows the icon in a Surface for the IDE preview.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun renderPreview(
                  ) {
        Surface {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Globe,
                contentDescription = null
            )
        }
}

// Cached after the first build.
private var _Globe: ImageVector? = null

/**
 * A null cache means the path has not been built yet, so the getter builds it once, stores it in
 * _Globe and returns that same instance on later reads.
 */
val AppIcons.OutlinedStyle.Globe: ImageVector
    get() {
        if (_Globe != null) {
            return _Globe!!
        }
        _Globe = Builder(
            name = "Globe",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                pathFillType = NonZero
            ) {
                // Four cubic curves approximate a circle of radius 10 about (12,12). Each control
                // point lies 5.5228 from its end point along the tangent, which is 10 times the
                // usual quarter-circle factor of 0.55228, e.g. 12 + 5.5228 = 17.5228.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // Under NonZero filling, an inner subpath wound opposite to the disc cancels its
                // coverage and leaves a gap. This one runs left along y 15.5, down to near y 20
                // and back up, which is the reverse of the disc's clockwise turn.
                moveTo(13.4704f, 15.4999f)
                horizontalLineTo(10.4693f)
                curveTo(10.7524f, 16.9292f, 11.1638f, 18.427f, 11.7044f, 19.9939f)
                curveTo(11.8026f, 19.9982f, 11.9011f, 20.0f, 12.0f, 20.0f)
                lineTo(12.2347f, 19.9959f)
                curveTo(12.7755f, 18.4283f, 13.1872f, 16.9298f, 13.4704f, 15.4999f)
                close()
                moveTo(19.1957f, 15.5002f)
                lineTo(15.5056f, 15.5004f)
                curveTo(15.2619f, 16.8227f, 14.9159f, 18.1931f, 14.468f, 19.6111f)
                curveTo(16.5453f, 18.9392f, 18.2508f, 17.4391f, 19.1957f, 15.5002f)
                close()
                moveTo(8.4341f, 15.5004f)
                lineTo(4.8043f, 15.5002f)
                curveTo(5.739f, 17.4182f, 7.418f, 18.9068f, 9.4654f, 19.5902f)
                curveTo(9.0203f, 18.1789f, 8.6766f, 16.8159f, 8.4341f, 15.5004f)
                close()
                // This starts a row of three openings between y 10.5 and 13.5: one left of about x
                // 8, one from x 10 to 13.9, and one right of about x 15.9. On the outer side, each
                // opening is bounded by the inner circle of radius 8.
                moveTo(8.0057f, 10.5005f)
                lineTo(4.1403f, 10.5004f)
                curveTo(4.0482f, 10.9862f, 4.0f, 11.4875f, 4.0f, 12.0f)
                curveTo(4.0f, 12.5129f, 4.0483f, 13.0145f, 4.1405f, 13.5006f)
                lineTo(8.1397f, 13.5006f)
                curveTo(8.0276f, 12.4688f, 7.9828f, 11.4687f, 8.0057f, 10.5005f)
                close()
                moveTo(13.9331f, 10.5007f)
                horizontalLineTo(10.0066f)
                curveTo(9.9809f, 11.4611f, 10.0291f, 12.4608f, 10.1516f, 13.5f)
                horizontalLineTo(13.7881f)
                curveTo(13.9106f, 12.4608f, 13.9588f, 11.4611f, 13.9331f, 10.5007f)
                close()
                moveTo(19.8597f, 10.5004f)
                lineTo(15.934f, 10.5005f)
                curveTo(15.9569f, 11.4687f, 15.9121f, 12.4688f, 15.8f, 13.5006f)
                lineTo(19.8595f, 13.5006f)
                curveTo(19.9517f, 13.0145f, 20.0f, 12.5129f, 20.0f, 12.0f)
                curveTo(20.0f, 11.4875f, 19.9518f, 10.9862f, 19.8597f, 10.5004f)
                close()
                // The last three subpaths open the top band between about y 4 and 8.5, again split
                // into left, middle and right pieces that follow the radius-8 edge.
                moveTo(9.1668f, 4.515f)
                curveTo(7.2507f, 5.2441f, 5.6915f, 6.6788f, 4.8039f, 8.5008f)
                lineTo(8.1553f, 8.5001f)
                curveTo(8.3354f, 7.0975f, 8.6723f, 5.7689f, 9.1668f, 4.515f)
                close()
                moveTo(12.0f, 4.0f)
                curveTo(11.8623f, 4.0f, 11.7254f, 4.0035f, 11.5894f, 4.0104f)
                curveTo(10.8821f, 5.3829f, 10.4102f, 6.8785f, 10.175f, 8.4996f)
                horizontalLineTo(13.7647f)
                curveTo(13.5293f, 6.8773f, 13.0569f, 5.3808f, 12.3496f, 4.0084f)
                curveTo(12.233f, 4.0025f, 12.1168f, 4.0f, 12.0f, 4.0f)
                close()
                moveTo(14.7628f, 4.4899f)
                lineTo(14.7686f, 4.504f)
                curveTo(15.2655f, 5.7611f, 15.6038f, 7.0934f, 15.7844f, 8.5001f)
                lineTo(19.1962f, 8.5008f)
                curveTo(18.2965f, 6.6541f, 16.7069f, 5.2053f, 14.7628f, 4.4899f)
                close()
            }
        }
        .build()
        return _Globe!!
    }
