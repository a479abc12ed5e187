/*
 * Builds the Check image vector on the first read of the extension property, stores it in a
 * private file-level cache and returns that same instance on every later read. The vector has a
 * 24-by-24 viewport holding one group with two filled paths, a circular ring and a tick outline.
 * Both paths use the same solid fill and no stroke. A preview composable reads the property so the
 * icon can be rendered in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the built vector, and is null until the first read of Check. Only that getter writes it. A
 * mutable top-level property is not smart-cast after a null check, so the getter needs !! when
 * returning it.
 */
private var checkIcon: ImageVector? = null

public val AppIcons.IllustrativeStyle.Check: ImageVector
    get() {
        if (checkIcon != null) {
            return checkIcon!!
        }
        checkIcon =
            Builder(
                name = "Check",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            )
                .apply {
                    // Every transform argument is the identity (no rotation, scale 1, zero
                    // translation), and an empty clip path applies no clipping. The group
                    // therefore leaves the child coordinates unchanged and only nests the two
                    // paths.
                    group(
                        clipPathData = EmptyPath,
                        rotate = 0.0f,
                        pivotX = 0.0f,
                        pivotY = 0.0f,
                        scaleX = 1.0f,
                        scaleY = 1.0f,
                        translationX = 0.0f,
                        translationY = 0.0f,
                    ) {
                        path(
                            fill = SolidColor(Color(0xFF293033)),
                            stroke = null,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = NonZero,
                        ) {
                            // Outer circle of radius 11.5 around (12, 12), traced from the top
                            // through the left, bottom and right.
                            moveTo(12.0f, 0.5f)
                            curveTo(9.7255f, 0.5f, 7.5021f, 1.1745f, 5.6109f, 2.4381f)
                            curveTo(3.7198f, 3.7017f, 2.2458f, 5.4978f, 1.3754f, 7.5991f)
                            curveTo(0.505f, 9.7005f, 0.2772f, 12.0128f, 0.721f, 14.2435f)
                            curveTo(1.1647f, 16.4743f, 2.26f, 18.5234f, 3.8683f, 20.1317f)
                            curveTo(5.4766f, 21.74f, 7.5257f, 22.8353f, 9.7565f, 23.279f)
                            curveTo(11.9872f, 23.7228f, 14.2995f, 23.495f, 16.4009f, 22.6246f)
                            curveTo(18.5022f, 21.7542f, 20.2983f, 20.2802f, 21.5619f, 18.3891f)
                            curveTo(22.8255f, 16.4979f, 23.5f, 14.2745f, 23.5f, 12.0f)
                            curveTo(23.4966f, 8.9511f, 22.2839f, 6.028f, 20.128f, 3.8721f)
                            curveTo(17.972f, 1.7161f, 15.0489f, 0.5034f, 12.0f, 0.5f)
                            close()
                            // Inner circle of radius 10.5, traced the opposite way. Under the
                            // NonZero rule the two windings cancel inside it, so only the 1-unit
                            // band between radii 10.5 and 11.5 is filled.
                            moveTo(12.0f, 22.5f)
                            curveTo(9.9233f, 22.5f, 7.8932f, 21.8842f, 6.1665f, 20.7304f)
                            curveTo(4.4398f, 19.5767f, 3.094f, 17.9368f, 2.2993f, 16.0182f)
                            curveTo(1.5045f, 14.0996f, 1.2966f, 11.9884f, 1.7018f, 9.9515f)
                            curveTo(2.1069f, 7.9148f, 3.1069f, 6.0438f, 4.5754f, 4.5754f)
                            curveTo(6.0438f, 3.1069f, 7.9148f, 2.1069f, 9.9516f, 1.7018f)
                            curveTo(11.9884f, 1.2966f, 14.0996f, 1.5045f, 16.0182f, 2.2993f)
                            curveTo(17.9368f, 3.094f, 19.5767f, 4.4398f, 20.7304f, 6.1665f)
                            curveTo(21.8842f, 7.8932f, 22.5f, 9.9233f, 22.5f, 12.0f)
                            curveTo(22.4968f, 14.7838f, 21.3896f, 17.4527f, 19.4211f, 19.4211f)
                            curveTo(17.4527f, 21.3896f, 14.7838f, 22.4968f, 12.0f, 22.5f)
                            close()
                        }
                        path(
                            fill = SolidColor(Color(0xFF293033)),
                            stroke = null,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = NonZero,
                        ) {
                            // Tick outline about one unit thick. From the inner joint it runs
                            // along the short arm to (6.39, 12.68), crosses its end to (5.69,
                            // 13.39), rounds the outer joint and climbs the long arm to (18.31,
                            // 8.23), then returns along its inner edge.
                            moveTo(9.4875f, 15.5908f)
                            curveTo(9.4652f, 15.6129f, 9.435f, 15.6253f, 9.4036f, 15.6253f)
                            curveTo(9.3721f, 15.6253f, 9.342f, 15.6129f, 9.3196f, 15.5908f)
                            lineTo(6.3945f, 12.6831f)
                            lineTo(5.6894f, 13.3921f)
                            lineTo(8.6145f, 16.2998f)
                            curveTo(8.8246f, 16.5075f, 9.1081f, 16.624f, 9.4036f, 16.624f)
                            curveTo(9.699f, 16.624f, 9.9825f, 16.5075f, 10.1926f, 16.2998f)
                            lineTo(18.311f, 8.2295f)
                            lineTo(17.606f, 7.5205f)
                            lineTo(9.4875f, 15.5908f)
                            close()
                        }
                    }
                }
                .build()
        return checkIcon!!
    }

@Composable
@Preview
private fun CheckPreview() {
    Surface {
        // Icon's default tint is the ambient content colour, which the Surface provides. In this
        // preview that colour replaces the path fill.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Check,
            contentDescription = "Check"
        )
    }
}
