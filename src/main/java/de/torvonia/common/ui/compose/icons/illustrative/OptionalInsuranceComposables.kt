/*
 * Holds a composable lambda that draws the OptionalInsurance illustrative icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object OptionalInsuranceComposables {
    /**
     * The contentDescription is null, so the icon is treated as decorative.
     */
    val lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.OptionalInsurance, contentDescription = null)
    }
}
