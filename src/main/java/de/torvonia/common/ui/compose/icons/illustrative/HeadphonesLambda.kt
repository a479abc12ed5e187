/*
 * Draws AppIcons.IllustrativeStyle.Headphones with Material Icon, and the null contentDescription
 * marks it as decorative for accessibility services.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HeadphonesLambda {
    @Composable
    public fun renderHeadphones() {
        Icon(AppIcons.IllustrativeStyle.Headphones, contentDescription = null)
    }
}
