/*
 * Room data access for the mailbox_message table. Reads come back as RxJava Single or Observable,
 * or as LiveData for the three folder lists, and writes come back as Completable. The inbox and
 * outbox conditions live in MailboxFilters, so each folder's select and its delete-except query
 * use the same rule for which rows belong to it. A caller can replace a folder's contents by
 * inserting the new rows and then passing their ids to the matching delete-except method.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface MailboxDao {

    @Query("SELECT * FROM mailbox_message WHERE message_id = :messageId LIMIT 1")
    fun getById(messageId: String): Single<MessageEntity>

    @Query("SELECT * FROM mailbox_message WHERE message_id IN (:messageIds)")
    fun getByIds(messageIds: List<String>): Single<List<MessageEntity>>

    /**
     * Newest first by sent_date; the list includes archived rows flagged for restore whose origin
     * is 'I'.
     */
    @Query("SELECT * FROM mailbox_message WHERE ${MailboxFilters.inboxClause} ORDER BY sent_date DESC")
    fun getInboxMessages(): LiveData<List<MessageEntity>>

    /**
     * Counts unread rows in every folder, archived ones included, and emits a new count when the
     * table changes.
     */
    @Query("SELECT COUNT(*) FROM mailbox_message WHERE read = 0")
    fun countUnread(): Observable<Int>

    @Query("SELECT * FROM mailbox_message WHERE ${MailboxFilters.outboxClause} ORDER BY sent_date DESC")
    fun getOutboxMessages(): LiveData<List<MessageEntity>>

    @Query("SELECT * FROM mailbox_message WHERE archived = 1 ORDER BY sent_date DESC")
    fun getArchivedMessages(): LiveData<List<MessageEntity>>

    /**
     * REPLACE overwrites any existing row that has the same primary key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messagesToInsert: List<MessageEntity>): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(messagesToUpdate: List<MessageEntity>): Completable

    @Query("DELETE FROM mailbox_message WHERE message_id IN (:messageIdsToDelete)")
    fun deleteByIds(messageIdsToDelete: List<String>): Completable

    /**
     * The clause must be parenthesised because it contains OR; without the brackets, the plain
     * inbox rows would be deleted even when their ids are in the keep list.
     */
    @Query("DELETE FROM mailbox_message WHERE (${MailboxFilters.inboxClause}) AND message_id NOT IN (:messageIdsToDelete)")
    fun deleteInboxExcept(messageIdsToDelete: List<String>): Completable

    @Query("DELETE FROM mailbox_message WHERE (${MailboxFilters.outboxClause}) AND message_id NOT IN (:messageIdsToDelete)")
    fun deleteOutboxExcept(messageIdsToDelete: List<String>): Completable

    @Query("DELETE FROM mailbox_message WHERE archived = 1 AND message_id NOT IN (:messageIdsToDelete)")
    fun deleteArchivedExcept(messageIdsToDelete: List<String>): Completable

    /**
     * Clears every row marked is_temporary, whatever folder it is in.
     */
    @Query("DELETE FROM mailbox_message WHERE is_temporary = 1")
    fun deleteTemp(): Completable

    // Filters selecting the messages shown in the inbox and the outbox
    companion object MailboxFilters {
        /**
         * For example, a row with archived = 1, restore = 1 and origin 'I' counts as inbox, even
         * though it is archived.
         */
        private const val inboxClause = "(inbox = 1 AND archived = 0 AND outbox = 0) OR (archived = 1 AND restore = 1 AND origin = 'I')"
        private const val outboxClause = "(outbox = 1 AND archived = 0) OR (archived = 1 AND restore = 1 AND origin = 'O')"
    }
}
