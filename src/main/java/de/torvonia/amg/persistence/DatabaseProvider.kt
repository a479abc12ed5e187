/*
 * Gives callers the DAOs by asking DatabaseManager for the database on every property read and
 * blocking until its Single emits. blockingGet rethrows open failures on the calling thread.
 */
package de.torvonia.amg.persistence

import de.torvonia.amg.persistence.mailbox.AttachmentDao
import de.torvonia.amg.persistence.mailbox.MailboxDao
import de.torvonia.amg.persistence.mailbox.MessageDraftDao
import org.koin.java.KoinJavaComponent.getKoin

class DatabaseProvider {

    /**
     * Resolved from Koin on first use, so a DatabaseManager must be registered before any property
     * is read.
     */
    private val manager: DatabaseManager by lazy { getKoin().get<DatabaseManager>() }

    val isOpen: Boolean
        get() = manager.isOpen()
    val mailboxDao: AttachmentDao
        get() = manager.createOrOpen().blockingGet().mailboxDao()

    val attachmentDao: MailboxDao
        get() = manager.createOrOpen().blockingGet().mailboxMessageDao()

    val fileDao: MessageDraftDao
        get() = manager.createOrOpen().blockingGet().fileDao()

}
