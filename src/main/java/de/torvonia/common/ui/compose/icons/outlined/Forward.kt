/*
 * Defines the outlined forward icon, two solid chevrons pointing right, as an ImageVector. The
 * vector is built on the first read of the getter, cached in the file-private cachedIcon, and
 * returned as that same instance afterwards. A preview renders it in a Surface.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val AppIcons.OutlinedStyle.Forward: ImageVector
    get() {
        // Once built, the stored vector is returned without rebuilding.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = Builder(
            name = "Forward", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // The two chevron outlines never overlap: at y 10 the first spans x of about 9.9 to
            // 12.8 and the second about 17 to 19.8. Because of this, even-odd filling leaves both
            // bands solid.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First chevron: the outer edge runs from (4.5, 2) to a rounded tip near (14, 12)
                // and down to (4.5, 22). The path then returns along the inner edge through the
                // sharp inner tip at (12.02, 12).
                moveTo(4.4998f, 2.0f)
                lineTo(13.3976f, 10.5512f)
                curveTo(13.7847f, 10.9185f, 14.0041f, 11.4146f, 14.0181f, 11.9466f)
                curveTo(14.0191f, 11.9646f, 14.0191f, 11.9815f, 14.0191f, 11.9995f)
                curveTo(14.0191f, 12.5135f, 13.8256f, 12.9996f, 13.4694f, 13.3739f)
                lineTo(4.4998f, 22.0f)
                lineTo(3.1201f, 20.5577f)
                lineTo(12.0239f, 11.9985f)
                lineTo(3.1261f, 3.4463f)
                lineTo(4.4998f, 2.0f)
                close()
                // Second chevron: the first one shifted 7 units right, so every x gains 7 (4.4998
                // becomes 11.4998) and every y is unchanged.
                moveTo(11.4998f, 2.0f)
                lineTo(20.3976f, 10.5512f)
                curveTo(20.7847f, 10.9185f, 21.0041f, 11.4146f, 21.0181f, 11.9466f)
                curveTo(21.0191f, 11.9646f, 21.0191f, 11.9815f, 21.0191f, 11.9995f)
                curveTo(21.0191f, 12.5135f, 20.8256f, 12.9996f, 20.4694f, 13.3739f)
                lineTo(11.4998f, 22.0f)
                lineTo(10.1201f, 20.5577f)
                lineTo(19.0239f, 11.9985f)
                lineTo(10.1261f, 3.4463f)
                lineTo(11.4998f, 2.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

@Preview
@Composable
private fun ForwardPreview() {
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Forward, contentDescription = null)
    }
}
