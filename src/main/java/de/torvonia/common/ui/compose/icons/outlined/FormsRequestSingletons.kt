/*
 * Keeps a reassignable composable lambda that draws the outlined FormsRequest icon through Icon,
 * passing null for its content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content showing the FormsRequest icon.
 */
object FormsRequestSingletons {
    var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.FormsRequest, null)
    }
}
