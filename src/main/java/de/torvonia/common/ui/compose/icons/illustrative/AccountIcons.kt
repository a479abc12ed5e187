/*
 * Builds the Account illustration, a ring above a rounded band, as a 24 by 24 vector and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. The getter and the file-private
 * cachedAccountIcon share state: the first read builds the ImageVector and stores it, and later
 * reads return the stored instance. A private preview renders the icon at 32 dp inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Builds the icon lazily on first access; because it extends the style object, callers write
 * AppIcons.IllustrativeStyle.Account.
 */
val IllustrativeStyle.Account: ImageVector
    get() {
        if (cachedAccountIcon != null) {
            // The not-null assertion is needed because Kotlin cannot smart-cast a mutable
            // top-level var after a null check; the check above guarantees a value.
            return cachedAccountIcon!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at default size;
        // drawn at 32 dp, as in the preview, every coordinate scales by 32/24, about 1.33.
        cachedAccountIcon =
            ImageVector.Builder(
                name = "Account",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // Head: a radius-5 circle around (12, 5.5), spanning y 0.5 to 10.5, traced
                // clockwise on screen, then a radius-4 circle on the same centre traced the other
                // way. Under NonZero the opposite windings cancel inside the small circle, leaving
                // a filled ring 1 unit wide; with stroke null the stroke settings draw nothing.
                path(
                    fill = SolidColor(Color(0xFF293033,),),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 12.0f, y = 10.5f,)
                        curveTo(x1 = 11.0111f, y1 = 10.5f, x2 = 10.0444f, y2 = 10.2068f, x3 = 9.2221f, y3 = 9.6573f,)
                        curveTo(x1 = 8.3999f, y1 = 9.1079f, x2 = 7.759f, y2 = 8.3271f, x3 = 7.3806f, y3 = 7.4134f,)
                        curveTo(x1 = 7.0022f, y1 = 6.4998f, x2 = 6.9032f, y2 = 5.4945f, x3 = 7.0961f, y3 = 4.5245f,)
                        curveTo(x1 = 7.289f, y1 = 3.5547f, x2 = 7.7652f, y2 = 2.6637f, x3 = 8.4645f, y3 = 1.9645f,)
                        curveTo(x1 = 9.1637f, y1 = 1.2652f, x2 = 10.0546f, y2 = 0.789f, x3 = 11.0246f, y3 = 0.5961f,)
                        curveTo(x1 = 11.9945f, y1 = 0.4031f, x2 = 12.9998f, y2 = 0.5022f, x3 = 13.9134f, y3 = 0.8806f,)
                        curveTo(x1 = 14.827f, y1 = 1.259f, x2 = 15.6079f, y2 = 1.8999f, x3 = 16.1573f, y3 = 2.7222f,)
                        curveTo(x1 = 16.7068f, y1 = 3.5444f, x2 = 17.0f, y2 = 4.5111f, x3 = 17.0f, y3 = 5.5f,)
                        curveTo(x1 = 16.9985f, y1 = 6.8256f, x2 = 16.4712f, y2 = 8.0965f, x3 = 15.5339f, y3 = 9.0339f,)
                        curveTo(x1 = 14.5965f, y1 = 9.9712f, x2 = 13.3256f, y2 = 10.4985f, x3 = 12.0f, y3 = 10.5f,)
                        close()
                        moveTo(x = 12.0f, y = 1.5f,)
                        curveTo(x1 = 11.2089f, y1 = 1.5f, x2 = 10.4355f, y2 = 1.7346f, x3 = 9.7777f, y3 = 2.1741f,)
                        curveTo(x1 = 9.1199f, y1 = 2.6137f, x2 = 8.6072f, y2 = 3.2384f, x3 = 8.3045f, y3 = 3.9693f,)
                        curveTo(x1 = 8.0017f, y1 = 4.7002f, x2 = 7.9225f, y2 = 5.5044f, x3 = 8.0769f, y3 = 6.2804f,)
                        curveTo(x1 = 8.2312f, y1 = 7.0563f, x2 = 8.6122f, y2 = 7.769f, x3 = 9.1716f, y3 = 8.3284f,)
                        curveTo(x1 = 9.731f, y1 = 8.8878f, x2 = 10.4437f, y2 = 9.2688f, x3 = 11.2196f, y3 = 9.4231f,)
                        curveTo(x1 = 11.9956f, y1 = 9.5775f, x2 = 12.7998f, y2 = 9.4983f, x3 = 13.5307f, y3 = 9.1955f,)
                        curveTo(x1 = 14.2616f, y1 = 8.8928f, x2 = 14.8864f, y2 = 8.3801f, x3 = 15.3259f, y3 = 7.7223f,)
                        curveTo(x1 = 15.7654f, y1 = 7.0645f, x2 = 16.0f, y2 = 6.2911f, x3 = 16.0f, y3 = 5.5f,)
                        curveTo(x1 = 15.9988f, y1 = 4.4395f, x2 = 15.577f, y2 = 3.4228f, x3 = 14.8271f, y3 = 2.6729f,)
                        curveTo(x1 = 14.0772f, y1 = 1.923f, x2 = 13.0605f, y2 = 1.5012f, x3 = 12.0f, y3 = 1.5f,)
                        close()
                    },
                )
                // Shoulders: the outer contour runs from (12, 23.5001) up the left side, over a
                // top at y 12.5 and down the right; the inner one winds the opposite way with its
                // top at y 13.5 and bottom at 22.5, so NonZero leaves a hollow band 1 unit thick
                // at top and bottom.
                path(
                    fill = SolidColor(Color(0xFF293033,),),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(x = 12.0f, y = 23.5001f,)
                        curveTo(x1 = 7.1045f, y1 = 23.5001f, x2 = 2.6776f, y2 = 20.1891f, x3 = 1.4745f, y3 = 15.6271f,)
                        lineTo(x = 1.375f, y = 15.2511f,)
                        lineTo(x = 1.7167f, y = 15.0626f,)
                        curveTo(x1 = 4.8789f, y1 = 13.3688f, x2 = 8.4128f, y2 = 12.4882f, x3 = 12.0f, y3 = 12.5001f,)
                        curveTo(x1 = 15.5873f, y1 = 12.4881f, x2 = 19.1212f, y2 = 13.3687f, x3 = 22.2833f, y3 = 15.0626f,)
                        lineTo(x = 22.625f, y = 15.2511f,)
                        lineTo(x = 22.5255f, y = 15.6271f,)
                        curveTo(x1 = 21.3229f, y1 = 20.1891f, x2 = 16.896f, y2 = 23.5001f, x3 = 12.0f, y3 = 23.5001f,)
                        close()
                        moveTo(x = 2.5535f, y = 15.7494f,)
                        curveTo(x1 = 3.2278f, y1 = 17.719f, x2 = 4.5009f, y2 = 19.4286f, x3 = 6.1947f, y3 = 20.639f,)
                        curveTo(x1 = 7.8884f, y1 = 21.8494f, x2 = 9.9182f, y2 = 22.5001f, x3 = 12.0f, y3 = 22.5001f,)
                        curveTo(x1 = 14.0818f, y1 = 22.5001f, x2 = 16.1116f, y2 = 21.8494f, x3 = 17.8053f, y3 = 20.639f,)
                        curveTo(x1 = 19.4991f, y1 = 19.4286f, x2 = 20.7722f, y2 = 17.719f, x3 = 21.4465f, y3 = 15.7494f,)
                        curveTo(x1 = 18.5205f, y1 = 14.2614f, x2 = 15.2826f, y2 = 13.4904f, x3 = 12.0f, y3 = 13.5001f,)
                        curveTo(x1 = 8.7174f, y1 = 13.4905f, x2 = 5.4796f, y2 = 14.2615f, x3 = 2.5535f, y3 = 15.7494f,)
                        close()
                    },
                )
            }.build()
        // The assignment above ensures a value, so this assertion cannot fail here.
        return cachedAccountIcon!!
    }

/**
 * Backs the getter; being private to this file, only the Account getter assigns it, and it stays
 * null until the first read.
 */
private var cachedAccountIcon: ImageVector? = null

@Preview
@Composable
private fun AccountPreview() {
    Surface {
        // Material Icon applies its default tint from the content color that Surface provides, so
        // the preview shows the shape in that color rather than the path fill; the null content
        // description marks it decorative.
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = AppIcons.IllustrativeStyle.Account,
            contentDescription = null,
        )
    }
}
