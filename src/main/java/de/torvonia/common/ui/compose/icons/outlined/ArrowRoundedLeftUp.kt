/*
 * Defines the outlined ArrowRoundedLeftUp icon as an extension property on AppIcons.OutlinedStyle.
 * The getter builds a 24 by 24 vector image on the first read, stores it in a private field and
 * returns that same instance on every later read. The preview composable reads the property inside
 * a Surface to show the icon at design time.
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
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons
import androidx.compose.ui.tooling.preview.Preview

public val AppIcons.OutlinedStyle.ArrowRoundedLeftUp: ImageVector
    get() {
        // Every read after the first takes this branch, so the path commands below run only once
        // while the field stays set.
        if (_ArrowRoundedLeftUp != null) {
            return _ArrowRoundedLeftUp!!
        }
        _ArrowRoundedLeftUp = Builder(
            name = "ArrowRoundedLeftUp", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
            24.0f
        ).apply {
            // A single filled path with no stroke draws the arrow. It has a bar 2 units tall along
            // the top (y 4.0693 to 6.0693), a bar 2 units wide down the left (x 3.9756 to 5.9756)
            // and a diagonal shaft running from about (7.4, 6.1) to (20.5, 19.1).
            path(
                fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(16.9756f, 4.0693f)
                verticalLineTo(6.0693f)
                lineTo(7.4106f, 6.0683f)
                lineTo(20.4841f, 19.1421f)
                lineTo(19.0725f, 20.5537f)
                lineTo(5.9756f, 7.4573f)
                verticalLineTo(17.0693f)
                horizontalLineTo(3.9756f)
                verticalLineTo(6.0693f)
                // This curve rounds the outer top-left corner where the two bars meet.
                curveTo(3.9756f, 5.015f, 4.7915f, 4.1512f, 5.8263f, 4.0748f)
                lineTo(5.9756f, 4.0693f)
                horizontalLineTo(16.9756f)
                close()
            }
        }
            .build()

        return _ArrowRoundedLeftUp!!
    }

// Built on first access and cached afterwards.
private var _ArrowRoundedLeftUp: ImageVector? = null

@Preview
@Composable
private fun ArrowRoundedLeftUpPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRoundedLeftUp,
            contentDescription = null
        )
    }
}
