/*
 * Builds a 24 by 24 vector icon from five filled paths that share one colour: a rounded outline, a
 * small square frame near the top left, and three horizontal bars below it. The extension getter
 * builds the ImageVector on first read, stores it in the file-level cache and returns that stored
 * instance on later reads. The preview passes the iconContent of ApplicationSingletons to a
 * Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Viewport and default size are both 24, so one path unit equals one dp at default size; all
 * coordinates below fall inside 0 to 24.
 */
public val AppIcons.IllustrativeStyle.Application: ImageVector
    get() = cachedIcon ?: ImageVector.Builder(
        name = "Application",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The first three paths are 10 by 1 bars from x 7 to 17, with top edges at y 10.5, 14 and
        // 17.5, which spaces them 3.5 apart.
        path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(17f, 10.5f)
            horizontalLineTo(7f)
            verticalLineTo(11.5f)
            horizontalLineTo(17f)
            verticalLineTo(10.5f)
            close()
        }
        path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(17f, 14f)
            horizontalLineTo(7f)
            verticalLineTo(15f)
            horizontalLineTo(17f)
            verticalLineTo(14f)
            close()
        }
        path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(17f, 17.5f)
            horizontalLineTo(7f)
            verticalLineTo(18.5f)
            horizontalLineTo(17f)
            verticalLineTo(17.5f)
            close()
        }
        // The outer subpath is the square from (7,4) to (11,8), and the inner one is (8,5) to
        // (10,7), traced in the opposite direction; under the default nonzero fill the inner area
        // cancels, leaving a frame one unit wide.
        path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(11f, 4f)
            horizontalLineTo(7f)
            verticalLineTo(8f)
            horizontalLineTo(11f)
            verticalLineTo(4f)
            close()
            moveTo(10f, 7f)
            horizontalLineTo(8f)
            verticalLineTo(5f)
            horizontalLineTo(10f)
            verticalLineTo(7f)
            close()
        }
        // The outer rounded rectangle spans x 3.5 to 20.5 and y 0.5 to 23.5, with corner radius
        // 2.5, so (6,0.5) bends to (3.5,3). Each corner is drawn as two cubic curves.
        path(fill = SolidColor(Color(0xFF293033))) {
            moveTo(18f, 0.5f)
            horizontalLineTo(6f)
            curveTo(5.3372f, 0.5008f, 4.7018f, 0.7644f, 4.2331f, 1.2331f)
            curveTo(3.7644f, 1.7018f, 3.5008f, 2.3372f, 3.5f, 3.0f)
            verticalLineTo(21.0f)
            curveTo(3.5008f, 21.6628f, 3.7644f, 22.2982f, 4.2331f, 22.7669f)
            curveTo(4.7018f, 23.2356f, 5.3372f, 23.4992f, 6.0f, 23.5f)
            horizontalLineTo(18.0f)
            curveTo(18.6628f, 23.4992f, 19.2982f, 23.2356f, 19.7669f, 22.7669f)
            curveTo(20.2356f, 22.2982f, 20.4992f, 21.6628f, 20.5f, 21.0f)
            verticalLineTo(3.0f)
            curveTo(20.4992f, 2.3372f, 20.2356f, 1.7018f, 19.7669f, 1.2331f)
            curveTo(19.2982f, 0.7644f, 18.6628f, 0.5008f, 18.0f, 0.5f)
            close()
            // This inner rectangle, 4.5 to 19.5 by 1.5 to 22.5 with radius 1.5, runs the opposite
            // way to the outer one, so the fill leaves a border one unit wide.
            moveTo(19.5f, 21.0f)
            curveTo(19.4996f, 21.3977f, 19.3414f, 21.779f, 19.0602f, 22.0602f)
            curveTo(18.779f, 22.3414f, 18.3977f, 22.4996f, 18.0f, 22.5f)
            horizontalLineTo(6.0f)
            curveTo(5.6023f, 22.4996f, 5.221f, 22.3414f, 4.9398f, 22.0602f)
            curveTo(4.6586f, 21.779f, 4.5004f, 21.3977f, 4.5f, 21.0f)
            verticalLineTo(3.0f)
            curveTo(4.5004f, 2.6023f, 4.6586f, 2.221f, 4.9398f, 1.9398f)
            curveTo(5.221f, 1.6586f, 5.6023f, 1.5004f, 6.0f, 1.5f)
            horizontalLineTo(18.0f)
            curveTo(18.3977f, 1.5004f, 18.779f, 1.6586f, 19.0602f, 1.9398f)
            curveTo(19.3414f, 2.221f, 19.4996f, 2.6023f, 19.5f, 3.0f)
            verticalLineTo(21.0f)
            close()
        }
    }.build().also { cached -> cachedIcon = cached }

/**
 * Shown only in the IDE preview, because the function is private and nothing in this file calls
 * it.
 */
@Preview
@Composable
private fun ApplicationPreview() {
    val instance = ApplicationSingletons
    Surface(content = instance.iconContent)
}
