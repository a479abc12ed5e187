/*
 * Keeps one composable lambda showing the outlined Unlock icon without a content description,
 * reachable solely through the read-only lambda1.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object UnlockSingletons {
  @Suppress("ObjectPropertyName", "ktlint:standard:property-naming")
  private var `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.OutlinedStyle.Unlock,
      contentDescription = null,
    )
  }

  val lambda1: @Composable () -> Unit
    get() = `lambda-1`
}
