/*
 * Holds one composable lambda, created when this object initializes, that draws the outlined Mail
 * icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MailSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Mail,
            contentDescription = null,
        )
    }
}
