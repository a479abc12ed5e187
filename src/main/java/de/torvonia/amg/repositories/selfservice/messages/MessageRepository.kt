/*
 * Keeps a local message store in step with a remote self-service mailbox reached through
 * selfServiceApi. Load calls fetch the inbox, outbox, archive or the allowed upload file types,
 * map the OData entities to models and write them to MessageStore or to an in-memory field. Delete
 * and read-status changes are applied locally first, then sent to the service one message at a
 * time; messages whose remote call fails are written back locally and reported together in one
 * ExpectedDataException. Attachments are fetched on demand and stored through AttachmentStore.
 * Sending a message creates it remotely, reloads its attachments and then saves a local outbox
 * copy.
 */
package de.torvonia.amg.repositories.selfservice.messages

import androidx.lifecycle.LiveData
import mailbox.mapping.MailboxMessageMapper
import de.torvonia.amg.odata.model.ValidFileTypeEntity
import de.torvonia.amg.odata.model.attachments.AttachmentEntity
import de.torvonia.amg.odata.model.messages.MessageEntity
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.ValidFileType
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.core.ext.flatMapCompletableThenSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import kotlinx.coroutines.rx2.await
import app.attachments.AttachmentMapper
import timber.log.Timber
import app.credentials.Username
import java.time.ZonedDateTime

class MessageRepository(
    private val messageStore: MessageStore,
    private val attachmentsStore: AttachmentStore) : BaseRepository<List<MailboxMessage>, List<MessageEntity>>()
{
    companion object {
        /**
         * OData query options; the dollar sign is escaped so Kotlin does not read it as a string
         * template. The sort key is sent in descending order, so the service returns the newest
         * messages first.
         */
        private val sortParams = hashMapOf("\$orderby" to "gesendetAm desc")
        /**
         * Restricts the attachment query to the listed fields, used only by
         * loadAllAttachmentsWithContent.
         */
        private val selectParams =
            hashMapOf("\$select" to "anhangID,name,typ,groesse,mimeTyp,nachrichtID,owner,contentHTML")
    }

    /**
     * Each field holds the shared in-flight load for one mailbox, so overlapping callers subscribe
     * to one request; it is reset to null when that request ends, so the next call fetches again.
     */
    private var inboxCache: Completable? = null
    private var outboxCache: Completable? = null
    private var archiveCache: Completable? = null

    private var validFileTypesCache: Completable? = null

    /**
     * Filled only by loadValidFileTypes; empty until that has completed and again after
     * clearCache.
     */
    private var validFileTypes: List<ValidFileType> = ArrayList()

    /**
     * Only the file-type list is reset here; the in-flight load fields are left as they are.
     */
    override fun clearCache() {
        validFileTypes = ArrayList()
        super.clearCache()
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun deleteMessages(messages: List<MailboxMessage>): Completable {
        // Filled by FailedDeleteCollector while the remote deletes run. The later andThen steps
        // are subscribed only after every per-message delete has finished, so by then the list
        // holds every message the service refused.
        val failed = ArrayList<MailboxMessage>()

        // Messages are removed from the local store before any remote call. For three messages
        // where the second fails remotely, all three leave the store, the second is saved back
        // with MailboxType.Default, and the Completable ends with an error naming its subject.
        return messageStore.deleteMessages(messages)
            .andThen(Observable.fromIterable(messages))
            .flatMapCompletable { message ->
                Completable.fromObservable(
                    selfServiceApi.get()
                        .deleteMessage(message.owner, message.messageId)
                        .toObservable<Void>()
                        .mapObservableErrors()
                        .guardObservable())
                    .doOnComplete    { Timber.w(null as Throwable?, "Successfully deleted message: ${message.subject}") }
                    .doOnError(DeleteErrorLogger(message))
                    .onErrorComplete(FailedDeleteCollector(failed, message))
            }
            // messages that could not be deleted remotely are stored again
            .andThen(messageStore.saveMessages(failed))
            .andThen(Completable.fromAction {
                // Reports the failed messages only after they have been restored locally, so the
                // error does not skip the re-save.
                if (failed.isNotEmpty()) {
                    throw ExpectedDataException("Failed to delete messages: ${failed.map { it.subject }}")
                }
            })
            .subscribeOn(schedulers.io())
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun loadInbox(username: Username): Completable {
        // The pipeline is built once and wrapped in cache(), so later callers share its single
        // result until doFinally clears the field.
        if (inboxCache == null) {
            inboxCache = selfServiceApi.get().getMessages(username.asString(), "inbox", sortParams)
                .mapSingleErrors()
                .observeOn(schedulers.io())
                .flatMap { mapResponse(it) }
                .flatMapCompletable { messageStore.saveMessages(it, MailboxType.Inbox) }
                .onErrorResumeNext(InboxErrorMapper)
                .doFinally { inboxCache = null }
                .cache()
        }
        // A mutable property cannot be smart-cast, so requireNotNull gives the non-null return
        // type.
        return requireNotNull(inboxCache)
    }

    /**
     * Unlike the inbox and archive loads, this one calls messageStore.clear() before saving, and
     * it maps errors through toObservable and guardObservable instead of mapSingleErrors.
     */
    fun loadOutbox(username: Username): Completable {
        // Same shared, self-resetting cache pattern as loadInbox.
        if (outboxCache == null) {
            outboxCache = selfServiceApi.get().getMessages(username.asString(), "outbox", sortParams)
                .toObservable()
                .guardObservable()
                .observeOn(schedulers.io())
                .flatMapSingle { mapResponse(it) }
                .flatMapCompletable { messageStore.clear().andThen(messageStore.saveMessages(it, MailboxType.Outbox))}
                .onErrorResumeNext(OutboxErrorMapper)
                .doFinally { outboxCache = null }
                .cache()
        }
        // requireNotNull is needed because the var field cannot be smart-cast.
        return requireNotNull(outboxCache)
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun loadArchive(username: Username): Completable {
        // Same shared, self-resetting cache pattern as loadInbox; the messages are saved tagged as
        // Archive without clearing the store first.
        if (archiveCache == null) {
            archiveCache = selfServiceApi.get().getMessages(username.asString(), "archiv", sortParams)
                .toObservable()
                .guardObservable()
                .observeOn(schedulers.io())
                .flatMapSingle { mapResponse(it) }
                .flatMapCompletable { messageStore.saveMessages(it, MailboxType.Archive) }
                .onErrorResumeNext(ArchiveFetchErrorMapper)
                .doFinally { archiveCache = null }
                .cache()
        }
        // requireNotNull is needed because the var field cannot be smart-cast.
        return requireNotNull(archiveCache)
    }

    /**
     * The argument is an OData filter expression that selects the file types for one process. The
     * result is kept in validFileTypes rather than in a store.
     */
    fun loadValidFileTypes(): Completable {
        if (validFileTypesCache == null) {
            validFileTypesCache = selfServiceApi.get()
                .getValidFileTypes("prozess eq'POSTKORB_UPLOAD'")
                .toObservable()
                .guardObservable()
                .observeOn(schedulers.io())
                .map { mapValidFileTypes(it) }
                .flatMapCompletable { validFileTypes = it; Completable.complete() }
                .onErrorResumeNext(ValidFileTypesFetchErrorMapper)
                .doFinally { validFileTypesCache = null }
                .cache()
        }
        // requireNotNull is needed because the var field cannot be smart-cast.
        return requireNotNull(validFileTypesCache)
    }

    /**
     * Returns whatever the last completed loadValidFileTypes stored; callers should run that load
     * first.
     */
    fun getValidFileTypes(): List<ValidFileType> = validFileTypes

    /**
     * Fetches the message's attachments, maps them to models and has ArchiveAttachmentsSaver write
     * them through addAttachments, whose default clears existing entries. Any error becomes an
     * ExpectedDataException without its cause. firstOrError takes the first response, or fails
     * with NoSuchElementException if none arrives.
     */
    fun loadAllAttachmentsWithContent(message: MailboxMessage): Single<List<Attachment>> =
        selfServiceApi.get()
            .getMessageAttachments(message.messageId, message.owner, selectParams)
            .toObservable()
            .mapObservableErrors()
            .guardObservable()
            .observeOn(schedulers.io())
            .flatMapSingle { response ->
                Single.fromCallable { response.toAttachmentList() }
                    .flatMapCompletableThenSingle(ArchiveAttachmentsSaver(this))
            }
            .onErrorResumeNext(Observable.error(ExpectedDataException()))
            .firstOrError()

    /**
     * Fetches one attachment by id and emits what attachmentsStore.get returns for the mapped
     * model, not the mapped model itself. Errors are replaced by ExpectedDataException.
     */
    fun loadAttachmentWithContent(attachmentId: String): Single<Attachment> {
        return selfServiceApi.get()
            .getAttachment(attachmentId)
            .toObservable()
            .mapObservableErrors()
            .guardObservable()
            .observeOn(schedulers.io())
            .flatMapSingle {
                // The stored lookup result replaces the freshly mapped value as the stream's
                // element.
                attachmentsStore.get(it.toAttachment())
            }
            .onErrorResumeNext(Observable.error(ExpectedDataException()))
            .firstOrError()
    }

    /**
     * Requests an attachment under the message's id and returns the mapped model without writing
     * it to any store.
     */
    fun loadMessage(message: MailboxMessage): Single<Attachment> =
        selfServiceApi.get()
            .getAttachment(message.messageId)
            .toObservable()
            .mapObservableErrors()
            .guardObservable()
            .observeOn(schedulers.io())
            .map { response -> response.toAttachment() }
            .onErrorResumeNext(Observable.error(ExpectedDataException()))
            .firstOrError()

    /**
     * Creates the message remotely, maps the returned entity and reloads its attachments, which
     * stores them locally. It then saves a copy of the caller's message marked read and outbox,
     * stamped with the current time and carrying the id and attachments the service returned.
     * Errors are logged by AddMessageErrorLogger and still passed on to the subscriber.
     */
    @SchedulerSupport(SchedulerSupport.IO)
    fun addMessage(message: MailboxMessage): Completable =
        selfServiceApi.get()
            .createMessage(MailboxMessageMapper.toCreateEntity(message))
            .mapSingleErrors()
            .mapSingleErrors()
            .map(MessageEntityToMailboxMessage)
            .flatMap { sentMessage ->
                loadAllAttachmentsWithContent(sentMessage).map(SentAttachmentsMerger(sentMessage))
            }
            .flatMapCompletable {
                // the local message is stored with the id and attachments returned by the service
                messageStore.save(message.copy(
                    sentDate = ZonedDateTime.now(),
                    attachments = it.attachments,
                    read = true,
                    outbox = true,
                    messageId = it.messageId))
            }
            .subscribeOn(schedulers.io())
            .doOnError(AddMessageErrorLogger)

    /**
     * Suspending variant of updateMessagesRead: the same local-first order, but remote saves run
     * one after another. Each failure is caught per message, so one failure does not stop the
     * rest.
     */
    suspend fun updateMessageReadStatus(messages: List<MailboxMessage>) {
        val failed = mutableListOf<MailboxMessage>()
        // Local state is changed before any remote call, so the UI sees the new read status at
        // once.
        messageStore.updateMessages(messages).await()
        messages.forEach { message ->
            try {
                selfServiceApi.get()
                    .saveMessageUpdate(
                        MailboxMessageMapper.toUpdateEntity(message),
                        message.owner,
                        message.messageId).await()
                Timber.w(null as Throwable?, "Successfully updated message: ${message.subject}")
            } catch (exception: Throwable) {
                Timber.e(exception, "Error updating message: ${message.subject}")
                failed.add(message)
            }
        }
        // Failed messages are passed to the local store again before the error is thrown, so this
        // step runs even when some updates failed.
        messageStore.updateMessages(failed).await()
        if (failed.isNotEmpty()) throw ExpectedDataException("Failed to update messages: ${failed.map { it.subject }}")
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun updateMessagesRead(messages: List<MailboxMessage>): Completable {
        // Shared with FailedUpdateCollector. It is read only after every per-message update has
        // finished, because the later andThen steps start after flatMapCompletable completes.
        val failed = mutableListOf<MailboxMessage>()

        // Each message is paired with its entity by MailboxMessageEntityMapper so the logs can
        // still name it. An exception while building an entity is not covered by the per-message
        // onErrorComplete and ends the whole stream.
        return messageStore.updateMessages(messages)
            .andThen(Observable.fromIterable(messages))
            .flatMapSingle(MailboxMessageEntityMapper)
            .flatMapCompletable { (message, messageEntity) ->
                Completable.fromObservable(
                    selfServiceApi.get()
                        .updateMessage(messageEntity)
                        .toObservable<Void>()
                        .mapObservableErrors()
                        .guardObservable())
                    .doOnComplete    { Timber.w(null as Throwable?, "Successfully updated message: ${message.subject}") }
                    .doOnError(UpdateErrorLogger(message))
                    .onErrorComplete(FailedUpdateCollector(failed, message))
            }
            .andThen(messageStore.updateMessages(failed))
            .andThen(Completable.fromAction {
                // Thrown after the failed messages have been written back, so the caller gets both
                // the local rollback and the list of subjects.
                if (failed.isNotEmpty()) {
                    throw ExpectedDataException("Failed to update messages: ${failed.map { it.subject }}")
                }
            })
            .subscribeOn(schedulers.io())
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Utility
    // -----------------------------------------------------------------------------------------------------------------

    private fun mapValidFileTypes(response: List<ValidFileTypeEntity>): List<ValidFileType> =
        response.map { ValidFileType(it.process, it.typeId, it.mimeType, it.fileExtension) }
            .toMutableList()

    /**
     * Maps synchronously and wraps the list in an already-completed Single; an empty response
     * gives an empty list.
     */
    override fun mapResponse(response: List<MessageEntity>): Single<List<MailboxMessage>> =
        Single.just(response.map { MessageEntityToMailboxMessage(it) })

    /**
     * Maps each entity with AttachmentMapper, keeping the response order.
     */
    private fun List<AttachmentEntity>.toAttachmentList(): List<Attachment> =
        map { AttachmentMapper.toModel(it) }

    /**
     * Converts a single attachment entity with the same mapper as toAttachmentList.
     */
    private fun AttachmentEntity.toAttachment(): Attachment = AttachmentMapper.toModel(this)

    // -----------------------------------------------------------------------------------------------------------------
    // Supporting classes
    // -----------------------------------------------------------------------------------------------------------------

    sealed class MailboxType {
        // Tag passed to saveMessages to say which mailbox a batch came from; Default is used when
        // no tag is given, as when failed deletes are saved back.
        object Archive: MailboxType()
        object Inbox: MailboxType()
        object Outbox: MailboxType()
        object Default: MailboxType()
    }

    /**
     * Local attachment persistence. All members except addAttachment are abstract and implemented
     * elsewhere.
     */
    interface AttachmentStore {
        /**
         * Passes false so adding one attachment keeps the existing entries, whereas addAttachments
         * clears them by default.
         */
        fun addAttachment(attachment: Attachment): Completable =
            addAttachments(listOf(attachment), false)
        fun addAttachments(attachments: List<Attachment>, deleteAllExistingEntries: Boolean = true): Completable
        fun clear(): Completable
        fun deleteAll(): Completable
        fun deleteAttachment(attachmentId: String): Completable
        fun get(attachment: Attachment): Single<Attachment>
        fun get(messageId: String): Single<List<Attachment>>
        fun getAll(): Single<List<Attachment>>
    }

    /**
     * Used both for failed batch updates and deletes, with a message listing subjects, and, with
     * the default message, as a replacement for errors from attachment loads.
     */
    class ExpectedDataException(override val message: String = "AokService did not return expected data") : RepositoryException(message)

    /**
     * Local message persistence. Every call except getMessageCount returns a deferred Completable,
     * Single or nullable LiveData, so nothing happens until it is subscribed or observed.
     */
    interface MessageStore {
        fun deleteMessages(messagesToDelete: List<MailboxMessage>): Completable

        fun getMessageCount(): Observable<Int>

        fun clear(): Completable

        fun getMessage(messageId: String): Single<MailboxMessage>

        /**
         * When no tag is given, the messages are saved as MailboxType.Default.
         */
        fun saveMessages(messagesToSave: List<MailboxMessage>, mailboxType: MailboxType = MailboxType.Default): Completable

        fun getAllMessages(): LiveData<List<MailboxMessage>>?

        fun save(message: MailboxMessage): Completable

        fun getInbox(): LiveData<List<MailboxMessage>>?

        fun updateMessages(messages: List<MailboxMessage>): Completable

        fun getMessagesForMailbox(): LiveData<List<MailboxMessage>>?
    }

    /**
     * Wraps the entity mapping in fromCallable so a mapping exception is emitted as an error of
     * that element.
     */
    private object MailboxMessageEntityMapper : (MailboxMessage) -> Single<Pair<MailboxMessage, MessageEntity>> {
        override fun invoke(message: MailboxMessage): Single<Pair<MailboxMessage, MessageEntity>> {
            return Single.fromCallable { Pair(message, MailboxMessageMapper.toMessageEntity(message)) }
        }
    }

    /**
     * Used as the onErrorComplete predicate: it records the message and returns add's result. For
     * the ArrayList built in deleteMessages that is true, so the error is swallowed and the batch
     * continues.
     */
    private class FailedDeleteCollector(private val failed: MutableList<MailboxMessage>, private val message: MailboxMessage) : (Throwable) -> Boolean {
        override fun invoke(error: Throwable): Boolean {
            return failed.add(message)
        }
    }

    /**
     * Runs in doOnError before the collector swallows the error, so every failure is logged with
     * its message subject.
     */
    private class DeleteErrorLogger(private val message: MailboxMessage) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e(e, "Error deleting message: ${message.subject}")
        }
    }

    /**
     * Same pattern as FailedDeleteCollector for read updates. The list from mutableListOf makes
     * add return true, so the failure completes quietly.
     */
    private class FailedUpdateCollector(private val failed: MutableList<MailboxMessage>, private val message: MailboxMessage) : (Throwable) -> Boolean {
        override fun invoke(error: Throwable): Boolean {
            return failed.add(message)
        }
    }

    /**
     * Logs each failed remote update with the message subject before FailedUpdateCollector
     * swallows the error.
     */
    private class UpdateErrorLogger(private val message: MailboxMessage) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e(e, "Error updating message: ${message.subject}")
        }
    }

    /**
     * Replaces any archive load error with a RepositoryException that keeps the original as its
     * cause.
     */
    private object ArchiveFetchErrorMapper : (Throwable) -> Completable {
        override fun invoke(throwable: Throwable): Completable {
            return Completable.error(
                RepositoryException(
                    "Failed to fetch archive messages.",
                   throwable
                )
            )
        }
    }

    /**
     * Wraps any file-type load error in a RepositoryException, keeping the original as its cause.
     */
    private object ValidFileTypesFetchErrorMapper : (Throwable) -> Completable {
        override fun invoke(throwable: Throwable): Completable {
            return Completable.error(
                RepositoryException(
                    "Failed to fetch archive messages.",
                   throwable
                )
            )
        }
    }

    /**
     * Wraps inbox load errors in a RepositoryException, keeping the original as its cause.
     */
    private object InboxErrorMapper : (Throwable) -> Completable {
        override fun invoke(throwable: Throwable): Completable {
            return Completable.error(
                RepositoryException(
                    "Failed to fetch inbox messages.",
                   throwable
                )
            )
        }
    }

    /**
     * Wraps outbox load errors in a RepositoryException, keeping the original as its cause.
     */
    private object OutboxErrorMapper : (Throwable) -> Completable {
        override fun invoke(throwable: Throwable): Completable {
            return Completable.error(
                RepositoryException(
                    "Failed to fetch outbox messages.",
                   throwable
                )
            )
        }
    }

    /**
     * Takes the repository so it can reach the private attachmentsStore. It relies on
     * addAttachments' default, which removes existing entries before storing the list.
     */
    private class ArchiveAttachmentsSaver(private val repository: MessageRepository) : (List<Attachment>) -> Completable {
        override fun invoke(list: List<Attachment>): Completable {
           return repository.attachmentsStore.addAttachments(list)
        }
    }

    /**
     * Used both as a map function on a Single and, in mapResponse, as a plain function call.
     */
    private object MessageEntityToMailboxMessage : (MessageEntity) -> MailboxMessage {
        override fun invoke(entity: MessageEntity): MailboxMessage {
            return MailboxMessageMapper.toMailboxMessage(entity)
        }
    }

    /**
     * Returns a copy of the message created by the service with its attachments replaced by the
     * list loaded afterwards.
     */
    private class SentAttachmentsMerger(private val sentMessage: MailboxMessage) : (List<Attachment>) -> MailboxMessage {
        override fun invoke(sentAttachments: List<Attachment>): MailboxMessage {
            return sentMessage.copy(attachments = sentAttachments)
        }
    }

    /**
     * Logs only; the error still reaches the subscriber of addMessage.
     */
    private object AddMessageErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e(e, "Error adding message.")
        }
    }
}
