/*
 * Defines the outlined BecomeMember icon as a lazily built vector on AppIcons.OutlinedStyle. The
 * getter builds the paths once, stores the result in the file-private cachedIcon, and returns that
 * instance on every later access. The preview composable reads the same property, so rendering it
 * also fills the cache.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Outlined icon of a person with a plus sign.
 *
 * The vector is built on first access and cached afterwards.
 */
public val AppIcons.OutlinedStyle.BecomeMember: ImageVector
    get() {
        // A non-null cache is returned as is; only a null cache runs the builder.
        return cachedIcon ?: run {
            // The viewport is 24 by 24, the same as the 24 dp default size, so one path unit
            // equals one dp when drawn at default size.
            ImageVector.Builder("BecomeMember", 24.0.dp, 24.0.dp, 24.0F, 24.0F).apply {
                path(fill = SolidColor(Color(0xFF293033))) {
                    // The outer circle has radius 4 around (12, 6) and is traced clockwise from
                    // the top point.
                    moveTo(11.9998f, 2.0f)
                    curveTo(14.2089f, 2.0f, 15.9998f, 3.7909f, 15.9998f, 6.0f)
                    curveTo(15.9998f, 8.2091f, 14.2089f, 10.0f, 11.9998f, 10.0f)
                    curveTo(9.7906f, 10.0f, 7.9998f, 8.2091f, 7.9998f, 6.0f)
                    curveTo(7.9998f, 3.7909f, 9.7906f, 2.0f, 11.9998f, 2.0f)
                    close()
                    // The inner circle has radius 2 around the same centre and is traced the other
                    // way, so under the default non-zero fill it cuts a hole and leaves a ring 2
                    // units wide.
                    moveTo(11.9998f, 4.0f)
                    curveTo(10.8952f, 4.0f, 9.9998f, 4.8954f, 9.9998f, 6.0f)
                    curveTo(9.9998f, 7.1046f, 10.8952f, 8.0f, 11.9998f, 8.0f)
                    curveTo(13.1043f, 8.0f, 13.9998f, 7.1046f, 13.9998f, 6.0f)
                    curveTo(13.9998f, 4.8954f, 13.1043f, 4.0f, 11.9998f, 4.0f)
                    close()
                    // The body outline runs from y 12 to y 22 as a shape of its own, separate from
                    // the head ring.
                    moveTo(11.9998f, 12.0f)
                    curveTo(12.9103f, 12.0f, 13.8132f, 12.0694f, 14.7081f, 12.208f)
                    lineTo(14.2908f, 14.1677f)
                    curveTo(13.5336f, 14.0559f, 12.77f, 14.0f, 11.9998f, 14.0f)
                    curveTo(9.8742f, 14.0f, 7.7967f, 14.4256f, 5.7606f, 15.2804f)
                    lineTo(5.325f, 15.4702f)
                    lineTo(5.2608f, 15.5f)
                    lineTo(5.401f, 15.8161f)
                    curveTo(6.6274f, 18.464f, 8.5986f, 19.8216f, 11.4145f, 19.9835f)
                    lineTo(11.7089f, 19.996f)
                    lineTo(11.9998f, 20.0f)
                    curveTo(12.9399f, 20.0f, 13.7879f, 19.8772f, 14.548f, 19.6339f)
                    lineTo(15.3991f, 21.4576f)
                    curveTo(14.3714f, 21.8201f, 13.2367f, 22.0f, 11.9998f, 22.0f)
                    curveTo(7.7032f, 22.0f, 4.703f, 19.8248f, 3.1615f, 15.6276f)
                    lineTo(3.0538f, 15.3243f)
                    lineTo(2.7734f, 14.5065f)
                    lineTo(3.5421f, 14.1109f)
                    curveTo(6.272f, 12.7058f, 9.0951f, 12.0f, 11.9998f, 12.0f)
                    close()
                    // The plus sign spans x 14 to 22 and y 12.5 to 20.5 with bars 2 units thick,
                    // centred near (18, 16.5).
                    moveTo(18.9998f, 12.5f)
                    lineTo(18.9988f, 15.5f)
                    horizontalLineTo(21.9998f)
                    verticalLineTo(17.5f)
                    horizontalLineTo(18.9988f)
                    lineTo(18.9998f, 20.5f)
                    horizontalLineTo(16.9998f)
                    lineTo(16.9988f, 17.5f)
                    horizontalLineTo(13.9998f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(16.9988f)
                    lineTo(16.9998f, 12.5f)
                    horizontalLineTo(18.9998f)
                    close()
                }
            }
                .build()
                .also { cachedIcon = it }
        }
    }
/**
 * The cache is null until the getter first runs and is shared only with that getter.
 */
private var cachedIcon: ImageVector? = null

/**
 * This preview is private and only shows the icon on a Surface in design tools.
 */
@Preview
@Composable
private fun BecomeMemberPreview() {
    Surface { Icon(imageVector = AppIcons.OutlinedStyle.BecomeMember, contentDescription = null) }
}
