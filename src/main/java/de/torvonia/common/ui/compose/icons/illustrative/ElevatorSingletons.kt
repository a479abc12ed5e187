/*
 * Keeps one composable lambda that renders the Elevator illustrative icon through Icon, leaving
 * the content description null.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal object ElevatorSingletons {
  public val lambda: @Composable () -> Unit = { Icon(imageVector =
    IllustrativeStyle.Elevator, contentDescription = null) }
}
