/*
 * Holds a composable lambda that draws one illustrative vector icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object CoBrowsingIcons {
  public val CoBrowsingIconContent: @Composable () -> Unit = @Composable {
     // A null description makes accessibility services treat it as decorative.
     Icon(imageVector = AppIcons.IllustrativeStyle.CoBrowsing, contentDescription = null)
  }
}
