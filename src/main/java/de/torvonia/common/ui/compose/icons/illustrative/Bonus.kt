/*
 * Supplies the Bonus illustrative icon as an extension property on AppIcons.IllustrativeStyle,
 * plus a tooling preview that draws it. The getter builds a 24 by 24 ImageVector from two filled
 * paths on first read, keeps it in a file-private variable and returns that same instance on every
 * later read, so all callers share one object. The first path draws a round outline with a notched
 * band below it, and the second draws a symbol inside that outline.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Private top-level declarations are visible only in their own file, so this cachedIcon is
 * separate from the one with the same name beside TreatmentRequest; once set, this getter never
 * clears it.
 */
val AppIcons.IllustrativeStyle.Bonus: ImageVector
    get() {
        // Any read after the first returns the stored vector without rebuilding the paths.
        if (cachedIcon != null) return cachedIcon!!

        // Viewport and default size match, so one path unit is one dp at the default size; drawn
        // at 48.dp, the point at x 19.625 lands at 39.25 dp.
        cachedIcon = ImageVector.Builder(
            name = "Bonus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null and its width is 0, so the cap, join and miter settings have no
            // visible effect; only the opaque NonZero fill paints.
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: it curves from x 19.625 over the top near y 0.5 to the left side,
                // then runs straight down to y 23.5, with a notch rising to y 20.5 at x 12, before
                // it returns.
                moveTo(19.625f, 8.1239f)
                curveTo(19.6274f, 6.8609f, 19.3161f, 5.6172f, 18.7191f, 4.5043f)
                curveTo(18.122f, 3.3914f, 17.2579f, 2.4443f, 16.2042f, 1.7479f)
                curveTo(15.1506f, 1.0516f, 13.9406f, 0.6278f, 12.6827f, 0.5148f)
                curveTo(11.4248f, 0.4017f, 10.1586f, 0.6028f, 8.9977f, 1.1001f)
                curveTo(7.8368f, 1.5974f, 6.8176f, 2.3752f, 6.0316f, 3.3638f)
                curveTo(5.2456f, 4.3523f, 4.7175f, 5.5206f, 4.4946f, 6.7637f)
                curveTo(4.2718f, 8.0068f, 4.3612f, 9.2858f, 4.7549f, 10.4859f)
                curveTo(5.1485f, 11.6859f, 5.8341f, 12.7693f, 6.75f, 13.6389f)
                verticalLineTo(23.498f)
                lineTo(12f, 20.4965f)
                lineTo(17.25f, 23.5f)
                verticalLineTo(13.6388f)
                curveTo(17.9999f, 12.9292f, 18.5972f, 12.0742f, 19.0056f, 11.126f)
                curveTo(19.4139f, 10.1778f, 19.6247f, 9.1563f, 19.625f, 8.1239f)
                close()
                // This inner loop runs left, top, right, bottom, which is the opposite direction
                // to the outer contour, so NonZero winding leaves its inside unfilled and the ring
                // is about 1 unit thick.
                moveTo(5.375f, 8.1239f)
                curveTo(5.3748f, 6.8135f, 5.7632f, 5.5326f, 6.491f, 4.4429f)
                curveTo(7.2189f, 3.3533f, 8.2535f, 2.5041f, 9.464f, 2.0025f)
                curveTo(10.6746f, 1.5009f, 12.0067f, 1.3696f, 13.2919f, 1.6251f)
                curveTo(14.5771f, 1.8806f, 15.7576f, 2.5115f, 16.6842f, 3.438f)
                curveTo(17.6108f, 4.3645f, 18.2419f, 5.5449f, 18.4976f, 6.8301f)
                curveTo(18.7533f, 8.1152f, 18.6222f, 9.4473f, 18.1208f, 10.658f)
                curveTo(17.6194f, 11.8686f, 16.7702f, 12.9033f, 15.6807f, 13.6313f)
                curveTo(14.5912f, 14.3593f, 13.3103f, 14.7479f, 12f, 14.7479f)
                curveTo(10.2437f, 14.746f, 8.5599f, 14.0475f, 7.3179f, 12.8057f)
                curveTo(6.0759f, 11.5639f, 5.3772f, 9.8802f, 5.375f, 8.1239f)
                close()
                // The same opposite winding cuts out this inner band, leaving a 1-unit frame
                // between x 6.75 and 17.25 below the ring.
                moveTo(16.25f, 21.7756f)
                lineTo(12f, 19.3443f)
                lineTo(7.75f, 21.7746f)
                verticalLineTo(14.4503f)
                curveTo(9.006f, 15.296f, 10.4858f, 15.7478f, 12f, 15.7478f)
                curveTo(13.5142f, 15.7478f, 14.994f, 15.296f, 16.25f, 14.4503f)
                verticalLineTo(21.7756f)
                close()
            }
            // Sits inside the ring, within x 7.8 to 14.89 and y about 3.8 to 12.6, as one closed
            // outline of short horizontal bars and arcs.
            path(
                stroke = null,
                strokeLineJoin = StrokeJoin.Miter,
                fill = SolidColor(Color(0xFF293033)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13.4294f, 11.4824f)
                curveTo(12.8651f, 11.4817f, 12.3104f, 11.3357f, 11.8187f, 11.0586f)
                curveTo(11.3271f, 10.7814f, 10.915f, 10.3824f, 10.6222f, 9.8999f)
                horizontalLineTo(12.8f)
                verticalLineTo(8.8999f)
                horizontalLineTo(10.2174f)
                curveTo(10.1053f, 8.4053f, 10.1126f, 7.8911f, 10.2388f, 7.3999f)
                horizontalLineTo(12.8f)
                verticalLineTo(6.3999f)
                horizontalLineTo(10.6725f)
                curveTo(11.0761f, 5.777f, 11.6786f, 5.3089f, 12.382f, 5.072f)
                curveTo(13.0854f, 4.835f, 13.8484f, 4.843f, 14.5466f, 5.0947f)
                lineTo(14.8874f, 4.1543f)
                curveTo(13.8763f, 3.7895f, 12.7649f, 3.8179f, 11.7737f, 4.2338f)
                curveTo(10.7824f, 4.6497f, 9.9836f, 5.4228f, 9.5354f, 6.3999f)
                horizontalLineTo(7.8f)
                verticalLineTo(7.3999f)
                horizontalLineTo(9.2148f)
                curveTo(9.1174f, 7.8948f, 9.1131f, 8.4035f, 9.202f, 8.8999f)
                horizontalLineTo(7.8f)
                verticalLineTo(9.8999f)
                horizontalLineTo(9.4954f)
                curveTo(9.9287f, 10.8973f, 10.7243f, 11.6931f, 11.7216f, 12.1266f)
                curveTo(12.7189f, 12.5601f, 13.8436f, 12.5989f, 14.8684f, 12.2354f)
                lineTo(14.5334f, 11.293f)
                curveTo(14.1789f, 11.4186f, 13.8056f, 11.4827f, 13.4294f, 11.4824f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

@Preview
@Composable
private fun BonusPreview() {
    // Icon applies its default tint from the content color that Surface sets, so the preview shows
    // the shape in that color rather than in the path's own fill.
    Surface {
        Icon(AppIcons.IllustrativeStyle.Bonus, contentDescription = null)
    }
}
