/*
 * Checks the message mapper in both directions: from the backend's message entity to the mailbox
 * message, and from a mailbox message to the entity sent back as an update.
 */
package mailbox.mapping

import app.common.guid.Guid
import de.torvonia.amg.odata.model.messages.MessageEntity
import de.torvonia.amg.odatamodel.model.MailboxMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MailboxMessageMapperTest {

    private val id = "0f8fad5b-d9cb-469f-a165-70867728950e"

    /**
     * Only subject, content, origin, id and owner are set. Every flag is null, and the first test
     * expects each of them to read as false.
     */
    private fun entity(origin: String?) = MessageEntity(
        subject = "Betreff", cc = null, empfaenger = null, empfaengerEmail = null, empfangenAm = null,
        gesendetAm = null, hasAnhang = null, herkunft = origin, content = "Text", contentType = null,
        isResponse = null, isArchiv = null, isBestaetigt = null, isBestaetigungBenoetigt = null,
        isDocument = null, isRead = null, isInbox = null, isOutbox = null, nachrichtID = Guid.parse(id),
        owner = "AMG", sender = null, senderEmail = null, status = null, statusText = null, priority = null,
        restore = null, isContentHtml = null, categoryId = null
    )

    @Test
    fun missingFlagsOfAMessageReadAsFalseAndOriginIsRebuilt() {
        // Origin "o" is expected to map to OUTBOX, and an unknown origin such as "x" to UNSET.
        val message = MailboxMessageMapper.toMailboxMessage(entity("o"))

        assertEquals(id, message.messageId)
        assertEquals(MailboxMessage.Origin.OUTBOX, message.origin)
        assertFalse(message.read || message.archived || message.confirmed || message.hasAttachment || message.inbox)
        assertEquals(MailboxMessage.Origin.UNSET, MailboxMessageMapper.toMailboxMessage(entity("x")).origin)
    }

    @Test
    fun updateCarriesOnlyTheStatusFlags() {
        // restore is false while the other flags are true, so each assertion shows that field's
        // own value rather than a shared default.
        val update = MailboxMessageMapper.toUpdateEntity(
            MailboxMessage(messageId = id, owner = "AMG", read = true, archived = true, restore = false, confirmed = true)
        )

        assertEquals(true, update.isRead)
        assertEquals(true, update.isArchiv)
        assertEquals(false, update.restore)
        assertEquals(true, update.isBestaetigt)
    }
}
