/*
 * Keeps one shared composable lambda that draws the outlined PauseCircle icon as an Icon with a
 * null content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object PauseCircleIconLambda {
  @JvmField
  public val INSTANCE: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.OutlinedStyle.PauseCircle,
        contentDescription = null
    )
  }
}
