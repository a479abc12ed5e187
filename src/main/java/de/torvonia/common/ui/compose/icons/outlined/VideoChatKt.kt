/*
 * Defines the outlined video chat icon as a lazily built 24 by 24 vector. The extension getter
 * returns the cached ImageVector, or builds a single path and stores it. The preview then renders
 * that getter inside a Surface.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and cached afterwards.
private var videoChatIcon: ImageVector? = null

/**
 * On the first read videoChatIcon is null, so the builder runs and also stores its result. Every
 * later read returns that same instance without rebuilding it.
 */
val AppIcons.OutlinedStyle.VideoChat: ImageVector
    get() = videoChatIcon ?: ImageVector.Builder(name = "VideoChat", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0F, viewportHeight = 24.0F).apply {
                // Stroke is null, so the width, cap, join and miter values draw nothing. EvenOdd
                // decides which of the overlapping subpaths below end up filled.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    stroke = null,
                    strokeLineWidth = 0.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Bottom bar: a rectangle from x 5 to 19 and y 20 to 22, lying outside every
                    // other subpath, so it is filled.
                    moveTo(19.0F, 20.0F)
                    verticalLineTo(22.0F)
                    horizontalLineTo(5.0F)
                    verticalLineTo(20.0F)
                    horizontalLineTo(19.0F)
                    close()
                    // Outer screen outline from 2,2 to 22,18 with corner radius 3. The control
                    // offset of 1.6569 from each corner point is about 0.552 of that radius, the
                    // usual cubic quarter-circle ratio.
                    moveTo(19.0F, 2.0F)
                    curveTo(20.6569F, 2.0F, 22.0F, 3.3431F, 22.0F, 5.0F)
                    verticalLineTo(15.0F)
                    curveTo(22.0F, 16.6569F, 20.6569F, 18.0F, 19.0F, 18.0F)
                    horizontalLineTo(5.0F)
                    curveTo(3.3431F, 18.0F, 2.0F, 16.6569F, 2.0F, 15.0F)
                    verticalLineTo(5.0F)
                    curveTo(2.0F, 3.3431F, 3.3431F, 2.0F, 5.0F, 2.0F)
                    horizontalLineTo(19.0F)
                    close()
                    // Inner rectangle from 4,4 to 20,16 with radius-1 corners. It lies inside the
                    // outer outline, so under EvenOdd it is crossed twice and becomes a hole,
                    // leaving a 2-unit frame.
                    moveTo(19.0F, 4.0F)
                    horizontalLineTo(5.0F)
                    curveTo(4.4872F, 4.0F, 4.0645F, 4.386F, 4.0067F, 4.8834F)
                    lineTo(4.0F, 5.0F)
                    verticalLineTo(15.0F)
                    curveTo(4.0F, 15.5128F, 4.386F, 15.9355F, 4.8834F, 15.9933F)
                    lineTo(5.0F, 16.0F)
                    horizontalLineTo(19.0F)
                    curveTo(19.5128F, 16.0F, 19.9355F, 15.614F, 19.9933F, 15.1166F)
                    lineTo(20.0F, 15.0F)
                    verticalLineTo(5.0F)
                    curveTo(20.0F, 4.4872F, 19.614F, 4.0645F, 19.1166F, 4.0067F)
                    lineTo(19.0F, 4.0F)
                    close()
                    // Play triangle with rounded vertices near 9,6, 16,10 and 9,14. It sits inside
                    // the hole, so three crossings make it filled again.
                    moveTo(9.2761F, 6.0707F)
                    curveTo(9.4467F, 5.9749F, 9.6567F, 5.9764F, 9.8256F, 6.0754F)
                    lineTo(15.7318F, 9.5349F)
                    curveTo(15.8981F, 9.6324F, 16.0F, 9.8091F, 16.0F, 10.0F)
                    curveTo(16.0F, 10.1909F, 15.8981F, 10.3676F, 15.7318F, 10.4649F)
                    lineTo(9.8256F, 13.9243F)
                    curveTo(9.7396F, 13.9749F, 9.6433F, 14.0F, 9.5469F, 14.0F)
                    curveTo(9.4535F, 14.0F, 9.3601F, 13.9764F, 9.2761F, 13.9291F)
                    curveTo(9.1054F, 13.8329F, 9.0F, 13.6536F, 9.0F, 13.4595F)
                    verticalLineTo(6.5403F)
                    curveTo(9.0F, 6.3461F, 9.1054F, 6.1669F, 9.2761F, 6.0707F)
                    close()
                }
            }.build().also { videoChatIcon = it }

/**
 * Reading the extension here also runs the cached build when the IDE preview renders.
 */
@Composable
@Preview
private fun VideoChatPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.VideoChat, contentDescription = null)
    }
}
