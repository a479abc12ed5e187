/*
 * Builds a 24-by-24 vector icon from five filled paths, all in one colour, and exposes it as an
 * extension property on AppIcons.IllustrativeStyle. The getter assembles the ImageVector with
 * ImageVector.Builder on its first call and stores it in the file-private cachedIcon. Every later
 * call returns that same instance. A preview composable places the icon inside a Surface so it can
 * be rendered in the IDE.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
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
private var cachedIcon: ImageVector? = null

/**
 * Returns cachedIcon when it is non-null. Otherwise it builds the icon, stores it and returns it,
 * so the path work runs only while the cache is still empty.
 */
val AppIcons.IllustrativeStyle.WaitingRoom: ImageVector
    get() {
        // Copying the var into a local val lets the compiler treat the value as non-null after the
        // check below, which a mutable top-level property does not allow.
        val existing = cachedIcon
        if (existing != null) return existing
        // Width and height match the viewport, so one path unit maps to one dp at the default
        // size: the ring's centre at (12, 4.75) lands 12dp from the left and 4.75dp from the top.
        val built = ImageVector.Builder(
            name = "WaitingRoom",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each path is fill-only: stroke is null, so the line width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline of a shape from x 4.25 to 11.25, with a flat bottom at y 18 and a
                // rounded top near y 10.5. It is traced clockwise on screen: left along the
                // bottom, up, across the top, then down.
                moveTo(11.2502f, 17.9998f)
                horizontalLineTo(4.2502f)
                verticalLineTo(13.1184f)
                curveTo(4.2341f, 12.7702f, 4.2908f, 12.4225f, 4.4167f, 12.0975f)
                curveTo(4.5426f, 11.7725f, 4.7349f, 11.4773f, 4.9813f, 11.2308f)
                curveTo(5.2278f, 10.9844f, 5.523f, 10.7921f, 5.848f, 10.6662f)
                curveTo(6.173f, 10.5403f, 6.5207f, 10.4836f, 6.8689f, 10.4998f)
                horizontalLineTo(8.6316f)
                curveTo(8.9798f, 10.4836f, 9.3275f, 10.5403f, 9.6525f, 10.6662f)
                curveTo(9.9775f, 10.7921f, 10.2727f, 10.9844f, 10.5192f, 11.2308f)
                curveTo(10.7656f, 11.4773f, 10.958f, 11.7725f, 11.0838f, 12.0975f)
                curveTo(11.2097f, 12.4225f, 11.2664f, 12.7702f, 11.2502f, 13.1184f)
                verticalLineTo(17.9998f)
                close()
                // Inner outline one unit inside the outer one, traced the opposite way (right
                // along the bottom first). Under NonZero the opposite winding cancels, so this
                // area stays unfilled and only a border 1 unit wide shows.
                moveTo(5.2502f, 16.9998f)
                horizontalLineTo(10.2502f)
                verticalLineTo(13.1184f)
                curveTo(10.2654f, 12.902f, 10.2339f, 12.6848f, 10.1579f, 12.4815f)
                curveTo(10.0819f, 12.2783f, 9.9631f, 12.0937f, 9.8097f, 11.9403f)
                curveTo(9.6563f, 11.7869f, 9.4717f, 11.6682f, 9.2685f, 11.5922f)
                curveTo(9.0652f, 11.5162f, 8.8481f, 11.4847f, 8.6316f, 11.4998f)
                horizontalLineTo(6.8689f)
                curveTo(6.6524f, 11.4847f, 6.4353f, 11.5162f, 6.232f, 11.5922f)
                curveTo(6.0288f, 11.6682f, 5.8442f, 11.7869f, 5.6908f, 11.9403f)
                curveTo(5.5374f, 12.0937f, 5.4187f, 12.2783f, 5.3426f, 12.4815f)
                curveTo(5.2667f, 12.6848f, 5.2351f, 12.902f, 5.2502f, 13.1184f)
                verticalLineTo(16.9998f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer circle of radius 4.25 around (12, 4.75): it starts at the bottom point y 9
                // and passes the top at y 0.5 and the right side at x 16.25.
                moveTo(12f, 9f)
                curveTo(11.1594f, 9f, 10.3377f, 8.7507f, 9.6388f, 8.2837f)
                curveTo(8.9399f, 7.8168f, 8.3952f, 7.153f, 8.0735f, 6.3764f)
                curveTo(7.7518f, 5.5998f, 7.6677f, 4.7453f, 7.8317f, 3.9209f)
                curveTo(7.9956f, 3.0965f, 8.4004f, 2.3392f, 8.9948f, 1.7448f)
                curveTo(9.5892f, 1.1504f, 10.3464f, 0.7457f, 11.1709f, 0.5817f)
                curveTo(11.9953f, 0.4177f, 12.8498f, 0.5018f, 13.6264f, 0.8235f)
                curveTo(14.403f, 1.1452f, 15.0668f, 1.6899f, 15.5337f, 2.3888f)
                curveTo(16.0007f, 3.0877f, 16.25f, 3.9094f, 16.25f, 4.75f)
                curveTo(16.2487f, 5.8768f, 15.8005f, 6.957f, 15.0037f, 7.7537f)
                curveTo(14.207f, 8.5505f, 13.1268f, 8.9987f, 12f, 9f)
                close()
                // Inner circle of radius 3.25 on the same centre, starting at the top point y 1.5
                // and wound against the outer one, so the fill is a ring 1 unit wide.
                moveTo(12f, 1.5f)
                curveTo(11.3572f, 1.5f, 10.7289f, 1.6906f, 10.1944f, 2.0477f)
                curveTo(9.6599f, 2.4048f, 9.2434f, 2.9124f, 8.9974f, 3.5063f)
                curveTo(8.7514f, 4.1001f, 8.687f, 4.7536f, 8.8125f, 5.384f)
                curveTo(8.9378f, 6.0145f, 9.2474f, 6.5936f, 9.7019f, 7.0481f)
                curveTo(10.1564f, 7.5026f, 10.7355f, 7.8122f, 11.366f, 7.9376f)
                curveTo(11.9964f, 8.063f, 12.6499f, 7.9986f, 13.2437f, 7.7526f)
                curveTo(13.8376f, 7.5066f, 14.3452f, 7.0901f, 14.7023f, 6.5556f)
                curveTo(15.0594f, 6.0212f, 15.25f, 5.3928f, 15.25f, 4.75f)
                curveTo(15.249f, 3.8884f, 14.9063f, 3.0623f, 14.297f, 2.453f)
                curveTo(13.6877f, 1.8437f, 12.8616f, 1.501f, 12f, 1.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // A single subpath with no hole: a 1-unit-wide vertical bar from y 2.5 down to
                // about y 5, bending toward the lower right to end between (13.4, 5.4) and (12.9,
                // 6.2). The whole shape lies inside the ring's inner circle.
                moveTo(12.8535f, 6.203f)
                lineTo(11.5f, 5.261f)
                verticalLineTo(2.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(4.739f)
                lineTo(13.425f, 5.382f)
                lineTo(12.8535f, 6.203f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Same two-subpath outline as the first path, shifted 8.5 units right (4.25
                // becomes 12.75, 11.25 becomes 19.75). The two shapes sit side by side with a
                // 1.5-unit gap.
                moveTo(19.7502f, 17.9998f)
                horizontalLineTo(12.7502f)
                verticalLineTo(13.1184f)
                curveTo(12.7341f, 12.7702f, 12.7908f, 12.4225f, 12.9167f, 12.0975f)
                curveTo(13.0425f, 11.7725f, 13.2349f, 11.4773f, 13.4813f, 11.2308f)
                curveTo(13.7278f, 10.9844f, 14.023f, 10.7921f, 14.348f, 10.6662f)
                curveTo(14.673f, 10.5403f, 15.0207f, 10.4836f, 15.3689f, 10.4998f)
                horizontalLineTo(17.1316f)
                curveTo(17.4798f, 10.4836f, 17.8275f, 10.5403f, 18.1525f, 10.6662f)
                curveTo(18.4775f, 10.7921f, 18.7727f, 10.9844f, 19.0192f, 11.2308f)
                curveTo(19.2656f, 11.4773f, 19.458f, 11.7725f, 19.5838f, 12.0975f)
                curveTo(19.7097f, 12.4225f, 19.7664f, 12.7702f, 19.7502f, 13.1184f)
                verticalLineTo(17.9998f)
                close()
                moveTo(13.7502f, 16.9998f)
                horizontalLineTo(18.7502f)
                verticalLineTo(13.1184f)
                curveTo(18.7654f, 12.902f, 18.7339f, 12.6848f, 18.6579f, 12.4815f)
                curveTo(18.5818f, 12.2783f, 18.4631f, 12.0937f, 18.3097f, 11.9403f)
                curveTo(18.1563f, 11.7869f, 17.9717f, 11.6682f, 17.7685f, 11.5922f)
                curveTo(17.5652f, 11.5162f, 17.3481f, 11.4847f, 17.1316f, 11.4998f)
                horizontalLineTo(15.3689f)
                curveTo(15.1524f, 11.4847f, 14.9353f, 11.5162f, 14.732f, 11.5922f)
                curveTo(14.5288f, 11.6682f, 14.3442f, 11.7869f, 14.1908f, 11.9403f)
                curveTo(14.0374f, 12.0937f, 13.9186f, 12.2783f, 13.8426f, 12.4815f)
                curveTo(13.7666f, 12.6848f, 13.7351f, 12.902f, 13.7502f, 13.1184f)
                verticalLineTo(16.9998f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // One closed polygon made only of horizontal and vertical lines. It has two 1-unit
                // bars at y 19.5 to 20.5 (x 4.25 to 11.25 and 12.75 to 19.75). Each bar drops
                // through a 1-unit stem (x 7.25 to 8.25 and 15.75 to 16.75) onto a full-width base
                // from y 22.5 to 23.5.
                moveTo(19.75f, 20.5f)
                verticalLineTo(19.5f)
                horizontalLineTo(12.75f)
                verticalLineTo(20.5f)
                horizontalLineTo(15.75f)
                verticalLineTo(22.5f)
                horizontalLineTo(8.25f)
                verticalLineTo(20.5f)
                horizontalLineTo(11.25f)
                verticalLineTo(19.5f)
                horizontalLineTo(4.25f)
                verticalLineTo(20.5f)
                horizontalLineTo(7.25f)
                verticalLineTo(22.5f)
                horizontalLineTo(4.25f)
                verticalLineTo(23.5f)
                horizontalLineTo(19.75f)
                verticalLineTo(22.5f)
                horizontalLineTo(16.75f)
                verticalLineTo(20.5f)
                horizontalLineTo(19.75f)
                close()
            }
        }.build()
        // Stored before returning so the next access takes the early return instead of rebuilding
        // all five paths.
        cachedIcon = built
        return built
    }

/**
 * Rendered by the IDE preview tooling; being private, only this file could call it, and nothing
 * here does.
 */
@Preview
@Composable
private fun WaitingRoomPreview() {
    Surface {
        // A null contentDescription marks the image as decorative for accessibility services.
        // Reading the property here goes through the same cached getter as any other caller.
        Image(imageVector = AppIcons.IllustrativeStyle.WaitingRoom, contentDescription = null)
    }
}
