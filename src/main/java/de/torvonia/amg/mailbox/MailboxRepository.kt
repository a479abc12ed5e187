/*
 * Keeps a local database copy of mailbox messages in step with lists passed in from outside, and
 * reads it back as MailboxMessage objects. Writes go through attachmentDao as Completables.
 * saveMessages updates stored rows, inserts new ones and prunes one mailbox, while updateMessages
 * only rewrites rows that already exist. Reads return LiveData, Observable or Single, and each
 * first checks databaseProvider.isOpen. A closed database gives null, an empty stream or a Single
 * that never ends. toEntity and toMailboxMessage translate between the two models, and
 * mergeMessagesIntoEntities copies fresh values onto stored rows.
 */
package de.torvonia.amg.mailbox

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.persistence.mailbox.MessageEntity
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport

/**
 * Implements the MessageStore contract of MessageRepository. schedulerProvider is used only to
 * move saveMessages and updateMessages onto the io scheduler.
 */
class MailboxRepository(private val databaseProvider: DatabaseProvider,
                        private val schedulerProvider: SchedulerProvider)
    : MessageRepository.MessageStore {

    /**
     * Clearing goes through deleteTemp alone, so it pairs with save, which flags every message it
     * writes as temporary.
     */
    override fun clear(): Completable
            = databaseProvider.attachmentDao.deleteTemp()

    /**
     * Syncs one mailbox with a fresh list. Stored rows are overwritten, missing ones are inserted,
     * and the mailbox is then pruned to the given ids. The whole chain is subscribed on the io
     * scheduler.
     */
    override fun saveMessages(messagesToSave: List<MailboxMessage>, mailboxType: MessageRepository.MailboxType): Completable {
        // With an empty list nothing runs, so no pruning happens either and the stored mailbox
        // keeps its old rows.
        if (messagesToSave.isEmpty()) return Completable.complete()
        // Example: for ids A, B and C where only A and C are stored, getByIds yields A and C,
        // which are merged and updated. The filter then leaves B, which is converted with toEntity
        // and inserted. For the Inbox type, deleteInboxExcept then removes any other inbox row
        // such as D.
        val messageIds = messagesToSave.asSequence().map { it.messageId }.toList()
        // Updates the messages already stored, then inserts those not found in the database
        val operation = databaseProvider.attachmentDao.getByIds(messageIds = messageIds)
                .map { messagesToUpdate -> mergeMessagesIntoEntities(entitiesToUpdate = messagesToUpdate, messages = messagesToSave) }
                .flatMap { messagesToUpdate -> databaseProvider.attachmentDao.updateAll(messagesToUpdate = messagesToUpdate).andThen(Single.just(messagesToUpdate)) }
                .map { messagesToUpdate -> messagesToSave.filter { newMessage -> messagesToUpdate.none { dbMessage -> dbMessage.messageId == newMessage.messageId } } }
                .flatMapCompletable { messagesToInsert ->  databaseProvider.attachmentDao.insertAll(messagesToInsert = messagesToInsert.map { toEntity(it) })}

        // Pruning runs only after update and insert finish, through andThen. Any MailboxType other
        // than these three skips deletion and keeps all stored rows.
        val deleteOperation = when(mailboxType) {
            MessageRepository.MailboxType.Inbox -> databaseProvider.attachmentDao.deleteInboxExcept(messageIds)
            MessageRepository.MailboxType.Outbox -> databaseProvider.attachmentDao.deleteOutboxExcept(messageIds)
            MessageRepository.MailboxType.Archive -> databaseProvider.attachmentDao.deleteArchivedExcept(messageIds)
            else -> Completable.complete()
        }

        return operation
                .andThen(deleteOperation)
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * Only rows already stored are rewritten. A message whose id getByIds does not return is not
     * inserted. An empty list completes at once without touching the DAO, and either way the
     * Completable is subscribed on the io scheduler.
     */
    override fun updateMessages(messages: List<MailboxMessage>): Completable {
        val operation = if (messages.isEmpty()) {
            Completable.complete()
        } else {
            databaseProvider.attachmentDao.getByIds(messages.map { it.messageId })
                    .map { messagesToUpdate ->
                        mergeMessagesIntoEntities(entitiesToUpdate = messagesToUpdate, messages = messages)
                    }
                    .flatMapCompletable {
                        databaseProvider.attachmentDao.updateAll(it)
                    }
        }

        return operation.subscribeOn(schedulerProvider.io())
    }

    /**
     * The passed message itself is not changed. A copy with isTemporary set to true is converted
     * and inserted. No scheduler is applied here, so the insert runs wherever the caller
     * subscribes.
     */
    override fun save(message: MailboxMessage): Completable {
        // This is always stored as temporary, so clear removes it later.
        return databaseProvider.attachmentDao.insertAll(listOf(toEntity(message.copy(isTemporary = true))))
    }

    /**
     * Deletion is by messageId only, and an empty list skips the DAO call.
     */
    override fun deleteMessages(messagesToDelete: List<MailboxMessage>): Completable {
        return if (messagesToDelete.isEmpty()) {
            Completable.complete()
        } else {
            databaseProvider.attachmentDao.deleteByIds(messagesToDelete.map { it.messageId })
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    override fun getInbox(): LiveData<List<MailboxMessage>>? {
        // A closed database gives null instead of LiveData, so callers must handle a missing
        // source. When the database is open, each emitted entity list is mapped to MailboxMessage
        // objects with toMailboxMessage.
        if (!databaseProvider.isOpen) return null

        return databaseProvider.attachmentDao.getInboxMessages().map { messages ->
            messages.map { it.toMailboxMessage() }
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    override fun getMessagesForMailbox(): LiveData<List<MailboxMessage>>? {
        // Reads the outbox rows through getOutboxMessages, with the same null result when the
        // database is closed.
        if (!databaseProvider.isOpen) return null

        return databaseProvider.attachmentDao.getOutboxMessages().map { messages ->
            messages.map { it.toMailboxMessage() }
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    override fun getAllMessages(): LiveData<List<MailboxMessage>>? {
        // Returns only archived rows through getArchivedMessages, mapped the same way, and null
        // when the database is closed.
        if (!databaseProvider.isOpen) return null

        return databaseProvider.attachmentDao.getArchivedMessages().map { messages ->
            messages.map { it.toMailboxMessage() }
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    override fun getMessageCount(): Observable<Int> {
        // isOpen is checked when a subscriber subscribes, not when this method is called, because
        // the check runs inside fromCallable.
        val loadMessageCount: Observable<Int> = Observable.fromCallable { databaseProvider.isOpen }
                .flatMap { isExistingAndOpen -> when(isExistingAndOpen) {
                    true -> databaseProvider.attachmentDao.countUnread()
                    // A closed database gives a stream that completes without emitting any count,
                    // rather than a zero.
                    false -> Observable.empty()
                } }

        return loadMessageCount
    }

    /**
     * The open check also runs at subscription. When the database is open, the stored entity for
     * messageId is mapped with toMailboxMessage.
     */
    override fun getMessage(messageId: String): Single<MailboxMessage>
            = Single.fromCallable { databaseProvider.isOpen }
            .flatMap { isExistingAndOpen -> when(isExistingAndOpen) {
                true -> databaseProvider.attachmentDao.getById(messageId).map { entity -> entity.toMailboxMessage() }
                // When the database is closed, the Single never emits a value or an error, so a
                // subscriber waits until it disposes.
                false -> Single.never<MailboxMessage>()
            } }

    /**
     * Copies every field one to one except origin, which the entity holds as an identifier that
     * Origin.fromIdentifier turns back into an Origin.
     */
    private fun MessageEntity.toMailboxMessage(): MailboxMessage
        = MailboxMessage(
                subject = subject,
                cc = cc,
                recieverName = recieverName,
                recieverMail = recieverMail,
                recievedDate = recievedDate,
                sentDate = sentDate,
                hasAttachment = hasAttachment,
                body = body,
                bodyType = bodyType,
                answered = answered,
                archived = archived,
                confirmed = confirmed,
                confirmationRequired = confirmationRequired,
                document = document,
                read = read,
                inbox = inbox,
                outbox = outbox,
                messageId = messageId,
                owner = owner,
                sender = sender,
                senderMail = senderMail,
                status = status,
                statusText = statusText,
                importance = importance,
                restore = restore,
                resourcePath = resourcePath,
                editResourcePath = editResourcePath,
                origin = MailboxMessage.Origin.fromIdentifier(this.origin),
                isHtml = isHtml,
                isTemporary = isTemporary,
                categoryId = categoryId)

    /**
     * This is the inverse of toMailboxMessage.
     */
    @VisibleForTesting
    fun toEntity(mailboxMessage: MailboxMessage): MessageEntity = with(mailboxMessage) { MessageEntity(
            subject = subject,
            cc = cc,
            recieverName = recieverName,
            recieverMail = recieverMail,
            recievedDate = recievedDate,
            sentDate = sentDate,
            hasAttachment = hasAttachment,
            body = body,
            bodyType = bodyType,
            answered = answered,
            archived = archived,
            confirmed = confirmed,
            confirmationRequired = confirmationRequired,
            document = document,
            read = read,
            inbox = inbox,
            outbox = outbox,
            messageId = messageId,
            owner = owner,
            sender = sender,
            senderMail = senderMail,
            status = status,
            statusText = statusText,
            importance = importance,
            restore = restore,
            resourcePath = resourcePath,
            editResourcePath = editResourcePath,
            origin = origin.getIdentifier(),
            isHtml = isHtml,
            isTemporary = isTemporary,
            categoryId = categoryId
            ) }

    /**
     * Each entity is changed in place and returned as a copy that takes the message's category.
     * The lookup with first relies on every entity coming from getByIds over these same ids. An
     * entity with no matching message would throw NoSuchElementException. If ids repeat, the
     * first matching message wins.
     */
    private fun mergeMessagesIntoEntities(entitiesToUpdate: List<MessageEntity>, messages: List<MailboxMessage>): List<MessageEntity>
            = entitiesToUpdate
            .map { entity ->
                val newMessage =  messages.first { it.messageId == entity.messageId }
                entity.subject = newMessage.subject
                entity.cc = newMessage.cc
                entity.recieverName = newMessage.recieverName
                entity.recieverMail = newMessage.recieverMail
                entity.recievedDate = newMessage.recievedDate
                entity.sentDate = newMessage.sentDate
                entity.hasAttachment = newMessage.hasAttachment
                entity.body = newMessage.body
                entity.bodyType = newMessage.bodyType
                entity.answered = newMessage.answered
                entity.archived = newMessage.archived
                entity.confirmed = newMessage.confirmed
                entity.confirmationRequired = newMessage.confirmationRequired
                entity.document = newMessage.document
                entity.read = newMessage.read
                entity.inbox = newMessage.inbox
                entity.outbox = newMessage.outbox
                // messageId is reassigned to the value it already has, since the message was
                // picked by matching this id.
                entity.messageId = newMessage.messageId
                entity.owner = newMessage.owner
                entity.sender = newMessage.sender
                entity.senderMail = newMessage.senderMail
                entity.status = newMessage.status
                entity.statusText = newMessage.statusText
                entity.importance = newMessage.importance
                entity.restore = newMessage.restore
                entity.resourcePath = newMessage.resourcePath
                entity.editResourcePath = newMessage.editResourcePath
                // The entity stores the origin's identifier, and toMailboxMessage maps it back
                // through Origin.fromIdentifier.
                entity.origin = newMessage.origin.getIdentifier()
                entity.isHtml = newMessage.isHtml
                // The incoming flag replaces the stored one. A row written as temporary by save
                // stops being flagged temporary if saveMessages or updateMessages later passes the
                // same id with isTemporary false.
                entity.isTemporary = newMessage.isTemporary
                // categoryId is left out of the in-place writes above, so the list handed to
                // updateAll holds these copies, not the entity objects that getByIds returned.
                return@map entity.copy(categoryId = newMessage.categoryId)
            }
            .toList()
}
