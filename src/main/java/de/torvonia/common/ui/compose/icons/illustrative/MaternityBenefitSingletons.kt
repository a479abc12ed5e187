package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the maternity benefit illustration as an icon.
 */
object MaternityBenefitSingletons {
    /**
     * Kept in an object so every caller shares one lambda; the null description marks the
     * illustration as decorative.
     */
    val maternityBenefitLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.MaternityBenefit,
            contentDescription = null
        )
    }
}
