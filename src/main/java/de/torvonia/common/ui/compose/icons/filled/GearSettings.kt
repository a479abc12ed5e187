/*
 * Supplies a 24 by 24 filled gear icon with a round hole as an extension property on
 * AppIcons.FilledStyle. The getter builds the vector once, caches it in a private file-level
 * variable and returns the cached instance on every later read. The path has an outer toothed
 * contour and an inner circle, filled with the even-odd rule. A preview renders it in a Surface.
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
 * Null until GearSettings is first read. Only the getter writes it.
 */
private var gearSettingsImageVector: ImageVector? = null

/**
 * Built on first access and cached afterwards.
 */
public val AppIcons.FilledStyle.GearSettings: ImageVector get() {
    // Reading into a local lets the smart cast to non-null apply, which Kotlin does not allow
    // directly on a mutable top-level var.
    val cached = gearSettingsImageVector
    if (cached != null) {
        return cached
    }

    val imageVector = ImageVector.Builder(
        name = "GearSettings",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // EvenOdd is what turns the inner circle into a hole. The circle winds in the same
        // direction as the outer contour, so NonZero would fill it solid.
        addPath(
            pathData = PathBuilder().apply {
                // The outer contour has six teeth, each 6 units wide and spaced 60 degrees apart
                // starting at the top, joined by short curves. For example, the top tooth spans x
                // 9 to 15 from y 2 down to about 5.67.
                moveTo(15.0006f, 5.6739f)
                lineTo(14.9999f, 2.0f)
                horizontalLineTo(8.9999f)
                lineTo(8.9998f, 5.6737f)
                lineTo(8.7321f, 5.808f)
                curveTo(8.4866f, 5.9378f, 8.2496f, 6.0819f, 8.0225f, 6.239f)
                lineTo(4.8402f, 4.4016f)
                lineTo(1.8402f, 9.5978f)
                lineTo(5.0223f, 11.436f)
                curveTo(5.0075f, 11.622f, 4.9999f, 11.8101f, 4.9999f, 12.0f)
                curveTo(4.9999f, 12.1895f, 5.0075f, 12.3773f, 5.0222f, 12.563f)
                lineTo(1.8398f, 14.4016f)
                lineTo(4.8398f, 19.5978f)
                lineTo(8.0229f, 17.7613f)
                curveTo(8.2501f, 17.9184f, 8.487f, 18.0624f, 8.7326f, 18.1923f)
                lineTo(9.0003f, 18.3265f)
                lineTo(8.9999f, 22.0f)
                horizontalLineTo(14.9999f)
                lineTo(15.0001f, 18.3263f)
                curveTo(15.3423f, 18.1637f, 15.6692f, 17.9742f, 15.9781f, 17.7605f)
                lineTo(19.1607f, 19.5978f)
                lineTo(22.1607f, 14.4016f)
                lineTo(18.9776f, 12.563f)
                curveTo(18.9924f, 12.3773f, 18.9999f, 12.1895f, 18.9999f, 12.0f)
                curveTo(18.9999f, 11.8101f, 18.9924f, 11.622f, 18.9775f, 11.436f)
                lineTo(22.1604f, 9.5978f)
                lineTo(19.1604f, 4.4016f)
                lineTo(15.9767f, 6.2386f)
                curveTo(15.6684f, 6.0253f, 15.3421f, 5.8362f, 15.0006f, 5.6739f)
                close()
                // Inner circle of radius 2 centred on (12, 12). Its control offset of 1.1046 is 2
                // times 0.5523.
                moveTo(12.0f, 10.0f)
                curveTo(10.8954f, 10.0f, 10.0f, 10.8954f, 10.0f, 12.0f)
                curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
                curveTo(13.1046f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                curveTo(14.0f, 10.8954f, 13.1046f, 10.0f, 12.0f, 10.0f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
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

    gearSettingsImageVector = imageVector
    return imageVector
}


/**
 * Preview only. It is private, so other files cannot reach it.
 */
@Preview
@Composable
private fun GearSettingsPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.FilledStyle.GearSettings,
            contentDescription = null
        )
    }
}
