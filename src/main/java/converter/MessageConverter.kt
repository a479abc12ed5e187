package converter

import app.attachments.AttachmentMapper
import app.common.guid.Guid
import de.torvonia.amg.odata.model.messages.CreateMessageEntity
import de.torvonia.amg.odata.model.messages.MessageEntity
import de.torvonia.amg.odata.model.messages.UpdateMessageEntity
import de.torvonia.amg.odatamodel.model.MailboxMessage

/**
 * Converts mailbox messages between the app's model and the OData message entities that
 * MessageRepository sends and receives. Absent flags of an entity count as false.
 */
object MessageConverter {

    fun toMailboxMessage(entity: MessageEntity): MailboxMessage = MailboxMessage(
        subject = entity.subject,
        cc = entity.cc,
        recieverName = entity.empfaenger,
        recieverMail = entity.empfaengerEmail,
        recievedDate = entity.empfangenAm,
        sentDate = entity.gesendetAm,
        hasAttachment = entity.hasAnhang ?: false,
        body = entity.content,
        bodyType = entity.contentType,
        answered = entity.isResponse ?: false,
        archived = entity.isArchiv ?: false,
        confirmed = entity.isBestaetigt ?: false,
        confirmationRequired = entity.isBestaetigungBenoetigt ?: false,
        document = entity.isDocument ?: false,
        read = entity.isRead ?: false,
        inbox = entity.isInbox ?: false,
        outbox = entity.isOutbox ?: false,
        messageId = entity.nachrichtID.toString(),
        owner = entity.owner,
        sender = entity.sender,
        senderMail = entity.senderEmail,
        status = entity.status,
        statusText = entity.statusText,
        importance = entity.priority,
        restore = entity.restore ?: false,
        origin = MailboxMessage.Origin.fromIdentifier(entity.herkunft),
        isHtml = entity.isContentHtml ?: false,
        categoryId = entity.categoryId,
    )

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
        attachments = message.attachments?.map { AttachmentMapper.toEntity(it) },
    )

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
        categoryId = message.categoryId,
    )

    fun toUpdateEntity(message: MailboxMessage): UpdateMessageEntity = UpdateMessageEntity(
        isRead = message.read,
        restore = message.restore,
        isArchiv = message.archived,
        isBestaetigt = message.confirmed,
    )
}
