/*
 * Wraps the illustrative ParkingSpace vector in a single composable lambda drawn through the
 * Material Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object ParkingSpaceIcon {
    /**
     * Shared by all callers; a null description keeps screen readers from announcing it.
     */
    val parkingSpaceLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ParkingSpace, contentDescription = null
        )
    }
}
