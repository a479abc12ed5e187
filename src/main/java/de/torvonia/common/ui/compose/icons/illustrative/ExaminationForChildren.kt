/*
 * Builds a 24 by 24 dp vector icon once and caches it as an extension property on
 * AppIcons.IllustrativeStyle, plus a preview that shows it inside a Surface. The getter checks a
 * file-private nullable backing field. On the first read it runs an ImageVector.Builder over three
 * filled paths that share one dark gray color. It then stores the built vector and hands back that
 * same instance on every later read.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

val AppIcons.IllustrativeStyle.ExaminationForChildren: ImageVector
    get() {
        // A non-null cache means the builder already ran, so the stored instance is returned
        // without rebuilding any paths.
        if (_ExaminationForChildren != null) {
            // A mutable top-level var cannot be smart cast after the null check, so the value is
            // re-read and asserted with !!.
            return _ExaminationForChildren!!
        }
        // The viewport matches the default size, so one path unit is one dp at 24 dp. A tintColor
        // of Unspecified means the vector adds no tint of its own.
        _ExaminationForChildren = Builder(
            name = "ExaminationForChildren",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            tintColor = Color.Unspecified,
            tintBlendMode = BlendMode.SrcIn,
            autoMirror = false
        ).apply {
            // The first path is an outline plus a small circle. With NonZero fill, the circle is
            // left unfilled because it winds the opposite way.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Starts on the right edge of a ring centered near (20.5, 13). The ring curves
                // counterclockwise on screen from top to left to bottom before the outline
                // continues.
                moveTo(x = 22.5001f, y = 13.0f)
                curveTo(22.5039f, 11.9597f, 21.7097f, 11.0901f, 20.6733f, 11.0f)
                curveTo(19.6369f, 10.9099f, 18.7045f, 11.6294f, 18.5288f, 12.6547f)
                curveTo(18.3531f, 13.6801f, 18.9928f, 14.6689f, 20.0f, 14.929f)
                verticalLineTo(15.9414f)
                curveTo(20.0211f, 17.9203f, 18.9774f, 19.7579f, 17.267f, 20.7534f)
                curveTo(15.5567f, 21.749f, 13.4434f, 21.749f, 11.733f, 20.7534f)
                curveTo(10.0227f, 19.7579f, 8.979f, 17.9203f, 9.0f, 15.9414f)
                verticalLineTo(12.6815f)
                curveTo(12.3971f, 12.4004f, 15.0084f, 9.5571f, 15.0f, 6.1484f)
                // The steps from here to x 11.5 and from x 3 to x 2 form two one-unit tabs
                // mirrored about x 8.5, since 15 and 2, 14 and 3, and 11.5 and 5.5 each average to
                // 8.5.
                verticalLineTo(1.5f)
                horizontalLineTo(11.5f)
                verticalLineTo(2.5f)
                horizontalLineTo(14.0f)
                verticalLineTo(6.1484f)
                curveTo(14.021f, 8.1273f, 12.9774f, 9.9649f, 11.267f, 10.9605f)
                curveTo(9.5567f, 11.956f, 7.4434f, 11.956f, 5.733f, 10.9605f)
                curveTo(4.0227f, 9.9649f, 2.979f, 8.1273f, 3.0f, 6.1484f)
                verticalLineTo(2.5f)
                horizontalLineTo(5.5f)
                verticalLineTo(1.5f)
                horizontalLineTo(2.0f)
                verticalLineTo(6.1484f)
                curveTo(1.9917f, 9.557f, 4.603f, 12.4003f, 8.0f, 12.6815f)
                verticalLineTo(15.9414f)
                curveTo(7.9791f, 18.2775f, 9.2135f, 20.4451f, 11.2331f, 21.6192f)
                curveTo(13.2528f, 22.7933f, 15.7472f, 22.7933f, 17.7669f, 21.6192f)
                curveTo(19.7866f, 20.4451f, 21.0209f, 18.2775f, 21.0f, 15.9414f)
                verticalLineTo(14.929f)
                curveTo(21.8808f, 14.7024f, 22.4974f, 13.9095f, 22.5001f, 13.0f)
                close()
                // The circle has radius 1 about (20.5, 13). It runs bottom, left, top, right,
                // which is clockwise on screen, so NonZero leaves it open inside the ring.
                moveTo(20.5f, 14.0f)
                curveTo(19.9478f, 14.0f, 19.5f, 13.5523f, 19.5f, 13.0f)
                curveTo(19.5f, 12.4477f, 19.9478f, 12.0f, 20.5f, 12.0f)
                curveTo(21.0523f, 12.0f, 21.5f, 12.4477f, 21.5f, 13.0f)
                curveTo(21.4994f, 13.552f, 21.0521f, 13.9994f, 20.5f, 14.0f)
                close()
            }
            // This path draws a plus from two one-unit bars centered on (14.25, 16.07). The
            // vertical bar spans y 13.57 to 18.57 and the horizontal bar spans x 11.75 to 16.75.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(14.75f, 13.5703f)
                verticalLineTo(15.5703f)
                horizontalLineTo(16.75f)
                verticalLineTo(16.5703f)
                horizontalLineTo(14.75f)
                verticalLineTo(18.5703f)
                horizontalLineTo(13.75f)
                verticalLineTo(16.5703f)
                horizontalLineTo(11.75f)
                verticalLineTo(15.5703f)
                horizontalLineTo(13.75f)
                verticalLineTo(13.5703f)
                horizontalLineTo(14.75f)
                close()
            }
            // EvenOdd turns the second subpath into a hole whatever its direction. The result is a
            // ring one unit wide, with radius 4.5 outside and 3.5 inside, around the plus center.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(14.25f, 11.5698f)
                curveTo(13.0075f, 11.5698f, 11.8818f, 12.0741f, 11.068f, 12.8878f)
                curveTo(10.2542f, 13.7016f, 9.75f, 14.8273f, 9.75f, 16.0698f)
                curveTo(9.75f, 17.3123f, 10.2542f, 18.438f, 11.068f, 19.2518f)
                curveTo(11.8818f, 20.0656f, 13.0075f, 20.5698f, 14.25f, 20.5698f)
                curveTo(15.4921f, 20.5683f, 16.6174f, 20.064f, 17.4307f, 19.2506f)
                curveTo(18.2441f, 18.4372f, 18.7485f, 17.3126f, 18.75f, 16.071f)
                curveTo(18.75f, 14.828f, 18.2458f, 13.7017f, 17.432f, 12.8878f)
                curveTo(16.6182f, 12.0741f, 15.4925f, 11.5698f, 14.25f, 11.5698f)
                close()
                // The inner circle spans x 10.75 to 17.75, which is 0.5 inside each side of the
                // outer circle's 9.75 to 18.75.
                moveTo(11.7751f, 13.595f)
                curveTo(12.409f, 12.961f, 13.2834f, 12.5698f, 14.25f, 12.5698f)
                curveTo(15.2166f, 12.5698f, 16.091f, 12.961f, 16.7249f, 13.595f)
                curveTo(17.3587f, 14.2288f, 17.7499f, 15.103f, 17.75f, 16.0702f)
                curveTo(17.7487f, 17.0362f, 17.3573f, 17.9098f, 16.7236f, 18.5435f)
                curveTo(16.09f, 19.1771f, 15.2164f, 19.5686f, 14.2498f, 19.5698f)
                curveTo(13.2832f, 19.5698f, 12.409f, 19.1786f, 11.7751f, 18.5447f)
                curveTo(11.1412f, 17.9108f, 10.75f, 17.0365f, 10.75f, 16.0698f)
                curveTo(10.75f, 15.1032f, 11.1412f, 14.2289f, 11.7751f, 13.595f)
                close()
            }
        }.build()
        // Returns the vector that was just built and stored, so later reads take the early return
        // above.
        return _ExaminationForChildren!!
    }

/**
 * Starts as null and is only ever assigned by the getter, which makes it the single cache for the
 * built vector.
 */
private var _ExaminationForChildren: ImageVector? = null

/**
 * Passes null as the content description. Icon applies its default tint, so the preview shows the
 * content color rather than the path fill color.
 */
@Composable
@Preview
private fun ExaminationForChildrenPreview() {
    Surface {
        Icon(AppIcons.IllustrativeStyle.ExaminationForChildren, null)
    }
}
