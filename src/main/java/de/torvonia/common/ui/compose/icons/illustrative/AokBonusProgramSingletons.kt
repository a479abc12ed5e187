/*
 * Holds one composable lambda, created once with the object, that draws the AokBonusProgram
 * illustrative icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal object AokBonusProgramSingletons {
  public val lambda: @Composable () -> Unit = { Icon(imageVector =
    IllustrativeStyle.AokBonusProgram, contentDescription = null) }
}
