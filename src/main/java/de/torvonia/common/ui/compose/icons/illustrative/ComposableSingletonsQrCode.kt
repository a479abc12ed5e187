/*
 * Holds one composable lambda that draws AppIcons.IllustrativeStyle.QrCode in a Material Icon,
 * stored as an object val so every caller shares it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ComposableSingletonsQrCode {
    // Preview content showing the QrCode icon.
    internal val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.QrCode, contentDescription = null)
    }
}
