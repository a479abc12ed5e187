/*
 * Supplies fixed composable slots for the mailbox main screen: a pen icon for the compose action,
 * and an empty slot.
 */
package de.torvonia.amg.mailboxui.main

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.mailboxui.R
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Pen
import de.torvonia.common.ui.compose.theme.AppTheme

object MailboxMainScreenSingletons {

    /**
     * The content description comes from a string resource so screen readers announce the compose
     * action, and the tint follows the theme.
     */
    val composeActionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Pen,
            contentDescription = stringResource(R.string.mailbox_action_compose_message),
            tint = AppTheme.color.content.onSecondary
        )
    }

    /**
     * Renders nothing, for slots that must be filled but show no content.
     */
    val emptyContent: @Composable () -> Unit = {}
}
