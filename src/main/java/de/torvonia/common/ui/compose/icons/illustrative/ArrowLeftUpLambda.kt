/*
 * Shows AppIcons.IllustrativeStyle.ArrowLeftUp in a Material Icon; its null content description
 * makes accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ArrowLeftUpLambda {
  @Composable
  public fun invoke() {
    Icon(
        imageVector = AppIcons.IllustrativeStyle.ArrowLeftUp,
        contentDescription = null,
    )
  }
}
