package de.torvonia.amg.mailbox

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.persistence.mailbox.AttachmentEntity
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * All access goes through mailboxDao, and reads run on the io scheduler.
 */
class MessageAttachmentRepository(private val databaseProvider: DatabaseProvider,
                                  private val schedulerProvider: SchedulerProvider
): MessageRepository.AttachmentStore {

    override fun deleteAttachment(attachmentId: String): Completable {
        return databaseProvider.mailboxDao.deleteByAttachmentId(attachmentId)
    }

    override fun deleteOrphanedAttachments(): Completable {
        return databaseProvider.mailboxDao.deleteOrphans()
    }

    override fun deleteAllAttachments(): Completable {
        return databaseProvider.mailboxDao.deleteAll()
    }

    /**
     * Only orphaned attachments are returned, not all stored ones. A failed query yields an empty
     * list instead of an error.
     */
    override fun getAttachments(): Single<List<Attachment>> {
        return databaseProvider.mailboxDao
            .orphans
            .map { attachmentEntities: List<AttachmentEntity> ->
                attachmentEntities.map { entity -> convertToAttachment(entity) }
            }
            .onErrorResumeNext(Single.just(emptyList()))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * A failed query yields an empty list. A closed database yields no result at all.
     */
    override fun getAttachmentsByMessageId(messageId: String): Single<List<Attachment>> {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
                    .flatMap { isExistingAndOpen ->
                        if (isExistingAndOpen) {
                            databaseProvider.mailboxDao.getByMessageId(messageId)
                                .map { attachmentEntities: List<AttachmentEntity> ->
                                    attachmentEntities.map { entity: AttachmentEntity ->
                                        convertToAttachment(entity)
                                    }
                                }
                                .onErrorResumeNext(Single.just(emptyList()))
                                .subscribeOn(schedulerProvider.io)
                        } else {
                            // When the database is closed, this Single never emits or completes,
                            // so subscribers keep waiting.
                            Single.never()
                        }
                    }
    }

    override fun updateAttachment(attachment: Attachment): Single<Attachment> {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
            .flatMap { isExistingAndOpen ->
                if (isExistingAndOpen) {
                    databaseProvider.mailboxDao.getByAttachmentId(attachment.attachmentId).
                    flatMapCompletable { entity ->
                        val newEntity = convertToEntity(attachment)
                                // The new entity takes the stored row's id, so the insert is keyed
                                // to the existing row instead of a fresh one.
                                newEntity.id = entity.id
                                databaseProvider.mailboxDao
                                    .insert(newEntity)
                         }.andThen(Single.just(attachment))
                        .subscribeOn(schedulerProvider.io)
                } else {
                    // When the database is closed, the attachment is returned unchanged and
                    // nothing is written.
                    Single.just(attachment)
                }
            }
    }

    /**
     * With deleteAllExistingEntries set, the stored attachments are replaced by the given list.
     * When the database is closed, this completes without writing.
     */
    override fun addAllAttachments(attachments: List<Attachment>, deleteAllExistingEntries: Boolean): Completable {
        // Only access the database while it exists and is open.
        return Single.fromCallable { databaseProvider.isOpen }
            .flatMapCompletable { isExistingAndOpen ->
                if (isExistingAndOpen) {
                    if (deleteAllExistingEntries) {
                        databaseProvider.mailboxDao
                            .deleteAll()
                            .andThen(Completable.defer {
                                databaseProvider.mailboxDao
                                    .insertAll(attachments.map { entity -> convertToEntity(entity) })
                            })
                    } else {
                        databaseProvider.mailboxDao
                            .insertAll(attachments.map { entity -> convertToEntity(entity) })
                    }
                } else {
                    Completable.complete()
                }
            }
    }

    private fun convertToAttachment(entity: AttachmentEntity): Attachment {
        return Attachment(entity.content,
                          entity.attachmentIdentifier,
                          entity.size,
                          entity.isBin,
                          entity.mime,
                          entity.displayName,
                          entity.ownerName,
                          entity.type,
                          entity.resource,
                          entity.editResource,
                          entity.isHtml,
                          entity.message)
    }

    private fun convertToEntity(attachment: Attachment): AttachmentEntity {
        return AttachmentEntity(attachmentIdentifier = attachment.attachmentId, size = attachment.fileSize,
                isBin = attachment.isBin, mime = attachment.mimeType, displayName = attachment.fileName,
                ownerName = attachment.owner, type = attachment.fileType, resource = attachment.resourcePath,
                editResource = attachment.editResourcePath, isHtml = attachment.isHtml,
                message = attachment.messageId, content = attachment.binContent)
    }
}
