/*
 * Keeps a reassignable composable lambda that renders the outlined Confirmed icon via Icon, with
 * no content description attached.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content showing the Confirmed icon.
 */
object ConfirmedSingletons {
    var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Confirmed, null)
    }
}
