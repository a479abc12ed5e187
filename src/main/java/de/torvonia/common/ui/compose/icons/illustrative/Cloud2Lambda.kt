/*
 * Draws AppIcons.IllustrativeStyle.Cloud2 with Material Icon, and the null contentDescription
 * marks it as decorative for accessibility.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object Cloud2Lambda {
    @Composable
    public fun renderCloud2() {
        Icon(AppIcons.IllustrativeStyle.Cloud2, contentDescription = null)
    }
}
