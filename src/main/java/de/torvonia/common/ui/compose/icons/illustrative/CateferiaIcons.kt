/*
 * Exposes a 24 by 24 dp vector image as an extension property on AppIcons.IllustrativeStyle, plus
 * a design-time preview of it. On a read that finds the file-private field null, the getter
 * assembles four filled paths with ImageVector.Builder, stores the result in that field and
 * returns it. The preview reads the property like any other caller and shows it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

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

// Built once on first access, then reused.
private var _cateferia: ImageVector? = null

/**
 * Extension property, so it is read as AppIcons.IllustrativeStyle.Cateferia; the getter never uses
 * the receiver, only the file-level field.
 */
public val AppIcons.IllustrativeStyle.Cateferia: ImageVector
    get() {
        // Later reads take this branch and hand every caller the identical ImageVector object,
        // without rebuilding any paths.
        if (_cateferia != null) {
            return _cateferia!!
        }
        // The 24 by 24 unit viewport matches the 24 dp default size, so one path unit is one dp at
        // default size; drawn at 48 dp, each unit becomes two dp.
        _cateferia = ImageVector.Builder(
            name = "Cateferia",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A rectangle 17 units wide and 1 unit high, spanning x 3.5 to 20.5 and y 22 to 23
                // along the bottom of the viewport.
                moveTo(20.5f, 22.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(23.0f)
                horizontalLineTo(20.5f)
                verticalLineTo(22.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline of a body from x 5 to 18 and y 10 to 20.5 with rounded lower
                // corners, plus a side part reaching x 20.5 between y 12 and 17.5; it runs
                // counterclockwise on screen.
                moveTo(19.0005f, 12.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(18.0117f)
                curveTo(5.0008f, 18.6715f, 5.2632f, 19.304f, 5.7298f, 19.7705f)
                curveTo(6.1964f, 20.237f, 6.829f, 20.4994f, 7.4888f, 20.5f)
                horizontalLineTo(15.5117f)
                curveTo(16.1714f, 20.4993f, 16.8039f, 20.2369f, 17.2704f, 19.7704f)
                curveTo(17.7369f, 19.3039f, 17.9993f, 18.6714f, 18.0f, 18.0117f)
                verticalLineTo(17.5f)
                horizontalLineTo(19.0005f)
                curveTo(19.398f, 17.4995f, 19.7791f, 17.3413f, 20.0602f, 17.0602f)
                curveTo(20.3413f, 16.7791f, 20.4995f, 16.398f, 20.5f, 16.0005f)
                verticalLineTo(13.5f)
                curveTo(20.4996f, 13.1024f, 20.3415f, 12.7212f, 20.0604f, 12.44f)
                curveTo(19.7793f, 12.1588f, 19.3981f, 12.0005f, 19.0005f, 12.0f)
                close()
                // Inner edge one unit inside the outline, wound clockwise; with NonZero fill the
                // opposite winding leaves this area unfilled, so only a wall 1 unit thick is
                // drawn.
                moveTo(17.0f, 18.0117f)
                curveTo(16.9996f, 18.4063f, 16.8427f, 18.7846f, 16.5637f, 19.0637f)
                curveTo(16.2846f, 19.3427f, 15.9063f, 19.4996f, 15.5117f, 19.5f)
                horizontalLineTo(7.4888f)
                curveTo(7.0941f, 19.4996f, 6.7157f, 19.3427f, 6.4366f, 19.0637f)
                curveTo(6.1575f, 18.7847f, 6.0005f, 18.4064f, 6.0f, 18.0117f)
                verticalLineTo(11.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(18.0117f)
                close()
                // The same applies to the side part: its opening spans x 18 to 19.5 and y 13 to
                // 16.5, leaving a 1 unit rim on the top, right and bottom.
                moveTo(19.5f, 16.0005f)
                curveTo(19.4998f, 16.1329f, 19.4472f, 16.2599f, 19.3535f, 16.3535f)
                curveTo(19.2599f, 16.4472f, 19.1329f, 16.4998f, 19.0005f, 16.5f)
                horizontalLineTo(18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0005f)
                curveTo(19.133f, 13.0002f, 19.26f, 13.0529f, 19.3537f, 13.1467f)
                curveTo(19.4473f, 13.2404f, 19.4999f, 13.3675f, 19.5f, 13.5f)
                verticalLineTo(16.0005f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Narrow wavy shape rising from y 8.5 to 1.5 above the body; its edges lie about
                // 1.1 units apart at each end, for example 10.503 minus 9.4063 at the bottom.
                moveTo(10.503f, 8.5f)
                curveTo(10.342f, 8.23f, 9.7729f, 7.0766f, 10.5895f, 5.3304f)
                curveTo(10.8873f, 4.7416f, 11.0622f, 4.0984f, 11.1035f, 3.4399f)
                curveTo(11.1449f, 2.7815f, 11.052f, 2.1214f, 10.8303f, 1.5f)
                horizontalLineTo(9.7352f)
                curveTo(9.9992f, 2.0307f, 10.1323f, 2.6169f, 10.1233f, 3.2096f)
                curveTo(10.1143f, 3.8023f, 9.9634f, 4.3842f, 9.6833f, 4.9066f)
                curveTo(9.3953f, 5.4553f, 9.2222f, 6.0569f, 9.1746f, 6.6748f)
                curveTo(9.127f, 7.2926f, 9.2058f, 7.9137f, 9.4063f, 8.5f)
                horizontalLineTo(10.503f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The previous shape shifted right by about 2.42 units, for example 12.9248 minus
                // 10.503; every coordinate carries that offset within rounding.
                moveTo(12.9248f, 8.5f)
                curveTo(12.7639f, 8.23f, 12.1948f, 7.0766f, 13.0114f, 5.3304f)
                curveTo(13.3092f, 4.7416f, 13.484f, 4.0984f, 13.5254f, 3.4399f)
                curveTo(13.5668f, 2.7815f, 13.4738f, 2.1214f, 13.2522f, 1.5f)
                horizontalLineTo(12.1571f)
                curveTo(12.4211f, 2.0307f, 12.5542f, 2.6169f, 12.5452f, 3.2096f)
                curveTo(12.5361f, 3.8023f, 12.3853f, 4.3842f, 12.1052f, 4.9066f)
                curveTo(11.8172f, 5.4553f, 11.6441f, 6.0569f, 11.5965f, 6.6748f)
                curveTo(11.5489f, 7.2926f, 11.6277f, 7.9137f, 11.8282f, 8.5f)
                horizontalLineTo(12.9248f)
                close()
            }
        }.build()
        return _cateferia!!
    }

/**
 * Only the IDE preview tooling renders this; being private, it is not called from outside this
 * file.
 */
@Preview
@Composable
private fun CateferiaPreview() {
    Surface {
        // Material Icon tints the vector with the current content colour, so the preview shows the
        // Surface's content colour instead of the paths' own fill.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Cateferia,
            contentDescription = null,
        )
    }
}
