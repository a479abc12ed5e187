/*
 * Builds a 24 by 24 outlined flag on a pole as a Compose ImageVector the first time the extension
 * property is read, and stores it in a file-private variable. Later reads reuse that instance. The
 * outline effect comes from one path with an outer and an inner contour under the even-odd fill
 * rule. A private preview composable draws the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

public val AppIcons.OutlinedStyle.Flag: ImageVector
    get() {
        // This is the cache check. The variable is only set to a non-null value, so the `!!`
        // assertions below always succeed.
        if (cachedFlag != null) {
            return cachedFlag!!
        }
        cachedFlag = Builder(
            name = "Flag", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The even-odd rule matters here. The second subpath lies inside the first, so its
            // area is left unfilled, and the cloth shows as a band about 2 units wide.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer contour starts on the pole's left edge at x 3. It crosses a wavy top
                // edge out to x 21, drops to y 15.17, and follows a wavy lower edge back to x 5.
                // It then runs down the pole to y 22 and across to x 3.
                moveTo(3.0f, 2.9574f)
                lineTo(3.6093f, 2.6988f)
                curveTo(6.2528f, 1.5766f, 9.2326f, 1.9456f, 12.4821f, 3.7336f)
                lineTo(12.7977f, 3.9029f)
                curveTo(15.4132f, 5.2679f, 17.6639f, 5.5055f, 19.6093f, 4.6797f)
                lineTo(21.0f, 4.0894f)
                verticalLineTo(15.1669f)
                lineTo(20.3907f, 15.4255f)
                curveTo(17.7472f, 16.5476f, 14.7674f, 16.1787f, 11.5179f, 14.3906f)
                lineTo(11.2023f, 14.2214f)
                curveTo(8.8555f, 12.9966f, 6.8024f, 12.6795f, 5.0001f, 13.2238f)
                lineTo(5.0f, 21.9996f)
                horizontalLineTo(3.0f)
                verticalLineTo(2.9574f)
                close()
                // The inner contour spans x 5 to 19 inside the cloth. Under even-odd it becomes
                // the hole, so only the border and the pole stay filled.
                moveTo(11.2023f, 5.3167f)
                curveTo(8.9007f, 4.1154f, 6.8815f, 3.7873f, 5.1044f, 4.2885f)
                lineTo(5.0f, 4.3196f)
                verticalLineTo(11.1566f)
                curveTo(7.1932f, 10.6718f, 9.5846f, 11.1181f, 12.1469f, 12.4585f)
                lineTo(12.7977f, 12.8076f)
                curveTo(15.0993f, 14.0088f, 17.1185f, 14.337f, 18.8956f, 13.8357f)
                lineTo(19.0f, 13.8036f)
                verticalLineTo(6.9656f)
                curveTo(16.8068f, 7.4524f, 14.4154f, 7.0062f, 11.8531f, 5.6658f)
                lineTo(11.2023f, 5.3167f)
                close()
            }
        }.build()
        return cachedFlag!!
    }

/**
 * This starts as null and holds the built vector after the first read.
 */
private var cachedFlag: ImageVector? = null

/**
 * Preview Function
 */
@Preview
@Composable
private fun FlagPreview() {
    Surface(content = { Icon(AppIcons.OutlinedStyle.Flag, null) })
}
