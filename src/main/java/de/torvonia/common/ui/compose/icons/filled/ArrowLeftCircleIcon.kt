/*
 * Lazily builds and caches a 24 by 24 dp vector image of a filled disc with a left-pointing arrow
 * cut out of it, exposed as an extension property on AppIcons.FilledStyle. The getter returns the
 * file-private cache when it is set. Otherwise it runs the path builder, stores the built
 * ImageVector and returns it, so later reads reuse that instance. A preview composable renders the
 * icon inside a Surface for the IDE.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "unused")
val AppIcons.FilledStyle.ArrowLeftCircle: ImageVector
    get() {
        if (_arrowLeftCircle != null) {
            // The !! is needed because a mutable top-level var cannot be smart cast after the null
            // check.
            return _arrowLeftCircle!!
        }
        _arrowLeftCircle = Builder(
            name = "ArrowLeftCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Even-odd filling turns the arrow subpath, which lies inside the disc, into a hole,
            // so the arrow shows whatever is behind the icon.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Four cubic curves approximate a circle of radius 10 around (12, 12); each
                // control point sits 10 × 0.55228 from the center, e.g. 12 + 5.5228 = 17.5228.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4771f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4771f, 6.4771f, 2.0f, 12.0f, 2.0f)
                close()
                // Arrow outline: the head's rounded tip lies near x 6, and the shaft runs from
                // about x 9 to 18 between y 11 and 13.
                moveTo(10.4203f, 7.0f)
                lineTo(6.5688f, 10.6453f)
                curveTo(6.2127f, 11.0196f, 6.0191f, 11.5057f, 6.0191f, 12.0198f)
                lineTo(6.0201f, 12.0727f)
                curveTo(6.0341f, 12.6047f, 6.2536f, 13.1008f, 6.6407f, 13.4681f)
                lineTo(10.4233f, 17.0166f)
                lineTo(11.797f, 15.5703f)
                lineTo(9.0541f, 12.996f)
                lineTo(18.0f, 12.9963f)
                verticalLineTo(11.0f)
                horizontalLineTo(9.0931f)
                lineTo(11.8f, 8.4423f)
                lineTo(10.4203f, 7.0f)
                close()
            }
        }.build()
        return _arrowLeftCircle!!
    }

@Preview
@Composable
private fun ArrowLeftCirclePreview() {
    Surface {
        // Icon tints with the current content color by default, so in this preview the Surface's
        // content color replaces the path's fixed fill.
        Icon(
            imageVector = AppIcons.FilledStyle.ArrowLeftCircle,
            contentDescription = null,
        )
    }
}

/**
 * Backing cache for the getter, null until the first read; being file-private, it is never shared
 * with other icon files.
 */
private var _arrowLeftCircle: ImageVector? = null
