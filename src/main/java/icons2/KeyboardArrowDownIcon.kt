/*
 * Builds a 24 by 24 downward chevron the first time it is read and caches the ImageVector in a
 * file-level variable.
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

private var keyboardArrowDownIcon: ImageVector? = null

public val Icons.TwoTone.keyboardArrowDown: ImageVector
    get() {
        val current = keyboardArrowDownIcon
        if (current != null) {
            return current
        }
        // One opaque path runs from 7.41,8.59 to the inner tip at 12,13.17, up to 16.59,8.59,
        // across to 18,10, down to the outer tip at 12,16, then to 6,10 and back to the start.
        // This traces a band about 2 units wide.
        val value = ImageVector.Builder("TwoTone.KeyboardArrowDown", Dp(24f), Dp(24f), 24f, 24f)
            .addPath(
                PathBuilder().moveTo(7.41f, 8.59f).lineTo(12f, 13.17f).lineToRelative(4.59f, -4.58f).lineTo(18f, 10f).lineToRelative(-6f, 6f)
                    .lineToRelative(-6f, -6f).lineToRelative(1.41f, -1.41f).close().nodes,
                DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            ).build()
        keyboardArrowDownIcon = value
        return value
    }
