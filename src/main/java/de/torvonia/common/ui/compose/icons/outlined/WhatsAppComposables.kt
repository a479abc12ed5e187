/*
 * Keeps a single composable lambda that draws the outlined WhatsApp icon through Icon, with no
 * content description, so accessibility services treat it as decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object WhatsAppComposables {
    val whatsAppLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.WhatsApp,
            contentDescription = null,
        )
    }
}
