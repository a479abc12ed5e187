/*
 * Holds one composable lambda, created once with the object, that draws the HealthPartner icon
 * with a null content description, so accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HealthPartnerSingletons {
    // Preview content showing the HealthPartner icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.HealthPartner,
            contentDescription = null,
        )
    }
}
