/*
 * Builds a 24 by 24 dp vector icon from three filled paths and exposes it as an extension property
 * on AppIcons.IllustrativeStyle. The getter builds the ImageVector on its first read and stores it
 * in a file-private variable. Later reads return that stored instance and skip the Builder work. A
 * private preview composable reads the same property to render the icon inside a Material Surface.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Cache for the built icon. It is null until the getter first runs, then holds the vector the
 * getter returns. Because it is private to the file, only the getter below writes it.
 */
private var apprenticeshipsIcon: ImageVector? = null

/**
 * Icon tints the vector with the current content color by default, so this preview may not show
 * the path's own fill color. A null contentDescription gives the icon no accessibility label.
 */
@Composable
@Preview
private fun ApprenticeshipsPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Apprenticeships, contentDescription = null)
    }
}

public val AppIcons.IllustrativeStyle.Apprenticeships: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level var cannot be smart-cast after a
        // null check; the check just before guarantees it is non-null here.
        if (apprenticeshipsIcon != null) return apprenticeshipsIcon!!
        // The viewport matches the default size, so one path unit equals one dp at 24 dp. For
        // example, the start point (16.1722, 14.7925) sits about 16.2 dp from the left and 14.8 dp
        // from the top.
        apprenticeshipsIcon = Builder(name = "Apprenticeships", defaultWidth = 24.0.dp, defaultHeight
                = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // All three paths share the same opaque fill and pass a null stroke, so the stroke
            // width, cap, join and miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // A closed outline with straight edges: eight line segments leave the start point,
                // and the last one returns to it before close.
                moveTo(16.1722f, 14.7925f)
                lineTo(20.5267f, 19.1465f)
                lineTo(18.6172f, 21.056f)
                lineTo(14.2612f, 16.7035f)
                lineTo(13.5527f, 17.412f)
                lineTo(18.6172f, 22.473f)
                lineTo(21.9432f, 19.1465f)
                lineTo(16.8807f, 14.084f)
                lineTo(16.1722f, 14.7925f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(8.4551f, 12.3148f)
                lineTo(9.1635f, 11.6064f)
                lineTo(6.9722f, 9.416f)
                lineTo(8.8839f, 7.5045f)
                lineTo(11.0744f, 9.6955f)
                lineTo(11.7828f, 8.9871f)
                lineTo(9.5923f, 6.7962f)
                lineTo(13.2471f, 3.1418f)
                lineTo(8.2036f, 1.5273f)
                lineTo(0.375f, 9.3565f)
                lineTo(3.7032f, 12.6847f)
                lineTo(6.2638f, 10.1244f)
                lineTo(8.4551f, 12.3148f)
                close()
                // A second closed subpath within the same path. Under the NonZero rule, whether it
                // adds to the outer shape or cuts out of it depends on its winding direction
                // relative to that shape.
                moveTo(1.7918f, 9.3565f)
                lineTo(8.4805f, 2.6682f)
                lineTo(11.3763f, 3.5948f)
                lineTo(3.7032f, 11.2679f)
                lineTo(1.7918f, 9.3565f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(23.3219f, 5.6348f)
                // Each curveTo takes two control points and then the end point of a cubic Bezier
                // segment, continuing from the current point.
                curveTo(23.2784f, 5.5142f, 23.205f, 5.4065f, 23.1086f, 5.3218f)
                curveTo(23.0122f, 5.2372f, 22.8959f, 5.1785f, 22.7705f, 5.151f)
                curveTo(22.6471f, 5.1228f, 22.5185f, 5.1266f, 22.3969f, 5.1621f)
                curveTo(22.2753f, 5.1975f, 22.1648f, 5.2634f, 22.0758f, 5.3535f)
                lineTo(19.9452f, 7.4836f)
                lineTo(18.7995f, 7.1402f)
                lineTo(18.4492f, 5.9861f)
                lineTo(20.5783f, 3.8565f)
                curveTo(20.6682f, 3.7673f, 20.734f, 3.6569f, 20.7696f, 3.5354f)
                curveTo(20.8052f, 3.4139f, 20.8094f, 3.2854f, 20.7818f, 3.1618f)
                curveTo(20.7542f, 3.0361f, 20.6952f, 2.9195f, 20.6102f, 2.8229f)
                curveTo(20.5252f, 2.7263f, 20.4171f, 2.6528f, 20.296f, 2.6095f)
                curveTo(19.3631f, 2.2694f, 18.3508f, 2.2116f, 17.3852f, 2.4432f)
                curveTo(16.4197f, 2.6748f, 15.5437f, 3.1855f, 14.8666f, 3.9118f)
                curveTo(14.2725f, 4.5622f, 13.8562f, 5.3548f, 13.6579f, 6.2131f)
                curveTo(13.4596f, 7.0714f, 13.4859f, 7.9663f, 13.7345f, 8.8114f)
                lineTo(3.8398f, 18.7124f)
                lineTo(7.1661f, 22.0392f)
                lineTo(17.025f, 12.1802f)
                curveTo(17.926f, 12.4702f, 18.8902f, 12.5014f, 19.808f, 12.2703f)
                curveTo(20.7258f, 12.0391f, 21.5603f, 11.555f, 22.2164f, 10.8729f)
                curveTo(22.8726f, 10.1909f, 23.3241f, 9.3383f, 23.5195f, 8.4122f)
                curveTo(23.715f, 7.4862f, 23.6465f, 6.5239f, 23.3219f, 5.6348f)
                close()
                // Inner contour of the third path. It is traced inside the outer one and filled
                // together with it under the same NonZero rule.
                moveTo(21.4398f, 10.2341f)
                curveTo(20.88f, 10.7932f, 20.169f, 11.1765f, 19.3941f, 11.3367f)
                curveTo(18.6193f, 11.4969f, 17.8145f, 11.4271f, 17.0788f, 11.1357f)
                lineTo(16.7731f, 11.0154f)
                lineTo(7.1661f, 20.6223f)
                lineTo(5.2566f, 18.7124f)
                lineTo(14.8856f, 9.0771f)
                lineTo(14.777f, 8.7776f)
                curveTo(14.5193f, 8.0719f, 14.4597f, 7.3092f, 14.6046f, 6.572f)
                curveTo(14.7495f, 5.8348f, 15.0933f, 5.1514f, 15.5989f, 4.5957f)
                curveTo(16.0968f, 4.0616f, 16.7297f, 3.6718f, 17.4307f, 3.4676f)
                curveTo(18.1318f, 3.2635f, 18.875f, 3.2524f, 19.5817f, 3.4357f)
                lineTo(17.3161f, 5.7024f)
                lineTo(17.9971f, 7.9455f)
                lineTo(20.231f, 8.6157f)
                lineTo(22.4956f, 6.3506f)
                curveTo(22.6711f, 7.0339f, 22.6661f, 7.7511f, 22.481f, 8.4319f)
                curveTo(22.2959f, 9.1126f, 21.9371f, 9.7337f, 21.4398f, 10.2341f)
                close()
            }
        }.build()
        // Returns the instance just stored, so this first call and every later call hand back the
        // same object.
        return apprenticeshipsIcon!!
    }
