/*
 * Builds the outlined settings icon as one filled 24 by 24 vector path of four contours: a
 * six-toothed gear outline with a ring at its centre. As with the parking icon, the getter returns
 * the cached ImageVector when there is one; otherwise it builds, stores and returns it.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

/**
 * Cache for the built gear, which stays null until the first read of Settings.
 */
private var _settings: ImageVector? = null

/**
 * Outlined settings icon, built once and cached.
 */
val AppIcons.OutlinedStyle.Settings: ImageVector
    get() {
        // The local copy lets the null check smart-cast, and a non-null cache skips all path
        // building.
        val currentVector = _settings
        if (currentVector != null) return currentVector

        // Viewport and default size are both 24, so path units equal dp at the default size. With
        // autoMirror false, the icon is not flipped in right-to-left layouts.
        return ImageVector.Builder(
            name = "Settings",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // Only the fill draws, since stroke is null. NonZero filling turns the
            // counter-clockwise contours below into holes inside the clockwise ones.
            path(
                fill = SolidColor(Color(0xFF293033)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer gear edge is drawn clockwise around a centre near (12,12). It has six
                // teeth 6 units wide, e.g. the top tooth spans x 9 to 15 from y 2, and body arcs
                // join the teeth.
                moveTo(14.9999f, 2.0f)
                lineTo(15.0006f, 5.6739f)
                curveTo(15.3421f, 5.8362f, 15.6684f, 6.0253f, 15.9767f, 6.2386f)
                lineTo(19.1604f, 4.4016f)
                lineTo(22.1604f, 9.5978f)
                lineTo(18.9775f, 11.436f)
                // The body arc between the two right-hand teeth sits at x about 19, 7 units from
                // the centre, so the outer body radius is 7.
                curveTo(18.9924f, 11.622f, 18.9999f, 11.8101f, 18.9999f, 12.0f)
                curveTo(18.9999f, 12.1895f, 18.9924f, 12.3773f, 18.9776f, 12.563f)
                lineTo(22.1607f, 14.4016f)
                lineTo(19.1607f, 19.5978f)
                lineTo(15.9781f, 17.7605f)
                curveTo(15.6692f, 17.9742f, 15.3423f, 18.1637f, 15.0001f, 18.3263f)
                lineTo(14.9999f, 22.0f)
                // The bottom tooth has a straight edge from x 15 back to 9 at y 22, mirroring the
                // top tooth.
                horizontalLineTo(8.9999f)
                lineTo(9.0003f, 18.3265f)
                lineTo(8.7326f, 18.1923f)
                curveTo(8.487f, 18.0624f, 8.2501f, 17.9184f, 8.0229f, 17.7613f)
                lineTo(4.8398f, 19.5978f)
                lineTo(1.8398f, 14.4016f)
                lineTo(5.0222f, 12.563f)
                curveTo(5.0075f, 12.3773f, 4.9999f, 12.1895f, 4.9999f, 12.0f)
                curveTo(4.9999f, 11.8101f, 5.0075f, 11.622f, 5.0223f, 11.436f)
                lineTo(1.8402f, 9.5978f)
                lineTo(4.8402f, 4.4016f)
                lineTo(8.0225f, 6.239f)
                curveTo(8.2496f, 6.0819f, 8.4866f, 5.9378f, 8.7321f, 5.808f)
                lineTo(8.9998f, 5.6737f)
                lineTo(8.9999f, 2.0f)
                horizontalLineTo(14.9999f)
                close()
                // The inner edge runs counter-clockwise, 2 units inside the outer one. Its teeth
                // are 2 wide (x 11 to 13, reaching y 4 and 20) on a body of radius 5, so the gear
                // reads as an outline 2 units thick.
                moveTo(12.9999f, 3.999f)
                horizontalLineTo(10.9999f)
                lineTo(10.9999f, 5.0709f)
                lineTo(10.9997f, 7.1001f)
                // This inner body arc lies between the top and upper-left teeth, from (11,7.1) to
                // (8.26,8.68), about 5 units from the centre.
                curveTo(9.9176f, 7.3198f, 8.9625f, 7.8889f, 8.2571f, 8.6846f)
                lineTo(6.4995f, 7.67f)
                lineTo(6.4988f, 7.668f)
                lineTo(5.5731f, 7.1342f)
                lineTo(4.5731f, 8.8662f)
                lineTo(5.4983f, 9.4009f)
                lineTo(7.2558f, 10.4168f)
                curveTo(7.0898f, 10.9144f, 6.9999f, 11.4467f, 6.9999f, 12.0f)
                curveTo(6.9999f, 12.5535f, 7.0899f, 13.0861f, 7.256f, 13.5838f)
                lineTo(5.4983f, 14.5991f)
                lineTo(5.4978f, 14.598f)
                lineTo(4.5728f, 15.1332f)
                lineTo(5.5728f, 16.8652f)
                lineTo(6.5146f, 16.3223f)
                lineTo(6.5148f, 16.323f)
                lineTo(8.258f, 15.3164f)
                curveTo(8.9633f, 16.1116f, 9.9181f, 16.6803f, 10.9997f, 16.8999f)
                lineTo(10.9999f, 18.9291f)
                lineTo(10.9999f, 19.999f)
                horizontalLineTo(12.9999f)
                lineTo(13.0009f, 18.8312f)
                lineTo(13.0011f, 16.8997f)
                curveTo(14.0824f, 16.68f, 15.0368f, 16.1113f, 15.7419f, 15.3164f)
                lineTo(17.4918f, 16.3265f)
                curveTo(17.492f, 16.3262f, 17.4923f, 16.3259f, 17.4926f, 16.3255f)
                lineTo(18.4295f, 16.8662f)
                lineTo(19.4295f, 15.1342f)
                lineTo(18.5019f, 14.5981f)
                curveTo(18.5018f, 14.5984f, 18.5017f, 14.5987f, 18.5015f, 14.5991f)
                lineTo(16.7439f, 13.5838f)
                curveTo(16.91f, 13.0861f, 16.9999f, 12.5535f, 16.9999f, 12.0f)
                curveTo(16.9999f, 11.4467f, 16.9101f, 10.9144f, 16.7441f, 10.4168f)
                lineTo(18.5015f, 9.4009f)
                lineTo(18.5008f, 9.401f)
                lineTo(19.4292f, 8.8652f)
                lineTo(18.4292f, 7.1332f)
                lineTo(17.3943f, 7.7311f)
                lineTo(17.3938f, 7.73f)
                lineTo(15.7428f, 8.6846f)
                curveTo(15.0376f, 7.8892f, 14.0828f, 7.3201f, 13.0011f, 7.1003f)
                lineTo(13.0009f, 5.071f)
                lineTo(12.9999f, 3.999f)
                close()
                // A clockwise circle of radius 3 around (12,12). It lies in the gear's hole, where
                // the winding is zero, so it fills as a disc.
                moveTo(11.9999f, 9.0f)
                curveTo(13.6568f, 9.0f, 14.9999f, 10.3431f, 14.9999f, 12.0f)
                curveTo(14.9999f, 13.6569f, 13.6568f, 15.0f, 11.9999f, 15.0f)
                curveTo(10.3431f, 15.0f, 8.9999f, 13.6569f, 8.9999f, 12.0f)
                curveTo(8.9999f, 10.3431f, 10.3431f, 9.0f, 11.9999f, 9.0f)
                close()
                // A counter-clockwise circle of radius 1 cuts out the disc's middle, leaving a
                // centre ring 2 units thick.
                moveTo(11.9999f, 11.0f)
                curveTo(11.4476f, 11.0f, 10.9999f, 11.4477f, 10.9999f, 12.0f)
                curveTo(10.9999f, 12.5523f, 11.4476f, 13.0f, 11.9999f, 13.0f)
                curveTo(12.5522f, 13.0f, 12.9999f, 12.5523f, 12.9999f, 12.0f)
                curveTo(12.9999f, 11.4477f, 12.5522f, 11.0f, 11.9999f, 11.0f)
                close()
            }
        }.build().also {
            // The vector is stored here so the early return serves every later read.
            _settings = it
        }
    }

/**
 * Preview only. Surface gives the icon a background, and the null contentDescription leaves it
 * unlabelled for accessibility.
 */
@Preview
@Composable
private fun SettingsPreview() {
    Surface {
        Image(imageVector = AppIcons.OutlinedStyle.Settings, contentDescription = null)
    }
}
