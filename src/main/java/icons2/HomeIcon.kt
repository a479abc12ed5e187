/*
 * Builds a 24 by 24 two-tone house icon the first time it is read and caches it in a file-level
 * variable, so later reads of the extension property return the same ImageVector.
 */
package icons2

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

private var homeIcon: ImageVector? = null

public val Icons.TwoTone.home: ImageVector
    get() {
        val current = homeIcon
        if (current != null) {
            return current
        }
        // The first path is the opaque outline. From the roof peak at 12,3 it runs to 2,12, then
        // relative steps reach 5,12, 5,20, 11,20, 11,14, 13,14, 13,20, 19,20, 19,12 and 22,12
        // before closing at the peak. A second subpath, traced the other way round, leaves the
        // inner house hollow. The second path fills that hollow at alpha 0.3 to give the lighter
        // tone.
        val value = ImageVector.Builder("TwoTone.Home", Dp(24f), Dp(24f), 24f, 24f)
            .addPath(
                PathBuilder().moveTo(12f, 3f).lineTo(2f, 12f).horizontalLineToRelative(3f).verticalLineToRelative(8f).horizontalLineToRelative(6f).verticalLineToRelative(-6f).horizontalLineToRelative(2f).verticalLineToRelative(6f).horizontalLineToRelative(6f).verticalLineToRelative(-8f)
                    .horizontalLineToRelative(3f).lineTo(12f, 3f).close().moveTo(17f, 18f).horizontalLineToRelative(-2f).verticalLineToRelative(-6f).lineTo(9f, 12f).verticalLineToRelative(6f).lineTo(7f, 18f)
                    .verticalLineToRelative(-7.81f).lineToRelative(5f, -4.5f).lineToRelative(5f, 4.5f).lineTo(17f, 18f).close().nodes,
                DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            )
            .addPath(
                PathBuilder().moveTo(7f, 10.19f).verticalLineTo(18f).horizontalLineToRelative(2f).verticalLineToRelative(-6f).horizontalLineToRelative(6f).verticalLineToRelative(6f).horizontalLineToRelative(2f).verticalLineToRelative(-7.81f)
                    .lineToRelative(-5f, -4.5f).close().nodes,
                DefaultFillType, "", SolidColor(Color.Black), 0.3f, null, 0.3f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            ).build()
        // The icon is stored only after the full build, so a read that still finds null simply
        // builds it again.
        homeIcon = value
        return value
    }
