/*
 * Builds a 24 by 24 two-tone info icon, a circle with a dot above a bar, the first time it is
 * read. It keeps the result in a file-level variable so the ImageVector is built once and reused.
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

private var infoIcon: ImageVector? = null

public val Icons.TwoTone.info: ImageVector
    get() {
        val current = infoIcon
        if (current != null) {
            return current
        }
        // The first path, at alpha 0.3, is a disc of radius 8 around 12,12. Its bar from 11,11 to
        // 13,17 and dot from 11,7 to 13,9 are traced opposite to the circle, so they stay empty.
        // The second, opaque path fills that dot and bar and draws a ring between radius 10 and
        // radius 8, because its inner circle runs the other way round from its outer one.
        val value = ImageVector.Builder("TwoTone.Info", Dp(24f), Dp(24f), 24f, 24f)
            .addPath(
                PathBuilder().moveTo(12f, 4f).curveToRelative(-4.41f, 0f, -8f, 3.59f, -8f, 8f).reflectiveCurveToRelative(3.59f, 8f, 8f, 8f)
                    .reflectiveCurveToRelative(8f, -3.59f, 8f, -8f).reflectiveCurveToRelative(-3.59f, -8f, -8f, -8f).close()
                    .moveTo(13f, 17f).horizontalLineToRelative(-2f).verticalLineToRelative(-6f).horizontalLineToRelative(2f).verticalLineToRelative(6f).close()
                    .moveTo(13f, 9f).horizontalLineToRelative(-2f).lineTo(11f, 7f).horizontalLineToRelative(2f).verticalLineToRelative(2f).close().nodes,
                DefaultFillType, "", SolidColor(Color.Black), 0.3f, null, 0.3f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            )
            .addPath(
                PathBuilder().moveTo(11f, 7f).horizontalLineToRelative(2f).verticalLineToRelative(2f).horizontalLineToRelative(-2f).close()
                    .moveTo(11f, 11f).horizontalLineToRelative(2f).verticalLineToRelative(6f).horizontalLineToRelative(-2f).close()
                    .moveTo(12f, 2f).curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f).reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                    .reflectiveCurveToRelative(10f, -4.48f, 10f, -10f).reflectiveCurveTo(17.52f, 2f, 12f, 2f).close()
                    .moveTo(12f, 20f).curveToRelative(-4.41f, 0f, -8f, -3.59f, -8f, -8f).reflectiveCurveToRelative(3.59f, -8f, 8f, -8f)
                    .reflectiveCurveToRelative(8f, 3.59f, 8f, 8f).reflectiveCurveToRelative(-3.59f, 8f, -8f, 8f).close().nodes,
                DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1f,
            ).build()
        // Cached only after the build, so until then every read builds the icon anew.
        infoIcon = value
        return value
    }
