/*
 * Holds one reusable composable lambda that draws the AokPremiumProgram vector from AppIcons
 * through Material Icon, with no content description, so accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object AokPremiumProgramSingletons {
    // Shared composable content that shows the AokPremiumProgram icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.AokPremiumProgram,
            contentDescription = null,
        )
    }
}
