package de.torvonia.amg.mailboxui

import de.torvonia.amg.odatamodel.model.MailboxMessage

/**
 * Listener for mailbox interaction events.
 */
interface MailboxListener {

    /**
     * User has requested a refresh of the mailbox content.
     */
    fun onRefreshRequested()

    /**
     * User has opened the given mailbox [message].
     */
    fun onMessageOpened(message: MailboxMessage)

    /**
     * User has deleted the given mailbox [message].
     */
    fun onMessageDeleted(message: MailboxMessage)
}
