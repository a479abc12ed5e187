/*
 * Keeps a reassignable composable lambda that renders the outlined QrCode icon through Icon,
 * passing null as content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content showing the QrCode icon.
 */
object QrCodeSingletons {
    var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.QrCode, null)
    }
}
