/*
 * Holds one composable lambda, created once, that draws the AppIcons.IllustrativeStyle.Drop vector
 * as an icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DropIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.Drop,
      contentDescription = null,
    )
  }
}
