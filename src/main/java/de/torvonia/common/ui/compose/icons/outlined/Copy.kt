/*
 * Defines the outlined copy icon as an ImageVector built on the first read of the getter, stored
 * in the file-private cachedIcon and returned as that same instance on every later read. A single
 * filled path draws two rounded sheets in a 24 by 24 viewport. The front sheet is an outline with
 * a cut-out centre. Only the exposed top and left bands of the back sheet are drawn. The preview
 * renders the icon in a Surface.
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

/**
 * At the default 24dp size one viewport unit is one dp, so x 10 lands 10dp from the left edge.
 * cachedIcon is private to this file, so each icon file keeps its own cache.
 */
public val AppIcons.OutlinedStyle.Copy: ImageVector
    get() {
        // A later read returns the stored vector and skips rebuilding the path.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = Builder(
            name = "Copy", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // The stroke settings have no effect because stroke is null, so only the opaque solid
            // fill paints. With NonZero filling, the front sheet's hole depends on winding
            // direction.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Front sheet: a rounded rectangle from x 10 to 21 and y 8 to 22. It is traced
                // clockwise on screen, going right along the top and then down the right side,
                // with cubic curves easing each corner over about 2.5 units.
                moveTo(18.4361f, 8.0f)
                curveTo(19.3276f, 8.0f, 19.6509f, 8.0928f, 19.9768f, 8.2671f)
                curveTo(20.3028f, 8.4414f, 20.5586f, 8.6972f, 20.7329f, 9.0232f)
                curveTo(20.9072f, 9.3491f, 21.0f, 9.6724f, 21.0f, 10.5639f)
                verticalLineTo(19.4361f)
                curveTo(21.0f, 20.3276f, 20.9072f, 20.6509f, 20.7329f, 20.9768f)
                curveTo(20.5586f, 21.3028f, 20.3028f, 21.5586f, 19.9768f, 21.7329f)
                curveTo(19.6509f, 21.9072f, 19.3276f, 22.0f, 18.4361f, 22.0f)
                horizontalLineTo(12.5639f)
                curveTo(11.6724f, 22.0f, 11.3491f, 21.9072f, 11.0232f, 21.7329f)
                curveTo(10.6972f, 21.5586f, 10.4414f, 21.3028f, 10.2671f, 20.9768f)
                curveTo(10.1062f, 20.676f, 10.0148f, 20.3774f, 10.0016f, 19.632f)
                lineTo(10.0f, 10.5639f)
                curveTo(10.0f, 9.6724f, 10.0928f, 9.3491f, 10.2671f, 9.0232f)
                curveTo(10.4414f, 8.6972f, 10.6972f, 8.4414f, 11.0232f, 8.2671f)
                curveTo(11.324f, 8.1062f, 11.6226f, 8.0148f, 12.368f, 8.0016f)
                lineTo(18.4361f, 8.0f)
                close()
                // Inner edge of the front sheet, about x 12 to 19 and y 10 to 20, traced
                // counterclockwise (left along the top first). Its winding of -1 cancels the outer
                // +1 inside it, leaving a 2-unit border. Tracing it the same way as the outer edge
                // would fill the sheet solid.
                moveTo(18.5646f, 10.0008f)
                horizontalLineTo(12.4354f)
                lineTo(12.223f, 10.0068f)
                lineTo(12.0663f, 10.0175f)
                lineTo(12.022f, 10.022f)
                lineTo(12.0116f, 10.138f)
                lineTo(12.0008f, 10.4354f)
                verticalLineTo(19.5646f)
                lineTo(12.0068f, 19.777f)
                lineTo(12.0175f, 19.9337f)
                lineTo(12.022f, 19.977f)
                lineTo(12.138f, 19.9884f)
                lineTo(12.4354f, 19.9992f)
                horizontalLineTo(18.5646f)
                lineTo(18.777f, 19.9932f)
                lineTo(18.9337f, 19.9825f)
                lineTo(18.977f, 19.977f)
                lineTo(18.9884f, 19.862f)
                lineTo(18.9992f, 19.5646f)
                verticalLineTo(10.4354f)
                lineTo(18.9932f, 10.223f)
                lineTo(18.9825f, 10.0663f)
                lineTo(18.977f, 10.022f)
                lineTo(18.862f, 10.0116f)
                lineTo(18.5646f, 10.0008f)
                close()
                // Back sheet as one closed L-shaped band. The top bar stops at y 6 and the left
                // bar stops at x 8, leaving 2-unit gaps before the front sheet's edges at y 8 and
                // x 10.
                moveTo(11.4361f, 2.0f)
                curveTo(12.3276f, 2.0f, 12.6509f, 2.0928f, 12.9768f, 2.2671f)
                curveTo(13.3028f, 2.4414f, 13.5586f, 2.6972f, 13.7329f, 3.0231f)
                curveTo(13.9072f, 3.3491f, 14.0f, 3.6724f, 14.0f, 4.5639f)
                verticalLineTo(6.0f)
                horizontalLineTo(11.999f)
                lineTo(11.9992f, 4.4354f)
                lineTo(11.9932f, 4.2231f)
                lineTo(11.9825f, 4.0663f)
                lineTo(11.977f, 4.022f)
                lineTo(11.862f, 4.0116f)
                lineTo(11.5646f, 4.0008f)
                horizontalLineTo(5.4354f)
                lineTo(5.2231f, 4.0068f)
                lineTo(5.0663f, 4.0175f)
                lineTo(5.022f, 4.022f)
                lineTo(5.0116f, 4.138f)
                lineTo(5.0008f, 4.4354f)
                verticalLineTo(14.5646f)
                lineTo(5.0068f, 14.777f)
                lineTo(5.0175f, 14.9337f)
                lineTo(5.022f, 14.977f)
                lineTo(5.138f, 14.9884f)
                lineTo(5.4354f, 14.9992f)
                lineTo(8.0f, 14.999f)
                verticalLineTo(17.0f)
                horizontalLineTo(5.5639f)
                curveTo(4.6724f, 17.0f, 4.3491f, 16.9072f, 4.0231f, 16.7329f)
                curveTo(3.6972f, 16.5586f, 3.4414f, 16.3028f, 3.2671f, 15.9768f)
                curveTo(3.1062f, 15.676f, 3.0148f, 15.3774f, 3.0016f, 14.632f)
                lineTo(3.0f, 4.5639f)
                curveTo(3.0f, 3.6724f, 3.0928f, 3.3491f, 3.2671f, 3.0231f)
                curveTo(3.4414f, 2.6972f, 3.6972f, 2.4414f, 4.0231f, 2.2671f)
                curveTo(4.324f, 2.1062f, 4.6226f, 2.0148f, 5.368f, 2.0016f)
                lineTo(11.4361f, 2.0f)
                close()
            }
        }.build()
        // Returns the instance just stored, so the first caller and all later callers share one
        // ImageVector.
        return cachedIcon!!
    }

@Preview
@Composable
private fun CopyPreview() {
    Surface {
        // Icon's default tint draws the path in the current content colour instead of its own fill
        // colour.
        Icon(imageVector = AppIcons.OutlinedStyle.Copy, contentDescription = null)
    }
}
