package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the vaccination illustration as an icon.
 */
object VaccinationSingletons {
    /**
     * Kept in an object so every caller gets one lambda; a null description makes it decorative.
     */
    val vaccinationLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Vaccination,
            contentDescription = null
        )
    }
}
