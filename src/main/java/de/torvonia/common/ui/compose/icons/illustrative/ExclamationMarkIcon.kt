/*
 * Defines the ExclamationMark illustrative icon as a 24 by 24 vector, built by the
 * IllustrativeStyle extension getter on its first read and cached in a file-private var, so each
 * later read returns the same instance. It fills two paths in one color: a round dot and a
 * vertical bar above it, both centered on x 11.5.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Cached vector, built on first access.
 */
private var exclamationMarkIcon: ImageVector? = null

/**
 * This preview reads the same getter as app code, so running it also fills the cache.
 */
@Preview
@Composable
private fun ExclamationMarkPreview() {
    Surface {
        Image(
            imageVector = IllustrativeStyle.ExclamationMark,
            contentDescription = null,
        )
    }
}

val IllustrativeStyle.ExclamationMark: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (exclamationMarkIcon != null) {
            return exclamationMarkIcon!!
        }
        exclamationMarkIcon = ImageVector.Builder(
            name = "ExclamationMark",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The dot: four cubic curves form a radius-1 circle around (11.5, 20), with each
            // control point 0.5523 from its end, the usual cubic approximation of a quarter
            // circle.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.5f, 21.0f)
                curveTo(12.0523f, 21.0f, 12.5f, 20.5523f, 12.5f, 20.0f)
                curveTo(12.5f, 19.4477f, 12.0523f, 19.0f, 11.5f, 19.0f)
                curveTo(10.9477f, 19.0f, 10.5f, 19.4477f, 10.5f, 20.0f)
                curveTo(10.5f, 20.5523f, 10.9477f, 21.0f, 11.5f, 21.0f)
                close()
            }
            // The bar spans x 11 to 12 and y 3 to 17, which leaves a two-unit gap above the dot's
            // top at y 19.
            path(
                fill = SolidColor(Color(0xFF293033)),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12.0f, 3.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(3.0f)
                close()
            }
        }.build()
        return exclamationMarkIcon!!
    }
