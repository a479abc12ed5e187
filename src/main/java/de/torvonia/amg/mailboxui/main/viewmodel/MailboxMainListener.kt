/*
 * Receives mailbox screen actions: refreshing, opening or deleting a message, and opening or
 * saving an attachment, where saving passes the content file with its id and filename.
 */
package de.torvonia.amg.mailboxui.main.viewmodel

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import java.io.File

interface MailboxMainListener {
    fun onRefresh()
    fun onMessageOpened(entity: MailboxMessage)
    fun onMessageDeleted(entity: MailboxMessage)
    fun onAttachmentOpened(entity: Attachment)
    fun onAttachmentSaved(content: File, id: Int, filename: String)
}
