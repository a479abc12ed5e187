/*
 * Wraps the outlined List icon in a stored composable lambda that draws it without a content
 * description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ListIconSingletons {
  val lambda_1: @Composable () -> Unit = {
    Icon(AppIcons.OutlinedStyle.List, null)
  }
}
