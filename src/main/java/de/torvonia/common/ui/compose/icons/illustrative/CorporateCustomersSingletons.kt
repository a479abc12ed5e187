/*
 * Supplies one composable lambda, built once with the object, that renders the CorporateCustomers
 * illustrative icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal object CorporateCustomersSingletons {
  public val lambda: @Composable () -> Unit = { Icon(imageVector =
    IllustrativeStyle.CorporateCustomers, contentDescription = null) }
}
