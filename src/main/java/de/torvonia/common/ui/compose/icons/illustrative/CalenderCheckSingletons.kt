/*
 * Keeps a single reusable composable lambda that shows the CalenderCheck illustrative icon through
 * Icon, without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal object CalenderCheckSingletons {
  public val lambda: @Composable () -> Unit = { Icon(imageVector =
    IllustrativeStyle.CalenderCheck, contentDescription = null) }
}
