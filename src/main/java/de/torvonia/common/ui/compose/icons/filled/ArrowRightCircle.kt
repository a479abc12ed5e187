/*
 * Supplies a 24 by 24 filled icon of a circle with a right-pointing arrow cut out of it, as an
 * extension property on AppIcons.FilledStyle. The getter builds the vector once from one path with
 * two subpaths, keeps it in a private file-level variable and returns that same instance on every
 * later read. A preview draws it through Material Icon inside a Surface.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the getter first runs. Only the getter writes it, and after that it holds the built
 * vector.
 */
private var arrowRightCircleImageVector: ImageVector? = null

/**
 * Built on first access and cached afterwards.
 */
public val AppIcons.FilledStyle.ArrowRightCircle: ImageVector get() {
    val cached = arrowRightCircleImageVector
    if (cached != null) {
        return cached
    }

    // The viewport matches the default size, so one path unit maps to one dp when the icon is
    // drawn at 24 by 24 dp.
    val imageVector = ImageVector.Builder(
        name = "ArrowRightCircle",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Four cubic curves approximate a circle of radius 10 centred on (12, 12). The
                // value 17.5228 is 12 plus 10 times the usual 0.5523 control factor.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // The arrow is traced in the opposite direction to the circle. Under NonZero fill
                // its inside therefore winds to zero and stays empty, leaving the arrow as a
                // cut-out. Reversing this subpath would fill the arrow in.
                moveTo(13.5797f, 7.0f)
                lineTo(12.2f, 8.4423f)
                lineTo(14.906f, 11.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.9963f)
                lineTo(14.945f, 12.996f)
                lineTo(12.203f, 15.5703f)
                lineTo(13.5767f, 17.0166f)
                lineTo(17.3593f, 13.4681f)
                lineTo(17.4821f, 13.341f)
                curveTo(17.7926f, 12.9901f, 17.9674f, 12.5456f, 17.9799f, 12.0727f)
                curveTo(17.9809f, 12.0547f, 17.9809f, 12.0377f, 17.9809f, 12.0198f)
                curveTo(17.9809f, 11.5057f, 17.7873f, 11.0196f, 17.4312f, 10.6453f)
                lineTo(13.5797f, 7.0f)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color(0xFF293033)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )
    }.build()

    arrowRightCircleImageVector = imageVector
    return imageVector
}


@Preview
@Composable
private fun ArrowRightCirclePreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.ArrowRightCircle,
            contentDescription = null
        )
    }
}
