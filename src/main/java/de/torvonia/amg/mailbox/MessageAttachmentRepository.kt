/*
 * Stores mail attachments in the local mailbox database through mailboxDao, converting between the
 * Attachment model and AttachmentEntity rows in both directions. Reads map each stored entity to
 * an Attachment and fall back to an empty list on any error. The per-message read,
 * single-attachment update and bulk insert first check databaseProvider.isOpen inside
 * Single.fromCallable, so the check runs when a subscriber arrives rather than when the stream is
 * built. The delete operations pass straight through to the DAO.
 */
package de.torvonia.amg.mailbox

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.persistence.mailbox.AttachmentEntity
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single

class MessageAttachmentRepository(private val databaseProvider: DatabaseProvider,
                                  private val schedulerProvider: SchedulerProvider
): MessageRepository.AttachmentStore {

    override fun deleteAttachment(attachmentId: String): Completable {
        return databaseProvider.mailboxDao.deleteByAttachmentId(attachmentId)
    }

    override fun clear(): Completable {
        // Delegates to deleteOrphans, so it removes only the rows that query selects, unlike
        // deleteAll below, which empties the table.
        return databaseProvider.mailboxDao.deleteOrphans()
    }

    override fun deleteAll(): Completable {
        return databaseProvider.mailboxDao.deleteAll()
    }

    override fun getAll(): Single<List<Attachment>> {
        // Reads the DAO's orphan query rather than every row, and any error is replaced by an
        // empty list; the work is subscribed on the io scheduler.
        return databaseProvider.mailboxDao
            .getOrphans()
            .map { attachmentEntities: List<AttachmentEntity> ->
                attachmentEntities.map { entity -> convertToAttachment(entity) }
            }
            .onErrorResumeNext(Single.just(emptyList()))
            .subscribeOn(schedulerProvider.io())
    }

    override fun get(messageId: String): Single<List<Attachment>> {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
                    .flatMap { isExistingAndOpen ->
                        if (isExistingAndOpen) {
                            // Runs on the io scheduler; a failed read yields an empty list instead
                            // of an error.
                            databaseProvider.mailboxDao.getByMessageId(messageId)
                                .map { attachmentEntities: List<AttachmentEntity> ->
                                    attachmentEntities.map { entity: AttachmentEntity ->
                                        convertToAttachment(entity)
                                    }
                                }
                                .onErrorResumeNext(Single.just(emptyList()))
                                .subscribeOn(schedulerProvider.io())
                        } else {
                            // While the database is closed, the returned Single neither succeeds
                            // nor fails, so a subscriber waits until it disposes.
                            Single.never()
                        }
                    }
    }

    override fun get(attachment: Attachment): Single<Attachment> {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
            .flatMap { isExistingAndOpen ->
                if (isExistingAndOpen) {
                    // Looks up the stored row for this attachment id and writes a fresh entity
                    // built from the incoming attachment, carrying over that row's id so the write
                    // targets the existing record; after the insert completes, the original
                    // attachment is emitted as given.
                    databaseProvider.mailboxDao.getByAttachmentId(attachment.attachmentId).
                    flatMapCompletable { entity ->
                        val newEntity = convertToEntity(attachment)
                                newEntity.id = entity.id
                                databaseProvider.mailboxDao
                                    .insertAll(listOf(newEntity))
                         }.andThen(Single.just(attachment))
                        .subscribeOn(schedulerProvider.io())
                } else {
                    // With the database closed, the attachment comes back unchanged and storage is
                    // not touched.
                    Single.just(attachment)
                }
            }
    }

    override fun addAttachments(attachments: List<Attachment>, deleteAllExistingEntries: Boolean): Completable {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
            .flatMapCompletable { isExistingAndOpen ->
                if (isExistingAndOpen) {
                    // This empties the whole table, not only the rows of the messages being added.
                    if (deleteAllExistingEntries) {
                        databaseProvider.mailboxDao
                            .deleteAll()
                            .andThen(Completable.defer {
                                // The defer builds the insert only after deleteAll has completed,
                                // so the new rows are never written before the wipe.
                                databaseProvider.mailboxDao
                                    .insertAll(attachments.map { entity -> convertToEntity(entity) })
                            })
                    } else {
                        databaseProvider.mailboxDao
                            .insertAll(attachments.map { entity -> convertToEntity(entity) })
                    }
                } else {
                    // A closed database makes this complete successfully without storing anything.
                    Completable.complete()
                }
            }
    }

    private fun convertToAttachment(entity: AttachmentEntity): Attachment {
        // Positional call: the argument order must match Attachment's constructor, and swapping
        // two fields of the same type would still compile.
        return Attachment(entity.binContent,
                          entity.attachmentId,
                          entity.fileSize,
                          entity.isBin,
                          entity.mimeType,
                          entity.fileName,
                          entity.owner,
                          entity.fileType,
                          entity.resourcePath,
                          entity.editResourcePath,
                          entity.isHtml,
                          entity.messageId)
    }

    private fun convertToEntity(attachment: Attachment): AttachmentEntity {
        // Named arguments make the order free; id keeps its default here, and get(Attachment)
        // replaces it with the stored row's id before writing.
        return AttachmentEntity(attachmentId = attachment.attachmentId, fileSize = attachment.fileSize,
                isBin = attachment.isBin, mimeType = attachment.mimeType, fileName = attachment.fileName,
                owner = attachment.owner, fileType = attachment.fileType, resourcePath = attachment.resourcePath,
                editResourcePath = attachment.editResourcePath, isHtml = attachment.isHtml,
                messageId = attachment.messageId, binContent = attachment.binContent)
    }
}
