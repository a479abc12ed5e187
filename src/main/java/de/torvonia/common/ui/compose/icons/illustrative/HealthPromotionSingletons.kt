/*
 * Holds one composable lambda, created with the object, that renders the HealthPromotion
 * illustrative icon without any content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal object HealthPromotionSingletons {
  public val lambda: @Composable () -> Unit = { Icon(imageVector =
    IllustrativeStyle.HealthPromotion, contentDescription = null) }
}
