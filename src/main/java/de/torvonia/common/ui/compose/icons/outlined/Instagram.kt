/*
 * Draws an outlined 24-by-24 vector of a rounded square frame holding a ring and a small dot near
 * its upper right corner, as one filled path of five contours. The Instagram getter builds it on
 * first read, stores it in a file-private variable and returns that same instance on each later
 * read. Which areas end up filled depends on each contour's direction under the NonZero rule, so
 * the contours must keep their winding. The preview composable only reads the getter to render the
 * result.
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

/**
 * Stays null until the first read of Instagram, then keeps the built vector so the path is not
 * rebuilt.
 */
private var cachedInstagramIcon: ImageVector? = null

val AppIcons.OutlinedStyle.Instagram: ImageVector
    get() {
        if (cachedInstagramIcon != null) {
            // The !! is required because a mutable top-level property cannot be smart-cast after
            // its null check.
            return cachedInstagramIcon!!
        }
        // Viewport and default size are both 24, so at the default size one path unit is one dp;
        // apply returns the builder itself, so build() below sees the added path.
        val builder = ImageVector.Builder(
            name = "Instagram",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is painted, since stroke is null and the stroke width, cap, join and
            // miter settings then have no effect. With NonZero, a point is filled when the
            // windings of the contours around it do not cancel: a contour running the other way
            // from the one enclosing it cuts a hole.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer frame edge, from about 2.001 to 21.999 on both axes, traced clockwise on
                // screen starting near the top middle. Each side has a straight run about 2.06
                // units long (for example x 10.97 to 13.03 along the top), joined by corners built
                // from alternating curves and short lines.
                moveTo(13.0277f, 2.0010f)
                curveTo(14.8280f, 2.0043f, 15.2091f, 2.0188f, 16.1237f, 2.0602f)
                lineTo(16.4331f, 2.0782f)
                curveTo(17.3324f, 2.1431f, 17.9781f, 2.3023f, 18.5502f, 2.5250f)
                lineTo(18.7925f, 2.6253f)
                curveTo(19.3479f, 2.8697f, 19.8357f, 3.1919f, 20.3219f, 3.6785f)
                lineTo(20.5205f, 3.8871f)
                curveTo(20.9617f, 4.3751f, 21.2513f, 4.8742f, 21.4754f, 5.4502f)
                lineTo(21.5472f, 5.6439f)
                curveTo(21.7554f, 6.2346f, 21.8968f, 6.9192f, 21.9402f, 7.8767f)
                lineTo(21.9453f, 7.9884f)
                curveTo(21.9831f, 8.8255f, 21.9963f, 9.2473f, 21.9994f, 10.9727f)
                verticalLineTo(13.0277f)
                curveTo(21.9962f, 14.8280f, 21.9819f, 15.2091f, 21.9402f, 16.1232f)
                lineTo(21.9221f, 16.4328f)
                curveTo(21.8573f, 17.3323f, 21.6981f, 17.9777f, 21.4754f, 18.5506f)
                lineTo(21.3751f, 18.7928f)
                curveTo(21.1305f, 19.3478f, 20.8081f, 19.8353f, 20.3219f, 20.3219f)
                lineTo(20.1133f, 20.5205f)
                curveTo(19.6252f, 20.9617f, 19.1262f, 21.2513f, 18.5502f, 21.4754f)
                lineTo(18.3565f, 21.5471f)
                curveTo(17.7659f, 21.7551f, 17.0816f, 21.8968f, 16.1237f, 21.9402f)
                lineTo(16.0120f, 21.9453f)
                curveTo(15.1749f, 21.9831f, 14.7530f, 21.9963f, 13.0277f, 21.9994f)
                horizontalLineTo(10.9726f)
                curveTo(9.1720f, 21.9962f, 8.7912f, 21.9819f, 7.8767f, 21.9402f)
                lineTo(7.5674f, 21.9221f)
                curveTo(6.6684f, 21.8572f, 6.0227f, 21.6977f, 5.4502f, 21.4754f)
                lineTo(5.2079f, 21.3751f)
                curveTo(4.6526f, 21.1305f, 4.1650f, 20.8081f, 3.6785f, 20.3219f)
                lineTo(3.4797f, 20.1131f)
                curveTo(3.0384f, 19.6249f, 2.7491f, 19.1262f, 2.5254f, 18.5506f)
                lineTo(2.4535f, 18.3567f)
                curveTo(2.2450f, 17.7655f, 2.1036f, 17.0815f, 2.0602f, 16.1232f)
                lineTo(2.0552f, 16.0116f)
                curveTo(2.0176f, 15.1748f, 2.0041f, 14.7530f, 2.0010f, 13.0277f)
                verticalLineTo(10.9727f)
                curveTo(2.0043f, 9.1723f, 2.0188f, 8.7912f, 2.0602f, 7.8767f)
                lineTo(2.0782f, 7.5674f)
                curveTo(2.1431f, 6.6683f, 2.3024f, 6.0223f, 2.5254f, 5.4502f)
                lineTo(2.6255f, 5.2078f)
                curveTo(2.8697f, 4.6525f, 3.1919f, 4.1646f, 3.6785f, 3.6785f)
                lineTo(3.8872f, 3.4797f)
                curveTo(4.3755f, 3.0384f, 4.8742f, 2.7490f, 5.4502f, 2.5250f)
                lineTo(5.6440f, 2.4531f)
                curveTo(6.2350f, 2.2450f, 6.9192f, 2.1036f, 7.8767f, 2.0602f)
                curveTo(8.7912f, 2.0188f, 9.1720f, 2.0043f, 10.9726f, 2.0010f)
                horizontalLineTo(13.0277f)
                close()
                // Inner frame edge, inset about 1.80 units (3.8023 minus 2.0010), traced the
                // opposite way: leftward along the top first, then down the left side. Its winding
                // cancels the outer edge's, so only a wall about 1.8 units thick is filled and the
                // inside is a hole.
                moveTo(12.8073f, 3.8023f)
                horizontalLineTo(11.1931f)
                curveTo(9.8982f, 3.8039f, 9.3091f, 3.8100f, 8.7826f, 3.8266f)
                lineTo(8.5868f, 3.8334f)
                curveTo(8.3915f, 3.8406f, 8.1936f, 3.8495f, 7.9593f, 3.8602f)
                lineTo(7.7246f, 3.8737f)
                curveTo(6.8971f, 3.9316f, 6.4256f, 4.0793f, 6.1028f, 4.2041f)
                lineTo(5.9106f, 4.2844f)
                curveTo(5.5406f, 4.4505f, 5.2527f, 4.6528f, 4.9524f, 4.9528f)
                lineTo(4.8104f, 5.1021f)
                curveTo(4.5415f, 5.4004f, 4.3599f, 5.7025f, 4.2045f, 6.1028f)
                lineTo(4.1698f, 6.1948f)
                curveTo(4.0412f, 6.5466f, 3.9004f, 7.0654f, 3.8602f, 7.9593f)
                lineTo(3.8550f, 8.0736f)
                curveTo(3.8466f, 8.2595f, 3.8394f, 8.4240f, 3.8334f, 8.5868f)
                lineTo(3.8266f, 8.7826f)
                curveTo(3.8100f, 9.3091f, 3.8039f, 9.8982f, 3.8023f, 11.1931f)
                verticalLineTo(12.8071f)
                curveTo(3.8039f, 14.1019f, 3.8100f, 14.6911f, 3.8266f, 15.2177f)
                lineTo(3.8334f, 15.4135f)
                curveTo(3.8406f, 15.6089f, 3.8495f, 15.8068f, 3.8602f, 16.0411f)
                lineTo(3.8736f, 16.2756f)
                curveTo(3.9312f, 17.1029f, 4.0790f, 17.5747f, 4.2045f, 17.8976f)
                lineTo(4.2847f, 18.0898f)
                curveTo(4.4505f, 18.4597f, 4.6527f, 18.7476f, 4.9524f, 19.0476f)
                lineTo(5.1019f, 19.1897f)
                curveTo(5.4008f, 19.4588f, 5.7029f, 19.6404f, 6.1028f, 19.7958f)
                lineTo(6.1947f, 19.8305f)
                curveTo(6.5462f, 19.9591f, 7.0654f, 20.0995f, 7.9593f, 20.1402f)
                curveTo(8.1546f, 20.1491f, 8.3245f, 20.1568f, 8.4888f, 20.1633f)
                lineTo(8.6845f, 20.1706f)
                curveTo(9.2382f, 20.1898f, 9.8173f, 20.1968f, 11.1931f, 20.1985f)
                horizontalLineTo(12.8073f)
                curveTo(14.1831f, 20.1968f, 14.7621f, 20.1898f, 15.3159f, 20.1706f)
                lineTo(15.5116f, 20.1633f)
                curveTo(15.6759f, 20.1568f, 15.8458f, 20.1491f, 16.0411f, 20.1402f)
                lineTo(16.2757f, 20.1267f)
                curveTo(17.1032f, 20.0688f, 17.5747f, 19.9214f, 17.8976f, 19.7958f)
                lineTo(18.09f, 19.7157f)
                curveTo(18.4601f, 19.5498f, 18.7479f, 19.3476f, 19.0476f, 19.0476f)
                lineTo(19.1899f, 18.8982f)
                curveTo(19.4592f, 18.5996f, 19.6405f, 18.2975f, 19.7963f, 17.8976f)
                lineTo(19.8309f, 17.8057f)
                curveTo(19.9591f, 17.4541f, 20.0995f, 16.9346f, 20.1402f, 16.0411f)
                lineTo(20.1454f, 15.9268f)
                curveTo(20.1521f, 15.7780f, 20.1580f, 15.6430f, 20.1632f, 15.5115f)
                lineTo(20.1705f, 15.3159f)
                // These pieces run up the inner right edge from y 13.04 to 10.96 while x stays
                // between 20.1977 and 20.1984, so together they form one straight side.
                curveTo(20.1885f, 14.7946f, 20.1956f, 14.2509f, 20.1977f, 13.0418f)
                lineTo(20.1983f, 12.5560f)
                curveTo(20.1984f, 12.3828f, 20.1984f, 12.1979f, 20.1984f, 12.0002f)
                lineTo(20.1984f, 11.7130f)
                curveTo(20.1984f, 11.6205f, 20.1983f, 11.5309f, 20.1983f, 11.4443f)
                lineTo(20.1977f, 10.9584f)
                curveTo(20.1956f, 9.7492f, 20.1885f, 9.2057f, 20.1705f, 8.6845f)
                lineTo(20.1632f, 8.4888f)
                curveTo(20.1567f, 8.3245f, 20.1491f, 8.1546f, 20.1402f, 7.9593f)
                lineTo(20.1267f, 7.7247f)
                curveTo(20.0688f, 6.8972f, 19.9214f, 6.4260f, 19.7963f, 6.1028f)
                lineTo(19.7160f, 5.9104f)
                curveTo(19.5499f, 5.5402f, 19.3479f, 5.2524f, 19.0476f, 4.9528f)
                lineTo(18.8983f, 4.8106f)
                curveTo(18.6000f, 4.5415f, 18.2978f, 4.3599f, 17.8976f, 4.2041f)
                lineTo(17.8057f, 4.1696f)
                curveTo(17.4541f, 4.0416f, 16.9350f, 3.9008f, 16.0411f, 3.8602f)
                lineTo(15.9268f, 3.8550f)
                curveTo(15.7409f, 3.8466f, 15.5763f, 3.8394f, 15.4135f, 3.8334f)
                lineTo(15.2178f, 3.8266f)
                curveTo(14.6912f, 3.8100f, 14.1022f, 3.8039f, 12.8073f, 3.8023f)
                close()
                // Outer lens circle of radius 5 around (12.0002, 12.0002), clockwise from the top.
                // It lies wholly inside the frame's hole, where the winding is zero, so it fills.
                moveTo(12.0002f, 7.0002f)
                lineTo(12.2171f, 7.0048f)
                curveTo(14.8781f, 7.1184f, 17.0002f, 9.3112f, 17.0002f, 12.0002f)
                lineTo(16.9956f, 12.2171f)
                curveTo(16.8820f, 14.8781f, 14.6892f, 17.0002f, 12.0002f, 17.0002f)
                lineTo(11.7833f, 16.9956f)
                curveTo(9.1223f, 16.8820f, 7.0002f, 14.6892f, 7.0002f, 12.0002f)
                curveTo(7.0002f, 9.2385f, 9.2385f, 7.0002f, 12.0002f, 7.0002f)
                close()
                // Inner lens circle of radius about 3.246, counterclockwise from the top (moving
                // left first). Against the outer lens circle this cancels to zero, leaving a
                // filled ring about 1.75 units thick.
                moveTo(12.0002f, 8.7546f)
                lineTo(11.8160f, 8.7598f)
                curveTo(10.1091f, 8.8552f, 8.7542f, 10.2694f, 8.7542f, 12.0002f)
                curveTo(8.7542f, 13.7927f, 10.2076f, 15.2462f, 12.0002f, 15.2462f)
                lineTo(12.1844f, 15.2410f)
                curveTo(13.8916f, 15.1455f, 15.2462f, 13.7309f, 15.2462f, 12.0002f)
                lineTo(15.2410f, 11.8160f)
                curveTo(15.1456f, 10.1092f, 13.7313f, 8.7546f, 12.0002f, 8.7546f)
                close()
                // Dot of radius 1 centred at (17, 7.0002), clockwise so it fills. Its centre is
                // about 7.07 from the lens centre, and 7.07 minus 1 is more than the lens radius
                // 5, so it does not touch the ring.
                moveTo(17.0000f, 6.0002f)
                lineTo(17.1167f, 6.0069f)
                curveTo(17.6143f, 6.0647f, 18.0002f, 6.4875f, 18.0002f, 7.0002f)
                lineTo(17.9935f, 7.1167f)
                curveTo(17.9357f, 7.6137f, 17.5132f, 8.0002f, 17.0000f, 8.0002f)
                lineTo(16.8835f, 7.9935f)
                curveTo(16.3864f, 7.9356f, 16.0002f, 7.5126f, 16.0002f, 7.0002f)
                curveTo(16.0002f, 6.4480f, 16.4481f, 6.0002f, 17.0000f, 6.0002f)
                close()
            }
        }
        // Built once here; the same instance is returned on this read and every later one.
        cachedInstagramIcon = builder.build()
        return cachedInstagramIcon!!
    }

@Preview
@Composable
private fun InstagramPreview() {
    // Renders the getter's vector inside a Surface for the IDE preview; a null contentDescription
    // marks the icon as decorative for accessibility services.
    Surface {
        Icon(imageVector = AppIcons.OutlinedStyle.Instagram, contentDescription = null)
    }
}
