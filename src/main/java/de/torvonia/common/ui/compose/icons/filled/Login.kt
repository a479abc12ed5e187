/*
 * Builds a person silhouette, a round head above a rounded torso, as an ImageVector extension on
 * AppIcons.FilledStyle. The getter builds the vector on its first read, caches it in the
 * file-private _login and returns that instance on every later read. The private preview renders
 * it inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun LoginPreview() =
    Surface { Icon(AppIcons.FilledStyle.Login, contentDescription = null) }

val AppIcons.FilledStyle.Login: ImageVector
    get() {
        if (_login != null) {
            return _login!!
        }
        _login =
            ImageVector.Builder(
                name = "Login",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Even-odd filling is set explicitly. Because the head and torso outlines do not
                // overlap, each one fills solid under either rule.
                path(
                    fill = SolidColor(Color(0xFF293033)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Head: four cubic curves approximate a circle of radius 4 centred at (12, 6),
                    // so it spans y 2 to 10.
                    moveTo(11.9998f, 2.0f)
                    curveTo(14.2089f, 2.0f, 15.9998f, 3.7909f, 15.9998f, 6.0f)
                    curveTo(15.9998f, 8.2091f, 14.2089f, 10.0f, 11.9998f, 10.0f)
                    curveTo(9.7906f, 10.0f, 7.9998f, 8.2091f, 7.9998f, 6.0f)
                    curveTo(7.9998f, 3.7909f, 9.7906f, 2.0f, 11.9998f, 2.0f)
                    close()
                    // Torso: from the top centre at y 12 it curves out to short straight shoulder
                    // segments near x 2.8 and 21.2, then curves down to meet at (12, 22). The
                    // 2-unit gap between y 10 and 12 keeps it apart from the head.
                    moveTo(11.9998f, 12.0f)
                    curveTo(9.0951f, 12.0f, 6.272f, 12.7058f, 3.5421f, 14.1109f)
                    lineTo(2.7734f, 14.5065f)
                    lineTo(3.0538f, 15.3243f)
                    curveTo(4.5609f, 19.72f, 7.6009f, 22.0f, 11.9998f, 22.0f)
                    curveTo(16.3986f, 22.0f, 19.4386f, 19.72f, 20.9457f, 15.3243f)
                    lineTo(21.2261f, 14.5065f)
                    lineTo(20.4574f, 14.1109f)
                    curveTo(17.7276f, 12.7058f, 14.9044f, 12.0f, 11.9998f, 12.0f)
                    close()
                }
            }.build()

        return _login!!
    }

@Suppress("ObjectPropertyName")
private var _login: ImageVector? = null
