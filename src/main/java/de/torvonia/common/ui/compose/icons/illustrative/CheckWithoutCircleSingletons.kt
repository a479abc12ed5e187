/*
 * Keeps a reassignable composable lambda that renders the CheckWithoutCircle illustrative icon
 * with a null content description, so screen readers skip over it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CheckWithoutCircleSingletons {
  internal var `lambda-1`: @Composable () -> Unit =
      @Composable {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CheckWithoutCircle,
            contentDescription = null,
        )
      }
}
