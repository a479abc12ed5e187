/*
 * Builds a lightning-bolt outline icon and exposes it as the Flash extension property on
 * AppIcons.OutlinedStyle. The first read builds the ImageVector from one filled path and stores it
 * in a file-private variable, and every later read returns that stored instance. Only the getter
 * writes the variable. FlashPreview only renders a Surface whose content comes from
 * FlashSingletons.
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
 * Stays null until Flash is first read, then holds the built icon for the rest of the process,
 * since nothing in this file clears it.
 */
private var cachedFlashIcon: ImageVector? = null
val AppIcons.OutlinedStyle.Flash: ImageVector
        get() {
            if (cachedFlashIcon != null) {
                return cachedFlashIcon!!
            } else {
                // A 24 by 24 viewport at a default size of 24 dp maps one path unit to one dp;
                // drawn at 48 dp, each unit becomes 2 dp.
                val it = ImageVector.Builder(
                        name = "Flash",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                ).apply {
                    // A single filled path draws the whole icon; because stroke is null, the
                    // stroke alpha, width, cap, join and miter values have no visible effect.
                    addPath(
                            pathData = PathBuilder().apply {
                                // The first subpath traces the outer edge of the bolt, and each
                                // curveTo rounds a corner between two straight edges. For example,
                                // the curve from (9.2382, 2.7651) to (10.3566, 2.0) turns the
                                // slanted left edge into the flat top at y = 2, and the one ending
                                // at (5.1152, 20.4404) rounds the bottom tip.
                                moveTo(9.2382f, 2.7651f)
                                curveTo(9.4176f, 2.3038f, 9.8617f, 2.0f, 10.3566f, 2.0f)
                                horizontalLineTo(14.8666f)
                                curveTo(15.7993f, 2.0f, 16.3754f, 3.0176f, 15.8955f, 3.8174f)
                                lineTo(13.986f, 7.0f)
                                horizontalLineTo(17.2744f)
                                curveTo(18.3098f, 7.0f, 18.8592f, 8.2234f, 18.1713f, 8.9972f)
                                lineTo(6.9315f, 21.6421f)
                                curveTo(6.0866f, 22.5926f, 4.5708f, 21.5897f, 5.1152f, 20.4404f)
                                lineTo(8.6396f, 13.0f)
                                horizontalLineTo(7.0122f)
                                curveTo(6.1681f, 13.0f, 5.5878f, 12.1517f, 5.8938f, 11.3651f)
                                lineTo(9.2382f, 2.7651f)
                                close()
                                // The second subpath is the inner edge, with its top at y = 4, 2
                                // units below the outer top. Under the EvenOdd fill type it
                                // becomes a hole whichever direction it runs, which leaves a
                                // 2-unit outline.
                                moveTo(10.9039f, 4.0f)
                                lineTo(8.1816f, 11.0f)
                                horizontalLineTo(11.8f)
                                lineTo(9.6151f, 15.6126f)
                                lineTo(15.4929f, 9.0f)
                                horizontalLineTo(10.4536f)
                                lineTo(13.4536f, 4.0f)
                                horizontalLineTo(10.9039f)
                                close()
                            }.nodes,
                            pathFillType = PathFillType.EvenOdd,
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
                // Storing the result means the path nodes are built only once, not on every
                // recomposition that reads Flash.
                cachedFlashIcon = it
                return it
            }
        }
@Preview
@Composable
private fun FlashPreview() {
    Surface(content = FlashSingletons.lambda1)
}
