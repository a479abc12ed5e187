/*
 * Exposes the outlined VolumeMedium icon as an extension property on OutlinedStyle. The getter
 * builds a 24 by 24 ImageVector from one fill of three subpaths on first read, keeps it in the
 * file-private icon field and hands back that instance afterwards; a private preview renders it.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.OutlinedStyle
import androidx.compose.ui.tooling.preview.Preview
// Built lazily on first access, then reused.
private var icon: ImageVector? = null

public val OutlinedStyle.VolumeMedium: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        icon = ImageVector.Builder(
			name = "VolumeMedium",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
        ).apply {
            // With NonZero fill, whether an inner subpath makes a hole depends on its winding
            // direction, and the third subpath relies on this.
            path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4f,
				pathFillType = PathFillType.NonZero
            ) {
                // First subpath: a sound-wave crescent 2 units thick, with its outer arc from x 22
                // and its inner arc from x 20, spanning y 7.1 to 16.9 around y 12.
                moveTo(22.0f, 11.9999f)
                curveTo(22.0f, 14.4185f, 20.2827f, 16.436f, 18.0009f, 16.8997f)
                lineTo(18.0008f, 14.8289f)
                curveTo(19.1656f, 14.4168f, 20.0f, 13.3058f, 20.0f, 11.9999f)
                curveTo(20.0f, 10.694f, 19.1656f, 9.5829f, 18.0008f, 9.1709f)
                lineTo(18.0009f, 7.1001f)
                curveTo(20.2827f, 7.5637f, 22.0f, 9.5812f, 22.0f, 11.9999f)
                close()

                // Second subpath: the solid speaker, a box from x 2 to about 6.4 between y 7.8 and
                // 16.2 that flares into a cone ending at x 16 with rounded corners.
                moveTo(14.3427f, 3.3745f)
                curveTo(14.1342f, 3.3965f, 13.9321f, 3.462f, 13.7496f, 3.5674f)
                lineTo(6.424f, 7.7999f)
                horizontalLineTo(2.0f)
                verticalLineTo(16.1999f)
                horizontalLineTo(6.426f)
                lineTo(13.7496f, 20.4323f)
                curveTo(14.4669f, 20.8468f, 15.3844f, 20.6012f, 15.7988f, 19.8839f)
                curveTo(15.9306f, 19.6558f, 16.0f, 19.397f, 16.0f, 19.1335f)
                verticalLineTo(4.8662f)
                curveTo(16.0f, 4.0378f, 15.3284f, 3.3662f, 14.5f, 3.3662f)
                lineTo(14.3427f, 3.3745f)
                close()

                // Third subpath runs clockwise on screen, against the anticlockwise turn of the
                // second, so the region it encloses has zero winding and stays unfilled. This
                // leaves walls 2 units thick, x 2 to 4 at the back and 14 to 16 at the cone.
                moveTo(14.0f, 5.7319f)
                verticalLineTo(18.2669f)
                lineTo(6.9604f, 14.1999f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.7989f)
                lineTo(6.9604f, 9.7999f)
                lineTo(14.0f, 5.7319f)
                close()
            }
        }.build()
        return icon!!
    }

@Preview
@Composable
private fun VolumeMediumPreview() {
    Surface {
        Icon(
            imageVector = OutlinedStyle.VolumeMedium,
            contentDescription = null
        )
    }
}
