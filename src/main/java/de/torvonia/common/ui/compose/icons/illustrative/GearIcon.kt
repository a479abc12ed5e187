/*
 * Builds, caches and previews a 24 by 24 vector icon of a gear: an eight-toothed ring with a
 * smaller round ring at its centre. The getter checks a file-private cache, and only on a miss
 * does it run the ImageVector builder and store the result, so later reads return the same
 * instance. All drawing sits in one group holding two paths that share a fill colour and non-zero
 * winding. Each path pairs an outer contour with an inner one traced in the opposite direction,
 * which leaves a band about 1 unit wide. The preview only reads the property.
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
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Built on first access, then reused.
private var cachedGear: ImageVector? = null

/**
 * Extension getter that ignores its IllustrativeStyle receiver; its result comes only from the
 * file's cache or a fresh build.
 */
public val IllustrativeStyle.Gear: ImageVector
    get() {
        val made = cachedGear
        // Returns early on a cached vector, so the long builder block below runs only while the
        // cache is empty.
        if (made != null) return made
        // Viewport units equal dp at the 24dp default, and both rings are centred on (12, 12).
        val icon: ImageVector = Builder(
            name = "Gear",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // Zero rotation, unit scale and zero translation leave the child paths where they are
            // drawn, and EmptyPath as clip data applies no clip, so this group does not alter the
            // output.
            group(
                clipPathData = EmptyPath,
                rotate = 0.0F,
                scaleX = 1.0F,
                scaleY = 1.0F,
                translationX = 0.0F,
                translationY = 0.0F,
                pivotX = 0.0F,
                pivotY = 0.0F,
            ) {
                // This path is the toothed ring: the outer contour and the inner one from the next
                // moveTo run in opposite directions, so under non-zero winding only the band
                // between them is painted.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    fillAlpha = 1.0F,
                    stroke = null,
                    strokeAlpha = 1.0F,
                    strokeLineWidth = 0.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Traces the outer edge, starting at the bottom tooth and moving toward the
                    // left. Each of the eight teeth ends in a short flat tip, such as the top one
                    // from (9.92, 0.5) to (14.07, 0.5), 11.5 units above the centre. Each line,
                    // curve, line run between tips forms the slope and valley leading to the next
                    // tooth.
                    moveTo(9.9321F, 23.5F)
                    lineTo(9.6367F, 20.374F)
                    curveTo(8.9725F, 20.1883F, 8.333F, 19.9236F, 7.7319F, 19.5854F)
                    lineTo(5.187F, 21.4507F)
                    lineTo(2.5522F, 18.8179F)
                    lineTo(4.415F, 16.272F)
                    curveTo(4.0724F, 15.6651F, 3.8045F, 15.019F, 3.6172F, 14.3477F)
                    lineTo(0.501F, 13.8662F)
                    lineTo(0.5F, 10.1406F)
                    lineTo(3.6138F, 9.6587F)
                    curveTo(3.7998F, 8.9859F, 4.0674F, 8.3383F, 4.4106F, 7.7305F)
                    lineTo(2.5483F, 5.1885F)
                    lineTo(5.1811F, 2.5537F)
                    lineTo(7.7236F, 4.4136F)
                    curveTo(8.3258F, 4.0734F, 8.9669F, 3.8072F, 9.6328F, 3.6206F)
                    lineTo(9.9248F, 0.501F)
                    lineTo(14.0679F, 0.5F)
                    lineTo(14.3633F, 3.6211F)
                    curveTo(15.0275F, 3.8078F, 15.667F, 4.0734F, 16.2681F, 4.4121F)
                    lineTo(18.8106F, 2.5498F)
                    lineTo(21.4448F, 5.1821F)
                    lineTo(19.5825F, 7.7275F)
                    curveTo(19.9248F, 8.3345F, 20.192F, 8.9809F, 20.3784F, 9.6523F)
                    lineTo(23.499F, 10.1338F)
                    lineTo(23.5F, 13.8594F)
                    lineTo(20.3794F, 14.3423F)
                    curveTo(20.193F, 15.0132F, 19.9256F, 15.6589F, 19.583F, 16.2651F)
                    lineTo(21.4492F, 18.8115F)
                    lineTo(18.8164F, 21.4463F)
                    lineTo(16.2686F, 19.5811F)
                    curveTo(15.6627F, 19.9234F, 15.0173F, 20.1905F, 14.3467F, 20.3765F)
                    lineTo(13.8667F, 23.499F)
                    lineTo(9.9321F, 23.5F)
                    close()
                    // Traces the inner edge about 1 unit inside the outer one, the other way
                    // round, starting at the lower-left valley and moving toward the bottom tooth.
                    // The top tip here sits at y 1.5, so the teeth form a 1-unit wall. A point
                    // such as (12, 3) lies inside both contours, sums to zero winding and stays
                    // clear.
                    moveTo(7.6777F, 18.3853F)
                    lineTo(7.9644F, 18.5615F)
                    curveTo(8.66F, 18.9903F, 9.4202F, 19.3041F, 10.2158F, 19.4907F)
                    lineTo(10.5654F, 19.5732F)
                    lineTo(10.8423F, 22.5F)
                    lineTo(13.0083F, 22.499F)
                    lineTo(13.4331F, 19.7373F)
                    lineTo(13.5488F, 19.6216F)
                    lineTo(13.9043F, 19.9756F)
                    lineTo(13.5488F, 19.6216F)
                    lineTo(13.6494F, 19.521F)
                    lineTo(13.7895F, 19.4868F)
                    curveTo(14.5836F, 19.3001F, 15.3422F, 18.9863F, 16.0361F, 18.5576F)
                    lineTo(16.3223F, 18.3813F)
                    lineTo(18.7148F, 20.1328F)
                    lineTo(20.1357F, 18.7109F)
                    lineTo(18.3823F, 16.3183F)
                    lineTo(18.5596F, 16.0317F)
                    curveTo(18.9889F, 15.3371F, 19.3034F, 14.5779F, 19.4912F, 13.7832F)
                    lineTo(19.5688F, 13.4555F)
                    lineTo(22.5F, 13.002F)
                    lineTo(22.499F, 10.9912F)
                    lineTo(19.5674F, 10.5391F)
                    lineTo(19.4897F, 10.2114F)
                    curveTo(19.3024F, 9.4161F, 18.9882F, 8.6562F, 18.5591F, 7.9609F)
                    lineTo(18.3823F, 7.6743F)
                    lineTo(20.1313F, 5.2837F)
                    lineTo(18.71F, 3.8633F)
                    lineTo(16.3218F, 5.6123F)
                    lineTo(16.0356F, 5.436F)
                    curveTo(15.3395F, 5.0068F, 14.579F, 4.692F, 13.7832F, 4.5034F)
                    lineTo(13.4346F, 4.4209F)
                    lineTo(13.1577F, 1.5F)
                    lineTo(10.8359F, 1.501F)
                    lineTo(10.562F, 4.4214F)
                    lineTo(10.2124F, 4.5039F)
                    curveTo(9.4153F, 4.6915F, 8.6537F, 5.0066F, 7.957F, 5.437F)
                    lineTo(7.6709F, 5.6138F)
                    lineTo(5.2827F, 3.8672F)
                    lineTo(3.8618F, 5.2891F)
                    lineTo(5.6113F, 7.6777F)
                    lineTo(5.4341F, 7.9644F)
                    curveTo(5.0037F, 8.66F, 4.6892F, 9.4208F, 4.5029F, 10.2173F)
                    lineTo(4.4258F, 10.5449F)
                    lineTo(1.5F, 10.998F)
                    lineTo(1.501F, 13.0088F)
                    lineTo(4.4273F, 13.4609F)
                    lineTo(4.5049F, 13.7881F)
                    curveTo(4.6942F, 14.5835F, 5.0094F, 15.3436F, 5.4385F, 16.0396F)
                    lineTo(5.6148F, 16.3257F)
                    lineTo(3.8658F, 18.7163F)
                    lineTo(5.2876F, 20.1372F)
                    lineTo(7.6777F, 18.3853F)
                    close()
                }
                // This path is the central ring, painted the same way: two nearly circular
                // contours of radius 5.5 and 4.5, traced in opposite directions, leave a 1-unit
                // band.
                path(
                    fill = SolidColor(Color(4280889395L)),
                    fillAlpha = 1.0F,
                    stroke = null,
                    strokeAlpha = 1.0F,
                    strokeLineWidth = 0.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Traces the outer circle from its bottom point (12, 17.5) through its left,
                    // top and right sides in ten cubic segments, back to the start.
                    moveTo(11.9966F, 17.5019F)
                    curveTo(10.8092F, 17.5022F, 9.6535F, 17.1183F, 8.7023F, 16.4077F)
                    curveTo(7.751F, 15.697F, 7.0551F, 14.6977F, 6.7187F, 13.5589F)
                    curveTo(6.3822F, 12.4202F, 6.4232F, 11.2031F, 6.8354F, 10.0896F)
                    curveTo(7.2477F, 8.976F, 8.0092F, 8.0257F, 9.0061F, 7.3806F)
                    curveTo(10.003F, 6.7355F, 11.1818F, 6.4302F, 12.3665F, 6.5104F)
                    curveTo(13.5512F, 6.5905F, 14.6782F, 7.0518F, 15.5792F, 7.8252F)
                    curveTo(16.4801F, 8.5987F, 17.1067F, 9.6429F, 17.3652F, 10.8018F)
                    curveTo(17.6238F, 11.9608F, 17.5005F, 13.1722F, 17.0137F, 14.2553F)
                    curveTo(16.5781F, 15.2215F, 15.8731F, 16.0417F, 14.9833F, 16.6175F)
                    curveTo(14.0935F, 17.1933F, 13.0565F, 17.5003F, 11.9966F, 17.5019F)
                    close()
                    // Traces the inner circle from its top point (12, 7.5), 4.5 units above the
                    // centre, the other way round through left, bottom and right. The centre (12,
                    // 12) lies inside both circles, so its winding sums to zero and it stays
                    // unpainted.
                    moveTo(12.0005F, 7.4985F)
                    curveTo(11.1912F, 7.4979F, 10.3966F, 7.7156F, 9.7006F, 8.1287F)
                    curveTo(9.0046F, 8.5417F, 8.4329F, 9.1349F, 8.0456F, 9.8456F)
                    curveTo(7.6584F, 10.5563F, 7.4699F, 11.3583F, 7.5002F, 12.1671F)
                    curveTo(7.5304F, 12.9758F, 7.7783F, 13.7615F, 8.2175F, 14.4413F)
                    curveTo(8.6568F, 15.1211F, 9.2712F, 15.6698F, 9.9962F, 16.0297F)
                    curveTo(10.7211F, 16.3897F, 11.5297F, 16.5474F, 12.3367F, 16.4864F)
                    curveTo(13.1438F, 16.4254F, 13.9195F, 16.1478F, 14.582F, 15.683F)
                    curveTo(15.2446F, 15.2182F, 15.7696F, 14.5833F, 16.1016F, 13.8451F)
                    curveTo(16.4088F, 13.1599F, 16.5398F, 12.4088F, 16.4827F, 11.6601F)
                    curveTo(16.4256F, 10.9113F, 16.1822F, 10.1888F, 15.7747F, 9.5581F)
                    curveTo(15.3671F, 8.9274F, 14.8084F, 8.4086F, 14.1492F, 8.0489F)
                    curveTo(13.4901F, 7.6892F, 12.7514F, 7.4999F, 12.0005F, 7.4985F)
                    close()
                }
            }
        }.build()
        // Storing the built vector makes every later read return this same instance through the
        // early return.
        cachedGear = icon
        return icon
    }

/**
 * Private design-time preview. Material Icon tints with the current content colour by default, so
 * the preview shows the Surface's content colour instead of the fill colour set in the paths.
 */
@Preview
@Composable
private fun GearPreview() {
    Surface {
        // A null contentDescription marks the icon as decorative, so accessibility services give
        // it no label.
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Gear,
            contentDescription = null,
        )
    }
}
