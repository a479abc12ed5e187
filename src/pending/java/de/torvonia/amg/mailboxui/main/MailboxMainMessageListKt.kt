/*
 * Compose previews of the mailbox message list inside AppTheme, one filled with previewMessages
 * and one with an empty list, to check how the list renders with and without messages.
 */
package de.torvonia.amg.mailboxui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(name = "Mailbox", showSystemUi = true)
@Composable
private fun MessageListPreview() {
    AppTheme {
        MailboxMainMessageList(messages = previewMessages)
    }
}

@Preview(name = "Mailbox empty", showSystemUi = true)
@Composable
private fun EmptyMessageListPreview() {
    AppTheme {
        MailboxMainMessageList(messages = emptyList())
    }
}
