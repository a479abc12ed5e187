/*
 * Holds one message's display fields: sender, date, time, subject and body as strings, bodyType
 * selecting WebView or TextView, and attachment items, all empty by default.
 */
package de.torvonia.amg.mailboxui.details

import androidx.compose.runtime.Stable
import de.torvonia.amg.mailboxui.attachments.AttachmentItem

@Stable
data class MessageData(
    val sender: String = "",
    val date: String = "",
    val time: String = "",
    val subject: String = "",
    val bodyType: BodyType = BodyType.TEXT_VIEW,
    val body : String = "",
    val attachments : List<AttachmentItem> = emptyList()
)
