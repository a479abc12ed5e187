package de.torvonia.amg.mailbox

import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A stored message keeps its receiver and the box it came from, so a restored archive message
 * shows up again in the inbox or the outbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailboxRepositoryMappingTest {

    private val repository = MailboxRepository(DatabaseProvider(), SchedulerProvider.create())

    @Test
    fun receiverAndOriginSurviveTheDatabaseRow() {
        val sent = MailboxMessage(
            messageId = "m1", owner = "user", recieverName = "Kasse", recieverMail = "post@kasse.example",
            archived = true, restore = true, origin = MailboxMessage.Origin.OUTBOX
        )

        val row = repository.toEntity(sent)

        assertEquals("O", row.origin)
        assertEquals("Kasse", row.recieverName)
        assertEquals("post@kasse.example", row.recieverMail)
        assertEquals(MailboxMessage.Origin.INBOX, MailboxMessage.Origin.fromIdentifier(repository.toEntity(sent.copy(origin = MailboxMessage.Origin.INBOX)).origin))
    }
}
