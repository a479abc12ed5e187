/*
 * Exposes a 24 by 24 vector icon as an IllustrativeStyle extension property, built from two filled
 * paths on first read and kept in a nullable field private to this file. The getter checks that
 * field, builds and stores the ImageVector only while it is null, and returns the stored instance.
 * A private preview composable shows the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

public val IllustrativeStyle.Seminar: ImageVector
    get() {
        // Only this getter assigns the field, so a non-null value here is the built icon and the
        // !! cannot fail.
        if (_seminar != null) {
            return _seminar!!
        }
        // With 24dp over a 24-unit viewport, a point at (15, 7) sits 15dp right and 7dp down at
        // default size, or at (30, 14) when drawn at 48dp.
        _seminar = Builder(name = "Seminar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Two contours form a ring: the outer circle has centre (10.5, 7) and radius 4.5,
            // reaching x 15; the inner one has radius 3.5, reaching x 14. The outer runs bottom,
            // left, top, right, and the inner runs top, left, bottom, right, so their windings are
            // opposite and NonZero leaves a 1-unit band.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(10.5f, 11.5f)
                curveTo(9.61f, 11.5f, 8.74f, 11.2361f, 7.9999f, 10.7416f)
                curveTo(7.2599f, 10.2471f, 6.6831f, 9.5443f, 6.3425f, 8.7221f)
                curveTo(6.0019f, 7.8998f, 5.9128f, 6.995f, 6.0865f, 6.1221f)
                curveTo(6.2601f, 5.2492f, 6.6887f, 4.4474f, 7.318f, 3.818f)
                curveTo(7.9474f, 3.1887f, 8.7492f, 2.7601f, 9.6221f, 2.5865f)
                curveTo(10.495f, 2.4128f, 11.3998f, 2.502f, 12.2221f, 2.8425f)
                curveTo(13.0443f, 3.1831f, 13.7471f, 3.7599f, 14.2416f, 4.4999f)
                curveTo(14.7361f, 5.24f, 15.0f, 6.11f, 15.0f, 7.0f)
                curveTo(14.9987f, 8.1931f, 14.5241f, 9.3369f, 13.6805f, 10.1805f)
                // This curve ends on the start point (10.5, 11.5), so close() adds no visible
                // segment.
                curveTo(12.8369f, 11.0241f, 11.6931f, 11.4987f, 10.5f, 11.5f)
                close()
                moveTo(10.5f, 3.5f)
                curveTo(9.8078f, 3.5f, 9.1311f, 3.7053f, 8.5555f, 4.0899f)
                curveTo(7.9799f, 4.4744f, 7.5313f, 5.0211f, 7.2664f, 5.6606f)
                curveTo(7.0015f, 6.3001f, 6.9322f, 7.0039f, 7.0672f, 7.6828f)
                curveTo(7.2023f, 8.3617f, 7.5356f, 8.9854f, 8.0251f, 9.4749f)
                curveTo(8.5146f, 9.9644f, 9.1383f, 10.2977f, 9.8172f, 10.4328f)
                curveTo(10.4961f, 10.5678f, 11.1999f, 10.4985f, 11.8394f, 10.2336f)
                curveTo(12.4789f, 9.9687f, 13.0256f, 9.5201f, 13.4101f, 8.9445f)
                curveTo(13.7947f, 8.3689f, 14.0f, 7.6922f, 14.0f, 7.0f)
                curveTo(13.9989f, 6.0721f, 13.6298f, 5.1825f, 12.9737f, 4.5263f)
                curveTo(12.3175f, 3.8702f, 11.4279f, 3.5011f, 10.5f, 3.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The outer contour first goes almost all the way round a small circle, radius
                // about 1.27, centred near (19.25, 11.25). The final lineTo back to this start
                // point fills the gap.
                moveTo(20.4114f, 11.7046f)
                curveTo(20.518f, 11.4354f, 20.5285f, 11.1378f, 20.4413f, 10.8617f)
                curveTo(20.354f, 10.5857f, 20.1743f, 10.3482f, 19.9323f, 10.1892f)
                curveTo(19.6904f, 10.0302f, 19.401f, 9.9595f, 19.113f, 9.989f)
                curveTo(18.825f, 10.0184f, 18.556f, 10.1463f, 18.3513f, 10.3509f)
                curveTo(18.1465f, 10.5556f, 18.0186f, 10.8246f, 17.989f, 11.1126f)
                curveTo(17.9595f, 11.4006f, 18.0301f, 11.6899f, 18.189f, 11.9319f)
                curveTo(18.3479f, 12.1739f, 18.5853f, 12.3538f, 18.8613f, 12.4411f)
                curveTo(19.1374f, 12.5285f, 19.435f, 12.518f, 19.7042f, 12.4115f)
                lineTo(21.4995f, 14.2068f)
                // This edge and the later verticalLineTo at x 22.4995 run one unit apart, giving
                // the right-hand upright its width.
                verticalLineTo(19.9998f)
                horizontalLineTo(16.9273f)
                curveTo(18.1635f, 18.8557f, 19.0499f, 17.3845f, 19.4834f, 15.7568f)
                lineTo(19.5816f, 15.3813f)
                lineTo(19.2422f, 15.1929f)
                // This wide curve is the top edge of the lower shape, meeting the next curve at
                // (10.4995, 12.9998).
                curveTo(16.5646f, 13.7233f, 13.5537f, 12.968f, 10.4995f, 12.9998f)
                curveTo(7.4453f, 12.9682f, 4.4345f, 13.7235f, 1.7568f, 15.1929f)
                lineTo(1.4175f, 15.3813f)
                lineTo(1.5156f, 15.7568f)
                curveTo(2.0845f, 17.8678f, 3.4006f, 19.7004f, 5.2192f, 20.9138f)
                lineTo(5.3462f, 20.9998f)
                horizontalLineTo(22.4995f)
                verticalLineTo(13.7927f)
                lineTo(20.4114f, 11.7046f)
                close()
                // Inner contour: it runs bottom leftward, up the left, across the top rightward
                // and down the right, opposite to the surrounding outline, so under NonZero it is
                // cut out.
                moveTo(15.3438f, 19.9998f)
                horizontalLineTo(5.6553f)
                curveTo(4.2113f, 18.9976f, 3.1354f, 17.5501f, 2.5918f, 15.8787f)
                curveTo(5.0351f, 14.617f, 7.7498f, 13.972f, 10.4995f, 13.9998f)
                curveTo(13.2492f, 13.9719f, 15.964f, 14.6169f, 18.4072f, 15.8787f)
                curveTo(17.8639f, 17.5502f, 16.7878f, 18.9977f, 15.3438f, 19.9998f)
                close()
            }
        }
        .build()
        // The stored value was assigned just above, so the !! cannot throw.
        return _seminar!!
    }

/**
 * Holds the built vector for reuse; only the getter above writes it.
 */
private var _seminar: ImageVector? = null

/**
 * Preview-only composable, private so other files cannot call it.
 */
@Composable
@UiComposable
@Preview
private fun SeminarPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative, and Icon's default tint replaces
        // the fixed fill colour.
        Icon(imageVector = AppIcons.IllustrativeStyle.Seminar, contentDescription = null)
    }
}
