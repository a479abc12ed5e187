/*
 * Holds two preview composables for the mailbox message list. Both build a default
 * MailBoxMainData, remember a fresh refresh state, and pass no-op click handlers with no selection
 * and no accessibility actions. They differ only in whether three sample messages or none are
 * supplied.
 */
package de.torvonia.amg.mailboxui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.main.viewmodel.MailBoxMainData
import de.torvonia.amg.odatamodel.model.MailboxMessage
import java.time.ZonedDateTime

/**
 * Composable lambdas rendering the mailbox message list, once with sample messages and once with none.
 */
object MailboxMainMessageListSingletons {

    /**
     * The three samples share one messageId and differ in subject and read flag, so the list shows
     * one read and two unread entries. Each is stamped with the current time when the lambda runs.
     * remember keeps the same RefreshEvent state across recompositions of this preview.
     */
    val messageListPreview: @Composable () -> Unit = {
        val data = MailBoxMainData()

        val messages = listOf(
            MailboxMessage(
                subject = "Lorem ipsum 1",
                recievedDate = ZonedDateTime.now(),
                read = true,
                messageId = "123",
                owner = "",
                body = "",
            ),
            MailboxMessage(
                subject = "Lorem ipsum 2",
                recievedDate = ZonedDateTime.now(),
                read = false,
                messageId = "123",
                owner = "",
                body = "",
            ),
            MailboxMessage(
                subject = "Lorem ipsum 3",
                recievedDate = ZonedDateTime.now(),
                read = false,
                messageId = "123",
                owner = "",
                body = "",
            ),
        )

        val refreshEvent = remember { mutableStateOf(MailboxService.RefreshEvent()) }
        MailboxMainMessageList.MessageList(
            data = data,
            messages = messages,
            selectedMessages = emptySet(),
            refreshState = refreshEvent,
            onMessageClick = {},
            onMessageLongClick = {},
            messageAxActions = MutableLiveData(emptyList())
        )
    }

    /**
     * With an empty message list, MessageList renders whatever it draws when no messages exist,
     * while the other arguments match the populated preview.
     */
    val emptyMessageListPreview: @Composable () -> Unit = {
        val data = MailBoxMainData()

        val refreshEvent = remember { mutableStateOf(MailboxService.RefreshEvent()) }
        MailboxMainMessageList.MessageList(
            data = data,
            messages = emptyList(),
            selectedMessages = emptySet(),
            refreshState = refreshEvent,
            onMessageClick = {},
            onMessageLongClick = {},
            messageAxActions = MutableLiveData(emptyList())
        )
    }
}
