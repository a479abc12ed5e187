package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable lambda that draws the phone icon.
 */
internal object PhoneIconHolder {
    /**
     * One shared lambda instance for all callers; the null description means accessibility
     * services skip this decorative icon.
     */
    val phoneIconLambda: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Phone, contentDescription = null)
    }
}
