/*
 * Stores one module-internal composable lambda, created once with the object, that shows the
 * HospitalTreatment illustrative icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HospitalTreatmentComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.HospitalTreatment,
            null,
        )
    }
}
