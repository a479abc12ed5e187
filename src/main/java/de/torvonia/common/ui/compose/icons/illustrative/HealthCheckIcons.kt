/*
 * Packages the health check illustration as a composable lambda that draws a Material icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object HealthCheckIcons {
  public val HealthCheckIconContent: @Composable () -> Unit = @Composable {
     // A null description leaves it unlabeled for accessibility.
     Icon(imageVector = AppIcons.IllustrativeStyle.HealthCheck, contentDescription = null)
  }
}
