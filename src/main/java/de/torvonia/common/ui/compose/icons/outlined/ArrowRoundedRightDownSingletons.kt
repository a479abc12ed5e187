/*
 * Holds one reusable composable lambda that draws the outlined ArrowRoundedRightDown icon with no
 * content description, reachable only through the read-only lambda1 getter.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ArrowRoundedRightDownSingletons {
  @Suppress("ObjectPropertyName", "ktlint:standard:property-naming")
  private var `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.OutlinedStyle.ArrowRoundedRightDown,
      contentDescription = null,
    )
  }

  val lambda1: @Composable () -> Unit
    get() = `lambda-1`
}
