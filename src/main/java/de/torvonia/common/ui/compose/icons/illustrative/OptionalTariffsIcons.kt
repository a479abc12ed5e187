/*
 * Gives the optional tariffs illustration as a composable lambda, fit for slot parameters.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object OptionalTariffsIcons {
  public val OptionalTariffsIconContent: @Composable () -> Unit = @Composable {
     // The null description marks it as purely decorative.
     Icon(imageVector = AppIcons.IllustrativeStyle.OptionalTariffs, contentDescription = null)
  }
}
