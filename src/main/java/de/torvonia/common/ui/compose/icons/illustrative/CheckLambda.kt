/*
 * Shows AppIcons.IllustrativeStyle.Check in a Material Icon; its null content description makes
 * accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CheckLambda {
  @Composable
  public fun invoke() {
    Icon(
        imageVector = AppIcons.IllustrativeStyle.Check,
        contentDescription = null,
    )
  }
}
