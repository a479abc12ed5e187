/*
 * Builds a folded-map outline icon and exposes it as the Map extension property on
 * AppIcons.OutlinedStyle. The first read builds the ImageVector from one path of four subpaths and
 * stores it in a file-private variable, and every later read returns that stored instance without
 * rebuilding. The path uses NonZero filling, so the direction each subpath runs decides whether it
 * is filled or cut out. MapPreview renders a Surface whose content comes from MapSingletons.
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
 * Null until Map is first read, then holds the one built icon; nothing in this file clears it.
 */
private var cachedMapIcon: ImageVector? = null
val AppIcons.OutlinedStyle.Map: ImageVector
        get() {
            if (cachedMapIcon != null) {
                return cachedMapIcon!!
            } else {
                val it = ImageVector.Builder(
                        name = "Map",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                ).apply {
                    addPath(
                            pathData = PathBuilder().apply {
                                // The outer subpath runs clockwise on screen, where y grows
                                // downward. It goes right along the top from (9.6222, 4.3112),
                                // down the right edge at x = 22, left along the bottom and up the
                                // left edge at x = 2. The curves round the outer corners and the
                                // fold points.
                                moveTo(9.6222f, 4.3112f)
                                lineTo(15.0f, 7.0001f)
                                lineTo(19.9091f, 4.8962f)
                                curveTo(20.6706f, 4.5698f, 21.5524f, 4.9226f, 21.8787f, 5.684f)
                                curveTo(21.9587f, 5.8707f, 22.0f, 6.0717f, 22.0f, 6.2749f)
                                verticalLineTo(17.011f)
                                curveTo(22.0f, 17.611f, 21.6424f, 18.1533f, 21.0909f, 18.3897f)
                                lineTo(15.6394f, 20.726f)
                                curveTo(15.2339f, 20.8998f, 14.7724f, 20.8863f, 14.3777f, 20.6889f)
                                lineTo(9.0f, 18.0001f)
                                lineTo(4.0909f, 20.104f)
                                curveTo(3.3294f, 20.4303f, 2.4476f, 20.0776f, 2.1213f, 19.3161f)
                                curveTo(2.0413f, 19.1294f, 2.0f, 18.9284f, 2.0f, 18.7253f)
                                verticalLineTo(7.6595f)
                                curveTo(2.0f, 7.2594f, 2.2384f, 6.8979f, 2.6061f, 6.7403f)
                                lineTo(8.3605f, 4.2741f)
                                curveTo(8.7661f, 4.1003f, 9.2276f, 4.1139f, 9.6222f, 4.3112f)
                                close()
                                // All three inner subpaths run counter-clockwise, opposite to the
                                // outer one, so under NonZero their winding cancels to 0 and each
                                // becomes a hole. Drawn clockwise, they would be filled solid.
                                // This one spans x 16 to 20, which leaves a 2-unit border against
                                // the outer right edge at x = 22.
                                moveTo(20.0f, 7.0321f)
                                lineTo(16.0f, 8.7468f)
                                verticalLineTo(18.3948f)
                                lineTo(20.0f, 16.6811f)
                                verticalLineTo(7.0321f)
                                close()
                                // The middle hole spans x 10 to 14. The filled strips left between
                                // the holes, at x 8 to 10 and x 14 to 16, draw the two fold lines.
                                moveTo(10.0f, 6.7358f)
                                verticalLineTo(16.2638f)
                                lineTo(14.0f, 18.2638f)
                                verticalLineTo(8.7358f)
                                lineTo(10.0f, 6.7358f)
                                close()
                                // The left hole spans x 4 to 8, 2 units inside the outer left edge
                                // at x = 2, which matches the border width on the right.
                                moveTo(8.0f, 6.6038f)
                                lineTo(4.0f, 8.3181f)
                                verticalLineTo(17.9661f)
                                lineTo(8.0f, 16.2518f)
                                verticalLineTo(6.6038f)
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
                // Caching here keeps the four subpaths from being rebuilt each time Map is read.
                cachedMapIcon = it
                return it
            }
        }
@Preview
@Composable
private fun MapPreview() {
    Surface(content = MapSingletons.lambda1)
}
