/*
 * Defines a 24 by 24 vector icon of two left-pointing chevrons as an extension property on
 * AppIcons.OutlinedStyle, plus a private preview that renders it inside a Surface. The getter
 * builds the ImageVector on its first read and stores it in the file-private _backwards field.
 * Every later read returns that same instance instead of rebuilding the paths.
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

@Composable
@Preview
private fun BackwardsPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Backwards,
            contentDescription = "",
        )
    }
}

/**
 * Lazy getter: a null field means the vector is not built yet, so the first read runs the builder
 * and assigns the result. The !! is needed because a mutable top-level var cannot be smart-cast
 * after the null check.
 */
val AppIcons.OutlinedStyle.Backwards: ImageVector
    get() {
        if (_backwards != null) {
            return _backwards!!
        }
        _backwards =
            ImageVector.Builder(
                name = "Backwards",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // There is one filled path with no stroke, so the stroke width, cap, join and
                // miter values have no visible effect. NonZero fill makes both closed chevrons
                // solid.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first chevron has its tip near x 3.1 on the centre line y 12, and its
                    // arms reach y 2 and y 22. The two curves round off the tip corner.
                    moveTo(12.6394f, 2.0f)
                    lineTo(14.0131f, 3.4463f)
                    lineTo(5.1154f, 11.9985f)
                    lineTo(14.0191f, 20.5577f)
                    lineTo(12.6394f, 22.0f)
                    lineTo(3.6698f, 13.3739f)
                    curveTo(3.3137f, 12.9996f, 3.1201f, 12.5135f, 3.1201f, 11.9995f)
                    lineTo(3.1211f, 11.9466f)
                    curveTo(3.1351f, 11.4146f, 3.3546f, 10.9185f, 3.7416f, 10.5512f)
                    lineTo(12.6394f, 2.0f)
                    close()
                    // The second chevron is the first one shifted 7 units right (12.6394 becomes
                    // 19.6394, 3.6698 becomes 10.6698), so the two shapes sit side by side as a
                    // double arrow.
                    moveTo(19.6394f, 2.0f)
                    lineTo(21.0131f, 3.4463f)
                    lineTo(12.1154f, 11.9985f)
                    lineTo(21.0191f, 20.5577f)
                    lineTo(19.6394f, 22.0f)
                    lineTo(10.6698f, 13.3739f)
                    curveTo(10.3137f, 12.9996f, 10.1201f, 12.5135f, 10.1201f, 11.9995f)
                    lineTo(10.1211f, 11.9466f)
                    curveTo(10.1351f, 11.4146f, 10.3546f, 10.9185f, 10.7416f, 10.5512f)
                    lineTo(19.6394f, 2.0f)
                    close()
                }
            }.build()

        return _backwards!!
    }

/**
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _backwards: ImageVector? = null
