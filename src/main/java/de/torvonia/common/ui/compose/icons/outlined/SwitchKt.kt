/*
 * Defines the outlined Switch icon as an extension property that builds its 24×24 vector once and
 * reuses it on later reads. Two closed contours from one PathBuilder become a single opaque filled
 * path, and the result is kept in a file-private cache. A private preview draws the icon inside a
 * Surface.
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
import androidx.compose.ui.unit.Dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.material.Icon

/**
 * This cache is separate from CallbackKt's property of the same name, because private top-level
 * properties are scoped to their file.
 */
private var cachedVector: ImageVector? = null

@Preview
@Composable
private fun drawSwitchPreview() {
    // Reading the property here builds and caches the vector when the cache is still null.
    Surface { Icon(imageVector = AppIcons.OutlinedStyle.Switch, contentDescription = null) }
}

val AppIcons.OutlinedStyle.Switch: ImageVector
    get() {
        if (cachedVector != null) {
            return cachedVector!!
        }
        val vector: ImageVector.Builder = ImageVector.Builder(
            "Switch",
            Dp(24.0f), Dp(24.0f), 24.0f, 24.0f
        )
        val _path: SolidColor = SolidColor(Color(0xFF293033))
        val _finalVector: PathFillType = PathFillType.NonZero
        val pathBuilder: PathBuilder = PathBuilder()
        // The lower bar runs from x 19.9577 left to 5.0445 along y ≈17.99, and its head angles out
        // to x ≈2. The bar is about two units thick, since 17.9886 − 15.9924 ≈ 2.0.
        pathBuilder.moveTo(19.9577f, 17.9886f)
        pathBuilder.lineTo(5.0445f, 17.988f)
        pathBuilder.lineTo(7.778f, 20.5542f)
        pathBuilder.lineTo(6.4042f, 22.0005f)
        pathBuilder.lineTo(2.6216f, 18.452f)
        pathBuilder.curveTo(2.2345f, 18.0847f, 2.0151f, 17.5886f, 2.0011f, 17.0566f)
        pathBuilder.curveTo(2.0001f, 17.0386f, 2.0001f, 17.0216f, 2.0001f, 17.0037f)
        pathBuilder.curveTo(2.0001f, 16.4896f, 2.1936f, 16.0035f, 2.5498f, 15.6292f)
        pathBuilder.lineTo(6.4012f, 11.9839f)
        pathBuilder.lineTo(7.781f, 13.4262f)
        pathBuilder.lineTo(5.0665f, 15.992f)
        pathBuilder.lineTo(19.9577f, 15.9924f)
        pathBuilder.verticalLineTo(17.9886f)
        pathBuilder.close()
        // The upper bar mirrors the lower one, with its head at the right reaching x ≈22. The bar
        // runs left to x ≈5.04 between y 6.011 and 8.008.
        pathBuilder.moveTo(21.4493f, 8.3713f)
        pathBuilder.lineTo(17.5989f, 12.0166f)
        pathBuilder.lineTo(16.2191f, 10.5743f)
        pathBuilder.lineTo(18.9335f, 8.008f)
        pathBuilder.lineTo(5.0391f, 8.0082f)
        pathBuilder.verticalLineTo(6.012f)
        pathBuilder.lineTo(18.9555f, 6.011f)
        pathBuilder.lineTo(16.2211f, 3.4463f)
        pathBuilder.lineTo(17.5969f, 2.0f)
        pathBuilder.lineTo(21.3785f, 5.5485f)
        pathBuilder.curveTo(21.7646f, 5.9158f, 21.984f, 6.4119f, 21.998f, 6.9439f)
        pathBuilder.curveTo(22.0259f, 7.4709f, 21.8164f, 7.984f, 21.4493f, 8.3713f)
        pathBuilder.close()
        // Both contours share one path, one fill and the NonZero rule; with stroke null, the
        // stroke settings have no effect.
        vector.addPath(
            pathBuilder.nodes,
            _finalVector,
            "",
            _path,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f
        )
        val iconBuilt: ImageVector = vector.build()
        cachedVector = iconBuilt
        return cachedVector!!
    }
