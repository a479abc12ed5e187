/*
 * Holds a composable lambda that shows the Wc icon with no content description, for passing
 * wherever a content slot is expected.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object WcComposables {
    // Preview content showing the WC icon.
    val wcIconContent: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Wc, contentDescription = null)
    }
}
