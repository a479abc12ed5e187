/*
 * Builds a 24 by 24 outlined envelope as a Compose ImageVector the first time the extension
 * property is read, then returns the stored instance on every later read. One path holds three
 * subpaths: the outer body, a hole under the flap, and a triangular hole above the flap. Under the
 * non-zero rule, both holes rely on running opposite to the outer contour. A private preview
 * composable draws the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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

public val AppIcons.OutlinedStyle.Mail: ImageVector
    get() {
        // This is the cache check. Only non-null values are ever assigned, so the `!!` assertions
        // below always succeed.
        if (cachedMail != null) {
            return cachedMail!!
        }
        cachedMail = Builder(
            name = "Mail", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The non-zero rule is used here. The two inner subpaths wind against the outer one,
            // so their winding cancels and they are left unfilled. If either is reversed, it fills
            // in.
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer body spans (2, 4) to (22, 20), drawn clockwise on screen. Each corner
                // is rounded with curves about 2 units across.
                moveTo(19.4361f, 4.0f)
                curveTo(20.3276f, 4.0f, 20.6509f, 4.0928f, 20.9768f, 4.2671f)
                curveTo(21.3028f, 4.4414f, 21.5586f, 4.6972f, 21.7329f, 5.0231f)
                curveTo(21.9072f, 5.3491f, 22.0f, 5.6724f, 22.0f, 6.5639f)
                verticalLineTo(17.4361f)
                curveTo(22.0f, 18.3276f, 21.9072f, 18.6509f, 21.7329f, 18.9768f)
                curveTo(21.5586f, 19.3028f, 21.3028f, 19.5586f, 20.9768f, 19.7329f)
                curveTo(20.6509f, 19.9072f, 20.3276f, 20.0f, 19.4361f, 20.0f)
                horizontalLineTo(4.5639f)
                curveTo(3.6724f, 20.0f, 3.3491f, 19.9072f, 3.0231f, 19.7329f)
                curveTo(2.6972f, 19.5586f, 2.4414f, 19.3028f, 2.2671f, 18.9768f)
                curveTo(2.1062f, 18.676f, 2.0148f, 18.3774f, 2.0016f, 17.632f)
                lineTo(2.0f, 6.5639f)
                curveTo(2.0f, 5.6724f, 2.0928f, 5.3491f, 2.2671f, 5.0231f)
                curveTo(2.4414f, 4.6972f, 2.6972f, 4.4414f, 3.0231f, 4.2671f)
                curveTo(3.324f, 4.1062f, 3.6226f, 4.0148f, 4.368f, 4.0016f)
                lineTo(19.4361f, 4.0f)
                close()
                // The lower hole has a V-shaped top, from (4, 7.87) and (20, 7.87) down to (12,
                // 13.2), with its sides and bottom near x 4, x 20 and y 18. The short segments
                // near those bottom corners round them slightly.
                moveTo(19.999f, 7.869f)
                lineTo(12.0f, 13.2018f)
                lineTo(4.0f, 7.869f)
                lineTo(4.0008f, 17.5646f)
                lineTo(4.0068f, 17.777f)
                lineTo(4.0175f, 17.9337f)
                lineTo(4.022f, 17.977f)
                lineTo(4.138f, 17.9884f)
                lineTo(4.4354f, 17.9992f)
                horizontalLineTo(19.5646f)
                lineTo(19.777f, 17.9932f)
                lineTo(19.9337f, 17.9825f)
                lineTo(19.977f, 17.977f)
                lineTo(19.9884f, 17.862f)
                lineTo(19.9992f, 17.5646f)
                lineTo(19.999f, 7.869f)
                close()
                // The upper hole is a triangle spanning x 4.8 to 19.2 at y 6, pointing down to
                // (12, 10.8). The filled band left between this triangle and the V above forms the
                // flap.
                moveTo(19.195f, 6.0f)
                horizontalLineTo(4.804f)
                lineTo(12.0f, 10.797f)
                lineTo(19.195f, 6.0f)
                close()
            }
        }.build()
        return cachedMail!!
    }

/**
 * This starts as null and holds the built vector after the first read.
 */
private var cachedMail: ImageVector? = null

/**
 * Preview Function
 */
@Preview
@Composable
private fun MailPreview() {
    Surface(content = { Icon(AppIcons.OutlinedStyle.Mail, null) })
}
