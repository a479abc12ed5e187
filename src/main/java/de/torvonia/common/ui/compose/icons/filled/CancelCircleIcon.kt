/*
 * Builds the CancelCircle icon once and caches it. The getter on AppIcons.FilledStyle returns the
 * file-private variable when it is set. Otherwise it builds a 24 by 24 dp ImageVector with a
 * 24-unit viewport from one even-odd path, stores it and returns it. The preview composable only
 * reads the property and shows it inside a Surface.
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

/**
 * Holds the built icon. Being private to this file, it does not clash with the same-named cache in
 * the other icon files.
 */
private var vector: ImageVector? = null

val AppIcons.FilledStyle.CancelCircle: ImageVector
    get() {
        // The value is read into a local val because a mutable top-level property cannot be
        // smart-cast to non-null after the null check.
        val localCurrent = vector
        if (localCurrent != null) {
            return localCurrent
        } else {
            vector = ImageVector.Builder("CancelCircle", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {

                // EvenOdd fill leaves the X unpainted because every point inside it is enclosed by
                // both subpaths.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Four cubic curves through (12,2), (22,12), (12,22) and (2,12) trace a circle
                    // of radius 10 about the viewport centre.
                    moveTo(12f, 2f)
                    curveTo(17.5228f, 2f, 22f, 6.4771f, 22f, 12f)
                    curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                    curveTo(6.4771f, 22f, 2f, 17.5228f, 2f, 12f)
                    curveTo(2f, 6.4771f, 6.4771f, 2f, 12f, 2f)
                    close()
                    // Twelve segments outline an X whose arms reach from 7.05 to 16.95 on each
                    // axis and cross near (12,12).
                    moveTo(15.5355f, 7.0503f)
                    lineTo(12.0003f, 10.5863f)
                    lineTo(8.4645f, 7.0503f)
                    lineTo(7.0503f, 8.4645f)
                    lineTo(10.5863f, 12.0003f)
                    lineTo(7.0503f, 15.5355f)
                    lineTo(8.4645f, 16.9497f)
                    lineTo(12.0003f, 13.4143f)
                    lineTo(15.5355f, 16.9497f)
                    lineTo(16.9497f, 15.5355f)
                    lineTo(13.4143f, 12.0003f)
                    lineTo(16.9497f, 8.4645f)
                    lineTo(15.5355f, 7.0503f)
                    close()
                }
            }.build()

            return vector!!
        }
    }

@Preview
@Composable
private fun CancelCirclePreview() {
    Surface(content = {
        Icon(
            AppIcons.FilledStyle.CancelCircle,
            contentDescription = "",
        )
    })
}
