/*
 * Declares handlers an implementer supplies for dismissal, back press, link clicks with URL and
 * file name, and selecting messages or attachments from the odata model.
 */
package de.torvonia.amg.mailboxui.details

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage

interface MessageDetailsCallbacks {
    fun onDismissed()
    fun onBackPressed()
    fun onLinkClicked(url: String, fileName: String)
    fun onMessageSelected(message: MailboxMessage)
    fun onAttachmentClicked(attachment: Attachment)
}
