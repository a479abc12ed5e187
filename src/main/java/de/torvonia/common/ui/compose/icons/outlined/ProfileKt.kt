/*
 * Builds an outlined person icon, a ring for the head above a rounded shoulder band, and exposes
 * it as the Profile extension property on AppIcons.OutlinedStyle. The getter builds the
 * ImageVector on first read, saves it in a file-private variable and returns the saved instance on
 * every later read. All four subpaths go into one NonZero-filled path, so each hole comes from an
 * inner subpath wound opposite to its outer one. ProfilePreview shows a Surface whose content
 * comes from ProfileSingletons.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until Profile is first read; afterwards it holds the one built icon and is never cleared in
 * this file.
 */
private var cachedProfileIcon: ImageVector? = null
val AppIcons.OutlinedStyle.Profile: ImageVector
        get() {
            if (cachedProfileIcon != null) {
                return cachedProfileIcon!!
            } else {
                val it = ImageVector.Builder(
                        name = "Profile",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                ).apply {
                    addPath(
                            pathData = PathBuilder().apply {
                                // For the head, four cubic curves approximate a circle of radius 4
                                // centred at (11.9998, 6.0), drawn clockwise on screen from the
                                // top point. Each control-point offset of 2.2091 is about 0.5523
                                // times the radius, the usual factor for approximating a quarter
                                // circle.
                                moveTo(11.9998f, 2.0f)
                                curveTo(14.2089f, 2.0f, 15.9998f, 3.7909f, 15.9998f, 6.0f)
                                curveTo(15.9998f, 8.2091f, 14.2089f, 10.0f, 11.9998f, 10.0f)
                                curveTo(9.7906f, 10.0f, 7.9998f, 8.2091f, 7.9998f, 6.0f)
                                curveTo(7.9998f, 3.7909f, 9.7906f, 2.0f, 11.9998f, 2.0f)
                                close()
                                // This is an inner circle of radius 2 at the same centre, with
                                // offset 1.1046 = 0.5523 × 2. It runs counter-clockwise from the
                                // top through the left point, so NonZero cuts it out and leaves a
                                // ring 2 units wide.
                                moveTo(11.9998f, 4.0f)
                                curveTo(10.8952f, 4.0f, 9.9998f, 4.8954f, 9.9998f, 6.0f)
                                curveTo(9.9998f, 7.1046f, 10.8952f, 8.0f, 11.9998f, 8.0f)
                                curveTo(13.1043f, 8.0f, 13.9998f, 7.1046f, 13.9998f, 6.0f)
                                curveTo(13.9998f, 4.8954f, 13.1043f, 4.0f, 11.9998f, 4.0f)
                                close()
                                // The outer shoulder edge starts at the top middle (y = 12),
                                // sweeps left, runs down around the bottom at y = 22 and comes
                                // back up the right side, counter-clockwise on screen. The short
                                // line pairs near x = 2.77 and x = 21.23 form the side corners.
                                moveTo(11.9998f, 12.0f)
                                curveTo(9.0951f, 12.0f, 6.272f, 12.7058f, 3.5421f, 14.1109f)
                                lineTo(2.7734f, 14.5065f)
                                lineTo(3.0538f, 15.3243f)
                                curveTo(4.5609f, 19.72f, 7.6009f, 22.0f, 11.9998f, 22.0f)
                                curveTo(16.3986f, 22.0f, 19.4386f, 19.72f, 20.9457f, 15.3243f)
                                lineTo(21.2261f, 14.5065f)
                                lineTo(20.4574f, 14.1109f)
                                curveTo(17.7276f, 12.7058f, 14.9044f, 12.0f, 11.9998f, 12.0f)
                                close()
                                // The inner shoulder edge runs the other way, clockwise, from
                                // (12.4545, 14.0065) to the right, down to the bottom at y = 20
                                // and back, so it becomes a hole. The band left is 2 units thick
                                // at the top (y 12 to 14) and at the bottom (y 20 to 22).
                                moveTo(12.4545f, 14.0065f)
                                curveTo(14.5733f, 14.0673f, 16.6444f, 14.554f, 18.6746f, 15.4702f)
                                lineTo(18.7378f, 15.5f)
                                lineTo(18.7228f, 15.5376f)
                                curveTo(17.4273f, 18.5547f, 15.231f, 20.0f, 11.9998f, 20.0f)
                                lineTo(11.7089f, 19.996f)
                                curveTo(8.7354f, 19.9137f, 6.6697f, 18.5553f, 5.401f, 15.8161f)
                                lineTo(5.2608f, 15.5f)
                                lineTo(5.325f, 15.4702f)
                                curveTo(7.5001f, 14.4886f, 9.7224f, 14.0f, 11.9998f, 14.0f)
                                lineTo(12.4545f, 14.0065f)
                                close()
                            }.nodes,
                            pathFillType = PathFillType.NonZero,
                            name = "",
                            fill = SolidColor(Color(0xFF293033)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                    )
                }.build()
                // Caching here means all four subpaths are built only once per process.
                cachedProfileIcon = it
                return it
            }
        }
@Preview
@Composable
private fun ProfilePreview() {
    Surface(content = ProfileSingletons.lambda1)
}
