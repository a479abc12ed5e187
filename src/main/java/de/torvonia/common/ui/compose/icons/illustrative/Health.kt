/*
 * Provides a 24 by 24 vector image as an extension property on AppIcons.IllustrativeStyle, using a
 * build-once pattern. The getter checks the file-private cachedHealth and builds the vector
 * through ImageVector.Builder only when it is null, then stores it and returns the stored value.
 * Its single path has two closed subpaths filled with the EvenOdd rule. A preview composable shows
 * the result inside a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.IllustrativeStyle.Health: ImageVector
    get() {
        // A non-null cache means the vector was already built. The `!!` is required because a
        // top-level var is not smart-cast after the check.
        if (cachedHealth != null) return cachedHealth!!
        cachedHealth =
            Builder(
                name = "Health",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // EvenOdd counts how many contours enclose a point and fills only where that count
                // is odd. Wherever the second subpath lies inside the first, its area is left
                // empty, whichever way either contour winds.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer contour's last curve returns to (21.8435, 4.1737) before close().
                    // Its straight steps keep one coordinate each: from (2.883, 13.0208),
                    // horizontalLineTo(1.0) reaches (1.0, 13.0208), and verticalLineTo(14.0228)
                    // then reaches (1.0, 14.0228).
                    moveTo(21.8435f, 4.1737f)
                    curveTo(21.3187f, 3.6435f, 20.694f, 3.2225f, 20.0055f, 2.9352f)
                    curveTo(19.317f, 2.6479f, 18.5783f, 2.5f, 17.8323f, 2.5f)
                    curveTo(17.0862f, 2.5f, 16.3476f, 2.6479f, 15.6591f, 2.9352f)
                    curveTo(14.9706f, 3.2225f, 14.3459f, 3.6435f, 13.8211f, 4.1737f)
                    lineTo(11.9972f, 6.0196f)
                    lineTo(10.1768f, 4.1767f)
                    curveTo(9.6521f, 3.6458f, 9.0273f, 3.2242f, 8.3386f, 2.9364f)
                    curveTo(7.6499f, 2.6486f, 6.9109f, 2.5003f, 6.1645f, 2.5f)
                    curveTo(5.4181f, 2.4997f, 4.679f, 2.6475f, 3.9901f, 2.9348f)
                    curveTo(3.3012f, 3.2221f, 2.6761f, 3.6432f, 2.151f, 4.1737f)
                    curveTo(1.0926f, 5.2573f, 0.5f, 6.7119f, 0.5f, 8.2267f)
                    curveTo(0.5f, 9.7414f, 1.0926f, 11.196f, 2.151f, 12.2796f)
                    lineTo(2.883f, 13.0208f)
                    horizontalLineTo(1.0f)
                    verticalLineTo(14.0228f)
                    horizontalLineTo(3.8725f)
                    lineTo(11.9972f, 22.25f)
                    lineTo(21.8435f, 12.2825f)
                    curveTo(22.9052f, 11.2001f, 23.5f, 9.7443f, 23.5f, 8.2281f)
                    curveTo(23.5f, 6.7119f, 22.9052f, 5.2562f, 21.8435f, 4.1737f)
                    close()
                    // The inner contour gets its own moveTo so it forms a separate region for the
                    // even-odd count. Its final curve ends at (21.1325, 11.578), its start point,
                    // before close().
                    moveTo(21.1325f, 11.578f)
                    lineTo(11.9972f, 20.8253f)
                    lineTo(5.2792f, 14.0228f)
                    horizontalLineTo(8.8608f)
                    lineTo(10.043f, 10.4689f)
                    lineTo(13.0432f, 17.9837f)
                    lineTo(14.3611f, 14.0228f)
                    horizontalLineTo(16.5009f)
                    verticalLineTo(13.0208f)
                    horizontalLineTo(13.6404f)
                    lineTo(12.9582f, 15.0717f)
                    lineTo(9.958f, 7.5569f)
                    lineTo(8.1401f, 13.0208f)
                    horizontalLineTo(4.2897f)
                    lineTo(2.8619f, 11.5751f)
                    curveTo(1.9887f, 10.6792f, 1.5f, 9.4777f, 1.5f, 8.2267f)
                    curveTo(1.5f, 6.9756f, 1.9887f, 5.7741f, 2.8619f, 4.8782f)
                    curveTo(3.2941f, 4.4419f, 3.8085f, 4.0957f, 4.3754f, 3.8594f)
                    curveTo(4.9423f, 3.6232f, 5.5504f, 3.5017f, 6.1645f, 3.502f)
                    curveTo(6.7786f, 3.5022f, 7.3866f, 3.6243f, 7.9533f, 3.861f)
                    curveTo(8.5199f, 4.0978f, 9.034f, 4.4445f, 9.4658f, 4.8812f)
                    lineTo(11.9972f, 7.4443f)
                    lineTo(14.532f, 4.8782f)
                    curveTo(14.9639f, 4.4422f, 15.478f, 4.096f, 16.0444f, 3.8598f)
                    curveTo(16.6109f, 3.6236f, 17.2186f, 3.502f, 17.8323f, 3.502f)
                    curveTo(18.446f, 3.502f, 19.0537f, 3.6236f, 19.6202f, 3.8598f)
                    curveTo(20.1866f, 4.096f, 20.7006f, 4.4422f, 21.1325f, 4.8782f)
                    curveTo(22.0098f, 5.7726f, 22.5011f, 6.9754f, 22.5011f, 8.2281f)
                    curveTo(22.5011f, 9.4809f, 22.0097f, 10.6836f, 21.1325f, 11.578f)
                    close()
                }
            }.build()
        // This returns the value just stored, so the first call and every later call hand back the
        // same ImageVector instance.
        return cachedHealth!!
    }

/**
 * The Icon's default tint replaces the path's fill colour with Surface's content colour in this
 * preview.
 */
@Preview
@Composable
private fun HealthPreview() {
    androidx.compose.material.Surface {
        androidx.compose.material.Icon(
            imageVector = AppIcons.IllustrativeStyle.Health,
            contentDescription = "Health Service",
        )
    }
}

/**
 * This file-private holder is null until the Health getter first runs and is assigned only there.
 * The suppression covers the property-naming inspection.
 */
@Suppress("ObjectPropertyName")
private var cachedHealth: ImageVector? = null
