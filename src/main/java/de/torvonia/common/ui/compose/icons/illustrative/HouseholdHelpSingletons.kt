/*
 * Holds one composable lambda that draws the HouseholdHelp illustrative icon as a decorative icon,
 * with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object HouseholdHelpSingletons {
    /**
     * The lambda is created once, when the object initializes, and every read returns that same
     * instance.
     */
    val householdHelpLambda: @Composable () -> Unit =
        {
            Icon(
                imageVector = AppIcons.IllustrativeStyle.HouseholdHelp,
                contentDescription = null,
            )
        }
}
