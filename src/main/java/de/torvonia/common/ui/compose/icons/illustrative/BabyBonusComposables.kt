/*
 * Holds one composable lambda, created when the object initialises, that shows the BabyBonus
 * illustrative vector as an Icon with no accessibility label.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

public object BabyBonusComposables {
  public val babyBonusLambda: @Composable () -> Unit =
      @Composable {
        Icon(
          imageVector = IllustrativeStyle.BabyBonus,
          contentDescription = null,
        )
      }
}
