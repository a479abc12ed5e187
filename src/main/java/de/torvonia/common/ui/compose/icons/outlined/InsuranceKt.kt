/*
 * Exposes Insurance as a cached ImageVector on AppIcons.OutlinedStyle and adds a preview that
 * draws it. On first access the getter builds one path made of an outer shield outline and a
 * smaller shield inside it. Even-odd filling turns that path into a band of roughly constant
 * width. The vector is kept in _insurance, and later reads return the stored instance without
 * rebuilding it. The preview goes through the same getter.
 */
package de.torvonia.common.ui.compose.icons.outlined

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

public val AppIcons.OutlinedStyle.Insurance: ImageVector
    get() {
        // Returns the stored vector when one exists. The !! is required because a mutable
        // top-level var cannot be smart-cast after the null check.
        if (_insurance != null) {
            return _insurance!!
        }
        // The path uses EvenOdd fill. The inner subpath lies wholly inside the outer one, so its
        // area is enclosed twice and stays unfilled, which leaves only the band between them.
        _insurance = ImageVector.Builder(
            name = "Insurance",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).path(
            fill = SolidColor(Color(4280889395)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer shield: the apex is at (12, 0.98), the flat sides run at x 3.5 and 20.5 from y
            // 4.65 to 13.77, and both sides curve down to a bottom point at y 22.73.
            moveTo(11.999f, 0.9829f)
            lineTo(12.5961f, 1.4811f)
            curveTo(14.6861f, 3.0544f, 17.1258f, 4.0987f, 19.707f, 4.5248f)
            lineTo(20.5001f, 4.6529f)
            verticalLineTo(13.7696f)
            curveTo(20.5001f, 14.4995f, 20.1334f, 15.557f, 19.5977f, 16.4657f)
            curveTo(19.0555f, 17.3856f, 18.3091f, 18.3255f, 17.479f, 19.1847f)
            curveTo(16.6482f, 20.0446f, 15.7231f, 20.8348f, 14.8158f, 21.4513f)
            curveTo(13.9166f, 22.0622f, 13.0014f, 22.5255f, 12.1934f, 22.6939f)
            lineTo(12.0001f, 22.7346f)
            lineTo(11.8075f, 22.694f)
            curveTo(10.9993f, 22.5257f, 10.0839f, 22.0624f, 9.1845f, 21.4513f)
            curveTo(8.2772f, 20.8348f, 7.352f, 20.0446f, 6.5213f, 19.1847f)
            curveTo(5.6912f, 18.3255f, 4.9447f, 17.3856f, 4.4025f, 16.4657f)
            curveTo(3.8669f, 15.557f, 3.5001f, 14.6167f, 3.5001f, 13.7696f)
            verticalLineTo(4.6529f)
            lineTo(4.2929f, 4.5249f)
            curveTo(6.8743f, 4.1013f, 9.3148f, 3.057f, 11.4034f, 1.4819f)
            lineTo(11.999f, 0.9829f)
            close()
            // Inner shield is inset so each side band is 5.389 minus 3.5, about 1.89 units wide.
            // The top dips to y 3.39, about 2.41 below the outer apex, and the bottom sits at
            // 20.80, about 1.94 above the outer one.
            moveTo(5.389f, 6.2417f)
            verticalLineTo(13.7696f)
            curveTo(5.389f, 14.2333f, 5.6193f, 14.8718f, 6.0751f, 15.6194f)
            curveTo(6.5222f, 16.3527f, 7.1512f, 17.1343f, 7.8648f, 17.8694f)
            curveTo(8.5777f, 18.6037f, 9.3644f, 19.2806f, 10.1195f, 19.8079f)
            curveTo(10.8282f, 20.3028f, 11.4802f, 20.6456f, 12.0002f, 20.7965f)
            curveTo(12.5201f, 20.6457f, 13.1721f, 20.3029f, 13.8808f, 19.8081f)
            curveTo(14.6358f, 19.2808f, 15.4225f, 18.6039f, 16.1354f, 17.8696f)
            curveTo(16.8491f, 17.1345f, 17.478f, 16.3528f, 17.9251f, 15.6194f)
            curveTo(18.3809f, 14.8718f, 18.6112f, 14.2333f, 18.6112f, 13.7696f)
            verticalLineTo(6.2417f)
            curveTo(16.2395f, 5.7425f, 13.9914f, 4.7732f, 12.0001f, 3.3908f)
            curveTo(10.0088f, 4.7732f, 7.7608f, 5.7425f, 5.389f, 6.2417f)
            close()
        }.build()
        return _insurance!!
    }

// Built on first access and cached afterwards.
private var _insurance: ImageVector? = null

@Composable
@Preview
private fun InsurancePreview() {
    // The Surface supplies the content colour that Icon's default tint reads, and that tint
    // replaces the vector's fill colour.
    Surface(
        content = {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Insurance,
                contentDescription = null,
            )
        },
    )
}
