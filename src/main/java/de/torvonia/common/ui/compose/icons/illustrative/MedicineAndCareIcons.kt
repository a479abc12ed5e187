/*
 * Supplies a composable lambda that renders the medicine and care illustration.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object MedicineAndCareIcons {
  public val MedicineAndCareIconContent: @Composable () -> Unit = @Composable {
     // Without a description, accessibility treats the icon as decorative.
     Icon(imageVector = AppIcons.IllustrativeStyle.MedicineAndCare, contentDescription = null)
  }
}
