/*
 * Converts mailbox messages between the app model MailboxMessage and the OData message entities by
 * copying fields one by one onto the entity's own field names. Three outgoing conversions build a
 * create entity with attachments, a full entity without attachments, and an update entity with
 * only four flags. The one incoming conversion turns missing flags into false. It also leaves
 * attachments empty, so a message read this way can have hasAttachment true while its list is
 * empty.
 */
package mailbox.mapping

import app.attachments.AttachmentMapper
import app.common.guid.Guid
import de.torvonia.amg.odata.model.messages.CreateMessageEntity
import de.torvonia.amg.odata.model.messages.MessageEntity
import de.torvonia.amg.odata.model.messages.UpdateMessageEntity
import de.torvonia.amg.odatamodel.model.MailboxMessage

/**
 * Holds no state. Each function builds a new object from its argument alone.
 */
object MailboxMessageMapper {

    /**
     * Builds the payload for creating a message. The message id string goes through Guid.parse and
     * origin through getIdentifier. Each attachment is mapped with AttachmentMapper. A null list
     * also stays null, so zero attachments and no list are both sent as attachments = null.
     */
    fun toCreateEntity(message: MailboxMessage): CreateMessageEntity = CreateMessageEntity(
        subject = message.subject,
        cc = message.cc,
        empfaenger = message.recieverName,
        empfaengerEmail = message.recieverMail,
        empfangenAm = message.recievedDate,
        gesendetAm = message.sentDate,
        hasAnhang = message.hasAttachment,
        herkunft = message.origin.getIdentifier(),
        content = message.body,
        contentType = message.bodyType,
        isResponse = message.answered,
        isArchiv = message.archived,
        isBestaetigt = message.confirmed,
        isBestaetigungBenoetigt = message.confirmationRequired,
        isDocument = message.document,
        isRead = message.read,
        isInbox = message.inbox,
        isOutbox = message.outbox,
        nachrichtID = Guid.parse(message.messageId),
        owner = message.owner,
        sender = message.sender,
        senderEmail = message.senderMail,
        status = message.status,
        statusText = message.statusText,
        priority = message.importance,
        restore = message.restore,
        isContentHtml = message.isHtml,
        categoryId = message.categoryId,
        attachments = message.attachments?.map { AttachmentMapper.toEntity(it) }?.let { attachments ->
            // an empty attachment list is sent as null
            attachments.ifEmpty { null }
        }
    )

    /**
     * Turns a fetched entity into the app model. Every nullable Boolean falls back to false, so a
     * missing isRead reads as unread. The GUID becomes its string form, the reverse of Guid.parse
     * in the other mappers, and herkunft goes back through Origin.fromIdentifier. Attachments
     * always start as an empty mutable list, whatever hasAnhang says. The two bare null arguments
     * are positional and fill the constructor parameters that sit between restore and origin.
     */
    fun toMailboxMessage(messageEntity: MessageEntity): MailboxMessage = MailboxMessage(
        subject = messageEntity.subject,
        cc = messageEntity.cc,
        recieverName = messageEntity.empfaenger,
        recieverMail = messageEntity.empfaengerEmail,
        recievedDate = messageEntity.empfangenAm,
        sentDate = messageEntity.gesendetAm,
        hasAttachment = messageEntity.hasAnhang ?: false,
        attachments = mutableListOf(),
        body = messageEntity.content,
        bodyType = messageEntity.contentType,
        answered = messageEntity.isResponse ?: false,
        archived = messageEntity.isArchiv ?: false,
        confirmed = messageEntity.isBestaetigt ?: false,
        confirmationRequired = messageEntity.isBestaetigungBenoetigt ?: false,
        document = messageEntity.isDocument ?: false,
        read = messageEntity.isRead ?: false,
        inbox = messageEntity.isInbox ?: false,
        outbox = messageEntity.isOutbox ?: false,
        messageId = messageEntity.nachrichtID.toString(),
        owner = messageEntity.owner,
        sender = messageEntity.sender,
        senderMail = messageEntity.senderEmail,
        status = messageEntity.status,
        statusText = messageEntity.statusText,
        importance = messageEntity.priority,
        restore = messageEntity.restore ?: false,
        null,
        null,
        origin = MailboxMessage.Origin.fromIdentifier(messageEntity.herkunft),
        isHtml = messageEntity.isContentHtml ?: false,
        categoryId = messageEntity.categoryId
    )

    /**
     * Uses the same field mapping as toCreateEntity but builds a full MessageEntity and leaves out
     * attachments. It reverses toMailboxMessage for every field copied there.
     */
    fun toMessageEntity(message: MailboxMessage): MessageEntity = MessageEntity(
        subject = message.subject,
        cc = message.cc,
        empfaenger = message.recieverName,
        empfaengerEmail = message.recieverMail,
        empfangenAm = message.recievedDate,
        gesendetAm = message.sentDate,
        hasAnhang = message.hasAttachment,
        herkunft = message.origin.getIdentifier(),
        content = message.body,
        contentType = message.bodyType,
        isResponse = message.answered,
        isArchiv = message.archived,
        isBestaetigt = message.confirmed,
        isBestaetigungBenoetigt = message.confirmationRequired,
        isDocument = message.document,
        isRead = message.read,
        isInbox = message.inbox,
        isOutbox = message.outbox,
        nachrichtID = Guid.parse(message.messageId),
        owner = message.owner,
        sender = message.sender,
        senderEmail = message.senderMail,
        status = message.status,
        statusText = message.statusText,
        priority = message.importance,
        restore = message.restore,
        isContentHtml = message.isHtml,
        categoryId = message.categoryId
    )

    /**
     * Sends only the read, restore, archived and confirmed flags. Every other field, including the
     * message id, is left out of this entity.
     */
    fun toUpdateEntity(message: MailboxMessage) : UpdateMessageEntity = UpdateMessageEntity(
        isRead = message.read,
        restore = message.restore,
        isArchiv = message.archived,
        isBestaetigt = message.confirmed
    )

}
