/*
 * Builds a question-mark vector icon in a 24×24 viewport as an extension on
 * AppIcons.IllustrativeStyle. The result is cached in a file-private variable, so the path data is
 * assembled only on the first read. The getter checks the cache, builds one filled path with two
 * closed subpaths (the hook with its stem, and the dot), stores the result and returns it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * An illustrative picture of a question mark
 */
val AppIcons.IllustrativeStyle.QuestionMark: ImageVector
    get() {
        // Later reads return the cached instance, so every caller gets the same ImageVector
        // object.
        if (_questionMark != null) {
            return _questionMark!!
        }
        _questionMark = Builder(
            name = "QuestionMark",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The two subpaths do not overlap, so even-odd filling paints both solid. The hook is
            // one closed outline around both edges of the curve, not a stroked line.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outline starts at the lower right of the stem, climbs to the outer arc, runs
                // back along the inner arc, and comes down the left edge at x = 10.833. This gives
                // a stem about 1.33 units wide that ends at y = 16.75.
                moveTo(12.1663f, 16.75f)
                verticalLineTo(12.944f)
                lineTo(12.365f, 12.9023f)
                curveTo(13.6198f, 12.6395f, 14.7431f, 11.9523f, 15.5428f, 10.9589f)
                curveTo(16.3424f, 9.9656f, 16.7688f, 8.7278f, 16.7493f, 7.4575f)
                lineTo(16.7493f, 7.454f)
                curveTo(16.7476f, 6.0748f, 16.1944f, 4.7522f, 15.2104f, 3.7765f)
                curveTo(14.2264f, 2.8007f, 12.892f, 2.2515f, 11.4996f, 2.25f)
                curveTo(10.1073f, 2.2515f, 8.7728f, 2.8007f, 7.7888f, 3.7765f)
                curveTo(6.8646f, 4.693f, 6.3204f, 5.9156f, 6.2564f, 7.2036f)
                horizontalLineTo(7.5913f)
                curveTo(7.6523f, 6.2636f, 8.0559f, 5.3744f, 8.731f, 4.7048f)
                curveTo(9.4657f, 3.9762f, 10.4616f, 3.5673f, 11.4996f, 3.5673f)
                curveTo(12.5377f, 3.5673f, 13.5336f, 3.9762f, 14.2683f, 4.7048f)
                curveTo(15.0021f, 5.4327f, 15.4151f, 6.42f, 15.4161f, 7.4501f)
                curveTo(15.446f, 8.5308f, 15.0485f, 9.5799f, 14.3089f, 10.3731f)
                curveTo(13.569f, 11.1669f, 12.5455f, 11.6414f, 11.4578f, 11.6956f)
                lineTo(11.4565f, 11.6957f)
                lineTo(10.833f, 11.733f)
                verticalLineTo(16.75f)
                horizontalLineTo(12.1663f)
                close()
                // Four quarter-curves trace a circle of radius 1 centred at (11.5, 19), which is
                // the dot below the stem's end.
                moveTo(12.5f, 19.0f)
                curveTo(12.5f, 19.5523f, 12.0523f, 20.0f, 11.5f, 20.0f)
                curveTo(10.9477f, 20.0f, 10.5f, 19.5523f, 10.5f, 19.0f)
                curveTo(10.5f, 18.4477f, 10.9477f, 18.0f, 11.5f, 18.0f)
                curveTo(12.0523f, 18.0f, 12.5f, 18.4477f, 12.5f, 19.0f)
                close()
            }
        }.build()

        return _questionMark!!
    }

/**
 * The suppression covers the underscore-prefixed name. Only the getter above assigns the variable.
 */
@Suppress("ObjectPropertyName")
private var _questionMark: ImageVector? = null

@Preview
@Composable
private fun QuestionMarkPreview() {
    // Icon tints with the current content colour by default, so the preview shows that tint
    // instead of the path's own fill colour.
    Surface {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.QuestionMark,
            contentDescription = null
        )
    }
}
