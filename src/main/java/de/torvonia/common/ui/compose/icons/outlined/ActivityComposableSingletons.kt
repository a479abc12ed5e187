/*
 * Holds one shared composable lambda that draws the outlined Activity icon with no content
 * description, for callers to reuse.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName")
object ActivityComposableSingletons {
  val `lambda-1`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.OutlinedStyle.Activity, contentDescription = null)
  }
}
