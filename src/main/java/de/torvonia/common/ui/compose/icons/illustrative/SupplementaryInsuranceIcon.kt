/*
 * Stores a composable lambda that renders the SupplementaryInsurance illustrative icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SupplementaryInsuranceIcon {
    /**
     * Callers must invoke content from a composable context; the icon takes the surrounding
     * content colour and has no description.
     */
    val content: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.SupplementaryInsurance,
            null,
        )
    }
}
