/*
 * Keeps one message draft in four DAO tables (the draft text, the message being answered, its
 * category and its attachments) and rebuilds it when read. Saving first clears all four tables and
 * then inserts each part in a fixed order, so a save replaces whatever was stored before. Reading
 * zips the draft row with the attachment rows, then fetches the answered message and category
 * synchronously inside the zip function. Streams are subscribed on the io scheduler from the
 * SchedulerProvider.
 */
package de.torvonia.amg.mailbox

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.persistence.mailbox.MessageAttachmentEntity
import de.torvonia.amg.persistence.mailbox.MessageCategoryEntity
import de.torvonia.amg.persistence.mailbox.MessageDraftEntity
import de.torvonia.amg.persistence.mailbox.MessageToAnswerEntity
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
class MessageDraftStore(
    private val databaseProvider: DatabaseProvider,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Emits only after both DAO Singles succeed; loadMessage and loadCategory run inside the
     * zipper on the thread that delivers the zipped values, not as separate streams.
     */
    fun observeDraft(): Single<MessageDraft> = databaseProvider.fileDao
        .getDraft()
        .zipWith(databaseProvider.fileDao.getAttachments()) { draft, attachments ->
            assembleDraft(draft, attachments)
        }
        .subscribeOn(schedulerProvider.io())

    /**
     * When the database is closed, this completes without deleting anything, because deleteAll
     * returns early.
     */
    fun removeMessageDraft(): Completable = Completable
        .fromAction(::runDeleteAll)
        .subscribeOn(schedulerProvider.io())

    /**
     * Deletion runs first so the inserts replace rows instead of adding to them. concatArray
     * subscribes to each step only after the previous one completes and stops at the first error,
     * so a failing insert leaves the tables cleared and only partly refilled.
     */
    fun saveMessageDraft(messageDraft: MessageDraft): Completable = removeMessageDraft()
        .andThen(
            Completable.concatArray(
                saveDraft(messageDraft),
                saveAnswer(messageDraft),
                saveCategory(messageDraft),
                saveAttachments(messageDraft)
            )
        )

    private fun deleteAll() {
        // The DAO is never touched while the database is closed.
        if (!databaseProvider.isOpen)
            return
        val dao = databaseProvider.fileDao
        dao.deleteDraft()
        dao.deleteMessageToAnswer()
        dao.deleteDraftCategory()
        dao.deleteAttachments()
    }

    private fun runDeleteAll() {
        this.deleteAll()
    }

    /**
     * The entity list is built when the save chain is assembled, not on subscription. An empty
     * attachment list yields an already completed Completable and no insert.
     */
    private fun saveAttachments(messageDraft: MessageDraft): Completable {
        val attachmentList = messageDraft.attachments
        if (attachmentList.isNotEmpty()) {
            val entityList: MutableList<MessageAttachmentEntity> = ArrayList()
            for (attachment in attachmentList) {
                val owner = attachment.owner
                entityList.add(
                    MessageAttachmentEntity(
                        binContent = attachment.binContent, attachmentId = attachment.attachmentId,
                        fileSize = attachment.fileSize, isBin = attachment.isBin, mimeType = attachment.mimeType,
                        fileName = attachment.fileName, owner = owner, fileType = attachment.fileType,
                        resourcePath = attachment.resourcePath, editResourcePath = attachment.editResourcePath,
                        isHtml = attachment.isHtml
                    )
                )
            }
            // There is no subscribeOn here, so the insert runs on the thread where the preceding
            // step in the concat completed.
            return Completable.fromCallable {
                this.insertAttachments(entityList)
            }
        }
        return Completable.complete()
    }

    private fun insertAttachments(entityList: List<MessageAttachmentEntity>) {
        databaseProvider
            .fileDao
            .insertAttachments(entityList)
    }

    private fun saveCategory(messageDraft: MessageDraft): Completable {
        // A null category skips the insert. Only the empty branch gets subscribeOn; the insert
        // branch runs on the thread of the previous step.
        var completable: Completable? = null
        val category = messageDraft.category
        if (category != null) {
            completable = Completable.fromCallable {
                this.insertCategory(category)
            }
        }
        return completable ?: Completable
            .complete()
            .subscribeOn(schedulerProvider.io())
    }

    private fun insertCategory(category: MessageCategory) {
        databaseProvider
            .fileDao
            .insertDraftCategory(
                MessageCategoryEntity(
                    category.categoryId,
                    category.owner,
                    category.description,
                    category.mail,
                    category.businessCase
                )
            )
    }

    /**
     * Stores only isReply, subject and message; the answered message, category and attachments go
     * to their own tables.
     */
    private fun saveDraft(messageDraft: MessageDraft): Completable = Completable
        .fromCallable { insertDraft(messageDraft) }
        .subscribeOn(schedulerProvider.io())

    private fun insertDraft(messageDraft: MessageDraft) = databaseProvider
        .fileDao
        .insertDraft(
            MessageDraftEntity(
                isReply = messageDraft.isReply,
                subject = messageDraft.subject,
                message = messageDraft.message
            )
        )

    @VisibleForTesting
    fun saveAnswer(messageDraft: MessageDraft): Completable {
        var completable: Completable? = null
        val messageToAnswer = messageDraft.messageToAnswer
        if (messageToAnswer != null) {
            completable = Completable
                .fromCallable { insertAnswerMessage(messageToAnswer) }
        }
        return completable ?: Completable
            .complete()
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * The origin is stored through its identifier and turned back into an Origin by fromIdentifier
     * in loadMessage.
     */
    private fun insertAnswerMessage(messageToAnswer: MailboxMessage) = databaseProvider
        .fileDao
        .insertMessageToAnswer(
            MessageToAnswerEntity(
                messageToAnswer.messageId,
                messageToAnswer.recieverName,
                messageToAnswer.recieverMail,
                messageToAnswer.owner,
                messageToAnswer.sender,
                messageToAnswer.senderMail,
                messageToAnswer.archived,
                messageToAnswer.outbox,
                messageToAnswer.origin.getIdentifier()
            )
        )

    /**
     * Attachment rows are mapped back in the order the DAO returns them. An empty list gives a
     * draft without attachments.
     */
    private fun assembleDraft(
        messageDraftEntity: MessageDraftEntity,
        messageAttachmentEntityList: List<MessageAttachmentEntity>
    ) = MessageDraft(
        messageDraftEntity.isReply,
        loadMessage(),
        loadCategory(),
        messageDraftEntity.subject,
        messageDraftEntity.message,
        messageAttachmentEntityList.asSequence().map {
            // The last argument is null because that field is not persisted with the attachment
            // row.
            Attachment(
                it.binContent,
                it.attachmentId,
                it.fileSize,
                it.isBin,
                it.mimeType,
                it.fileName,
                it.owner,
                it.fileType,
                it.resourcePath,
                it.editResourcePath,
                it.isHtml,
                null
            )
        }.toList()
    )

    // All fields not stored with the answered message keep their defaults
    private fun loadMessage(): MailboxMessage? = databaseProvider.fileDao.getMessageToAnswer()?.let {
        // Returns null when no answered-message row exists, so a draft that isn't a reply reads
        // back with no message.
        MailboxMessage(
            messageId = it.messageId,
            recieverName = it.receiverName,
            recieverMail = it.receiverMail,
            owner = it.owner,
            sender = it.sender,
            senderMail = it.senderMail,
            archived = it.archived,
            outbox = it.outbox,
            origin = MailboxMessage.Origin.fromIdentifier(it.origin)
        )
    }

    /**
     * Returns null when no category row exists, which matches saveCategory skipping the insert for
     * a null category.
     */
    private fun loadCategory(): MessageCategory? = databaseProvider.fileDao.getDraftCategory()?.let {
        MessageCategory(
            it.categoryId,
            it.owner,
            it.description,
            it.mail,
            it.businessCase
        )
    }
}

/*
 * ## Message Draft Store ##
 * Storing and reading of the message draft from the draft database tables.
 *
 */
