/*
 * Holds a composable lambda, built once per object, that shows
 * AppIcons.IllustrativeStyle.Osteopathy as an Icon with its content description left null.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object OsteopathyIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.Osteopathy,
      contentDescription = null,
    )
  }
}
