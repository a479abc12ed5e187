/*
 * Holds the immutable state of a message being composed, either as a new message or as a reply.
 */
package de.torvonia.amg.mailbox

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.MessageCategory

/**
 * JvmName sets the getter names Java callers see; every field except isReply has a default, and
 * attachments defaults to an empty list rather than null.
 */
data class MessageDraft(
    @get:JvmName("isReply") val isReply: Boolean,
    @get:JvmName("getMessageToAnswerValue") val messageToAnswer: MailboxMessage? = null,
    @get:JvmName("getCategoryValue") val category: MessageCategory? = null,
    @get:JvmName("getSubjectLine") val subject: String? = null,
    @get:JvmName("getMessageBody") val message: String? = null,
    @get:JvmName("getAttachmentList") val attachments: List<Attachment> = emptyList(),
)
