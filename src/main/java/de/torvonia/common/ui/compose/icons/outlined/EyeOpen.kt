/*
 * Builds an eye-shaped vector icon the first time the property is read and keeps it in a private
 * file-level variable, so each later read returns that same ImageVector. The getter is the only
 * code that writes the cache. The preview function only reads the property and draws it.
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

/**
 * Stays null until the first read of EyeOpen fills it.
 */
private var _eyeOpen: ImageVector? = null

public val AppIcons.OutlinedStyle.EyeOpen: ImageVector
  get() {
    // Reading the field into a local once lets the null check smart-cast a value that can't change
    // underneath it.
    val localEyeOpen = _eyeOpen
    if (localEyeOpen != null) {
      return localEyeOpen
    }
    val result = ImageVector.Builder(
      name = "EyeOpen",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Even-odd fill: points covered by an odd number of the three subpaths are painted and
      // points covered by an even number stay clear, which is how the inner shapes cut into the
      // outline.
      path(
        fill = SolidColor(Color(0xFF293033)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // First subpath is the outer eye, spanning x=2 to x=22 with both ends at y=11.733, and
        // y=5.5 at the top to about 18.5 at the bottom.
        moveTo(12.0f, 5.5f)
        lineTo(12.3351f, 5.5051f)
        curveTo(16.0048f, 5.617f, 19.1473f, 7.5754f, 21.7636f, 11.3819f)
        lineTo(22.0f, 11.733f)
        lineTo(21.7806f, 12.0844f)
        curveTo(19.1357f, 16.2423f, 15.9801f, 18.3786f, 12.3154f, 18.4941f)
        lineTo(12.0f, 18.499f)
        lineTo(11.6931f, 18.4943f)
        curveTo(7.922f, 18.3788f, 4.6922f, 16.1253f, 2.0f, 11.733f)
        curveTo(4.74f, 7.577f, 8.074f, 5.5f, 12.0f, 5.5f)
        close()
        // The next two subpaths lie inside the outer outline, and each close() ends one so the
        // even-odd rule counts them separately.
        moveTo(16.3997f, 8.7623f)
        lineTo(16.4419f, 8.9973f)
        curveTo(16.48f, 9.2454f, 16.4996f, 9.498f, 16.4996f, 9.753f)
        curveTo(16.4996f, 12.37f, 14.4806f, 14.499f, 11.9996f, 14.499f)
        curveTo(9.5186f, 14.499f, 7.4996f, 12.37f, 7.4996f, 9.753f)
        curveTo(7.4996f, 9.4172f, 7.5335f, 9.0857f, 7.5989f, 8.7632f)
        curveTo(6.4694f, 9.4678f, 5.4123f, 10.4704f, 4.4171f, 11.7773f)
        curveTo(6.6361f, 14.9513f, 9.1261f, 16.4993f, 12.0001f, 16.4993f)
        curveTo(14.8741f, 16.4993f, 17.3631f, 14.9513f, 19.5831f, 11.7773f)
        curveTo(18.5876f, 10.47f, 17.5299f, 9.4672f, 16.3997f, 8.7623f)
        close()
        moveTo(12.0001f, 7.4993f)
        curveTo(11.4499f, 7.4993f, 10.9145f, 7.5497f, 10.3932f, 7.6509f)
        curveTo(9.829f, 8.1708f, 9.4996f, 8.9374f, 9.4996f, 9.753f)
        curveTo(9.4996f, 11.268f, 10.6216f, 12.499f, 11.9996f, 12.499f)
        curveTo(13.3776f, 12.499f, 14.4996f, 11.268f, 14.4996f, 9.753f)
        curveTo(14.4996f, 8.938f, 14.1702f, 8.1707f, 13.6076f, 7.6507f)
        curveTo(13.0854f, 7.5497f, 12.5501f, 7.4993f, 12.0001f, 7.4993f)
        close()
      }
    }.build()
    _eyeOpen = result
    return result
  }

/**
 * Draws the icon on a Surface for the IDE preview only, and the null contentDescription gives it
 * no accessibility label.
 */
@Preview
@Composable
private fun EyeOpenPreview() {
  Surface {
    Icon(AppIcons.OutlinedStyle.EyeOpen, contentDescription = null)
  }
}
