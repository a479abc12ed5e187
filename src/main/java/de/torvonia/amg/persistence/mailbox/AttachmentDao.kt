/*
 * Room data-access interface for the mailbox_attachment table, returning RxJava Completable or
 * Single results. Rows whose message_id is null are treated as orphans, which getOrphans reads and
 * deleteOrphans removes.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface AttachmentDao {

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(attachment: AttachmentEntity) : Completable

    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one is inserted, and
     * entities with id 0 get a generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(attachments: List<AttachmentEntity>): Completable

    @Query ("SELECT * FROM mailbox_attachment WHERE message_id is null")
    fun getOrphans(): Single<List<AttachmentEntity>>

    @Query ("SELECT * FROM mailbox_attachment WHERE message_id = :messageId")
    fun getByMessageId(messageId: String): Single<List<AttachmentEntity>>

    @Query ("SELECT * FROM mailbox_attachment WHERE attachment_id = :attachmentId LIMIT 1")
    /**
     * Room's Single fails with EmptyResultSetException when no row matches this query.
     */
    fun getByAttachmentId(attachmentId: String): Single<AttachmentEntity>

    @Query("DELETE FROM mailbox_attachment WHERE message_id is null")
    fun deleteOrphans(): Completable

    @Query("DELETE FROM mailbox_attachment")
    fun deleteAll(): Completable

    @Query("DELETE FROM mailbox_attachment WHERE attachment_id = :attachmentId")
    fun deleteByAttachmentId(attachmentId: String): Completable
}
