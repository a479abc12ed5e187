/*
 * Offers the stress management illustration as a composable lambda that other layouts can embed.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object StressManagementIcons {
  public val StressManagementIconContent: @Composable () -> Unit = @Composable {
     // A null description means it has no accessibility label.
     Icon(imageVector = AppIcons.IllustrativeStyle.StressManagement, contentDescription = null)
  }
}
