/*
 * Builds a 24 by 24 dp vector icon from two filled paths and exposes it as an extension property
 * on AppIcons.IllustrativeStyle. The built ImageVector is kept in a private file-level variable,
 * so the path data is turned into a vector only on the first read. Coordinates use a 24-unit
 * viewport. Both paths share the same solid fill at full alpha and have no stroke, so the stroke
 * settings passed to path have no visible effect. A preview composable renders the icon in a
 * Surface for the Compose preview tooling.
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

/**
 * When the cached vector exists it is returned at once. Otherwise the builder chain runs, its
 * result is stored in _doctorSearch, and that same instance is returned, so every later read gets
 * the identical ImageVector object.
 */
public val AppIcons.IllustrativeStyle.DoctorSearch: ImageVector
    get() {
        if (_doctorSearch != null) {
            return _doctorSearch!!
        }
        // The viewport equals the default size, so one path unit is one dp at 24 dp. When the icon
        // is drawn at 48 dp, each unit scales to 2 dp.
        _doctorSearch = ImageVector.Builder(
            name = "DoctorSearch",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Traces a plus sign as one closed 12-segment outline. The vertical bar spans x 8.5 to
            // 9.5 and y 8 to 13, and the horizontal bar spans x 6.5 to 11.5 and y 10 to 11, so
            // both arms are 1 unit thick and cross at (9, 10.5).
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.5f, 8f)
                horizontalLineTo(8.5f)
                verticalLineTo(10f)
                horizontalLineTo(6.5f)
                verticalLineTo(11f)
                horizontalLineTo(8.5f)
                verticalLineTo(13f)
                horizontalLineTo(9.5f)
                verticalLineTo(11f)
                horizontalLineTo(11.5f)
                verticalLineTo(10f)
                horizontalLineTo(9.5f)
                verticalLineTo(8f)
                close()
            }
            // Holds five closed subpaths under NonZero filling. The first winds counterclockwise
            // on screen and each later one winds clockwise, so where they overlap the winding
            // numbers cancel and those regions stay unfilled, forming the openings.
            path(
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer silhouette. It starts at the lower-right end and runs up a diagonal bar to
                // the right side of a rounded rectangle spanning x 0.5 to 17.5 and y 5 to 16. It
                // passes over a tab between x 5.5 and 12.5 that reaches up to y 2, runs back along
                // the bottom, and goes around a circle into the bar, which ends in a rounded cap
                // near (21.8, 22).
                moveTo(23.0123f, 19.1509f)
                lineTo(19.8032f, 15.9418f)
                curveTo(20.1187f, 15.0099f, 20.0538f, 13.9912f, 19.6226f, 13.1069f)
                curveTo(19.1915f, 12.2226f, 18.4289f, 11.5441f, 17.5004f, 11.2188f)
                verticalLineTo(7.5f)
                curveTo(17.4996f, 6.8372f, 17.236f, 6.2017f, 16.7673f, 5.7331f)
                curveTo(16.2986f, 5.2644f, 15.6632f, 5.0008f, 15.0003f, 5.0f)
                horizontalLineTo(12.5003f)
                verticalLineTo(3.0f)
                curveTo(12.5f, 2.7349f, 12.3945f, 2.4807f, 12.2071f, 2.2932f)
                curveTo(12.0196f, 2.1058f, 11.7654f, 2.0003f, 11.5003f, 2.0f)
                horizontalLineTo(6.5001f)
                curveTo(6.235f, 2.0003f, 5.9809f, 2.1058f, 5.7934f, 2.2932f)
                curveTo(5.6059f, 2.4807f, 5.5005f, 2.7349f, 5.5001f, 3.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(3.0001f)
                curveTo(2.3372f, 5.0008f, 1.7018f, 5.2644f, 1.2331f, 5.7331f)
                curveTo(0.7644f, 6.2017f, 0.5008f, 6.8372f, 0.5f, 7.5f)
                verticalLineTo(13.5f)
                curveTo(0.5008f, 14.1628f, 0.7644f, 14.7982f, 1.2331f, 15.2669f)
                curveTo(1.7018f, 15.7356f, 2.3372f, 15.9992f, 3.0001f, 16.0f)
                horizontalLineTo(12.7191f)
                curveTo(13.0444f, 16.9286f, 13.7231f, 17.6913f, 14.6076f, 18.1224f)
                curveTo(15.492f, 18.5535f, 16.5109f, 18.6182f, 17.4428f, 18.3024f)
                lineTo(20.6514f, 21.511f)
                curveTo(20.9643f, 21.8241f, 21.3888f, 22.0f, 21.8315f, 22.0001f)
                curveTo(22.2742f, 22.0001f, 22.6988f, 21.8244f, 23.0119f, 21.5114f)
                curveTo(23.3249f, 21.1984f, 23.5009f, 20.7739f, 23.5009f, 20.3312f)
                curveTo(23.501f, 19.8885f, 23.3252f, 19.464f, 23.0123f, 19.1509f)
                verticalLineTo(19.1509f)
                close()

                // Opening in the top tab: a 5 by 2 rectangle from (6.5, 3) to (11.5, 5). It leaves
                // a 1-unit wall on the tab's top and sides.
                moveTo(6.5001f, 3.0f)
                horizontalLineTo(11.5003f)
                verticalLineTo(5.0f)
                horizontalLineTo(6.5001f)
                verticalLineTo(3.0f)
                close()

                // Opening inside the rounded rectangle, inset 1 unit from its edges (x 1.5 to
                // 16.5, y 6 to 15). Its lower-right corner curves from (16.5, 11.01) to (12.51,
                // 15) around a radius of 3.75 about (16.25, 14.75), so the circle's ring stays
                // filled where it overlaps the rectangle.
                moveTo(3.0001f, 15.0f)
                curveTo(2.6024f, 14.9996f, 2.2211f, 14.8414f, 1.9399f, 14.5602f)
                curveTo(1.6586f, 14.279f, 1.5005f, 13.8977f, 1.5f, 13.5f)
                verticalLineTo(7.5f)
                curveTo(1.5005f, 7.1023f, 1.6586f, 6.721f, 1.9399f, 6.4398f)
                curveTo(2.2211f, 6.1586f, 2.6024f, 6.0004f, 3.0001f, 6.0f)
                horizontalLineTo(15.0003f)
                curveTo(15.398f, 6.0004f, 15.7793f, 6.1586f, 16.0605f, 6.4398f)
                curveTo(16.3418f, 6.721f, 16.4999f, 7.1023f, 16.5004f, 7.5f)
                verticalLineTo(11.0127f)
                curveTo(16.4174f, 11.0072f, 16.3348f, 11.0f, 16.2504f, 11.0f)
                curveTo(15.2561f, 11.0011f, 14.3029f, 11.3965f, 13.5999f, 12.0995f)
                curveTo(12.8968f, 12.8026f, 12.5014f, 13.7558f, 12.5003f, 14.75f)
                curveTo(12.5003f, 14.8344f, 12.5075f, 14.917f, 12.513f, 15.0f)
                horizontalLineTo(3.0001f)
                close()

                // Circular opening of radius 2.75 centered at (16.25, 14.75), running from x 13.5
                // to about 19 and from y 12 to 17.5. Together with the 3.75 radius cut above, it
                // leaves a filled ring 1 unit thick.
                moveTo(13.5003f, 14.75f)
                curveTo(13.5003f, 14.2061f, 13.6616f, 13.6744f, 13.9637f, 13.2221f)
                curveTo(14.2659f, 12.7699f, 14.6954f, 12.4174f, 15.1979f, 12.2092f)
                curveTo(15.7004f, 12.0011f, 16.2534f, 11.9466f, 16.7868f, 12.0527f)
                curveTo(17.3203f, 12.1588f, 17.8103f, 12.4207f, 18.1949f, 12.8053f)
                curveTo(18.5796f, 13.1899f, 18.8415f, 13.6799f, 18.9476f, 14.2134f)
                curveTo(19.0537f, 14.7469f, 18.9993f, 15.2998f, 18.7911f, 15.8023f)
                curveTo(18.583f, 16.3048f, 18.2305f, 16.7343f, 17.7782f, 17.0365f)
                curveTo(17.326f, 17.3387f, 16.7943f, 17.5f, 16.2504f, 17.5f)
                curveTo(15.5213f, 17.4991f, 14.8223f, 17.2091f, 14.3068f, 16.6936f)
                curveTo(13.7912f, 16.1781f, 13.5012f, 15.4791f, 13.5003f, 14.75f)
                close()

                // Opening along the diagonal bar, from its upper end between (18.38, 17.83) and
                // (19.33, 16.88) down to a rounded end near (21.83, 21). This draws the bar as an
                // outline like the other parts.
                moveTo(22.3047f, 20.804f)
                curveTo(22.2426f, 20.8661f, 22.1688f, 20.9154f, 22.0876f, 20.949f)
                curveTo(22.0065f, 20.9827f, 21.9194f, 21.0f, 21.8316f, 21.0f)
                curveTo(21.7437f, 21.0f, 21.6567f, 20.9827f, 21.5755f, 20.949f)
                curveTo(21.4943f, 20.9154f, 21.4205f, 20.8661f, 21.3584f, 20.804f)
                lineTo(18.3843f, 17.8299f)
                curveTo(18.7536f, 17.5733f, 19.0741f, 17.2527f, 19.3307f, 16.8834f)
                lineTo(22.3047f, 19.8577f)
                curveTo(22.43f, 19.9833f, 22.5003f, 20.1534f, 22.5003f, 20.3308f)
                curveTo(22.5003f, 20.5082f, 22.43f, 20.6783f, 22.3047f, 20.804f)
                close()
            }
        }.build()
        return _doctorSearch!!
    }

private var _doctorSearch: ImageVector? = null

/**
 * The null contentDescription marks the icon as decorative, so accessibility services do not
 * announce it.
 */
@Preview
@Composable
private fun DoctorSearchPreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.DoctorSearch, contentDescription = null)
    }
}
