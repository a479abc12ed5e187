/*
 * Renders the outlined ArrowUp vector through Material Icon with a null content description, so
 * accessibility treats it as decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ArrowUpLambda {
  @Composable
  fun renderIcon() {
    Icon(imageVector = AppIcons.OutlinedStyle.ArrowUp, contentDescription = null)
  }
}
