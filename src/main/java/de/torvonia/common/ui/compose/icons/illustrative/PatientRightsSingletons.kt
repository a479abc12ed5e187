/*
 * Holds one composable lambda, created once with the object, that draws the PatientRights icon
 * with a null content description, so accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object PatientRightsSingletons {
    // Preview content showing the PatientRights icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.PatientRights,
            contentDescription = null,
        )
    }
}
