/*
 * Room access to the draft tables: the message being answered, the draft category, the draft
 * itself and its attachments. Each table has an insert, a read and a whole-table delete, so
 * callers treat each one as holding a single current draft. Methods that do not return Single run
 * as blocking calls on the caller's thread.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Single

@Dao
interface MessageDraftDao {

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM message_to_answer")
    fun getMessageToAnswer(): MessageToAnswerEntity?

    @Insert
    fun insertMessageToAnswer(messageToAnswer: MessageToAnswerEntity)

    @Query("SELECT * FROM message_draft_category LIMIT 1")
    fun getDraftCategory(): MessageCategoryEntity?

    @Insert
    fun insertDraftCategory(messageCategory: MessageCategoryEntity)

    @Insert
    fun insertDraft(messageDraftEntity: MessageDraftEntity)

    /**
     * The Single errors instead of emitting when no draft row exists.
     */
    @Query("SELECT * FROM message_draft  LIMIT 1")
    fun getDraft(): Single<MessageDraftEntity>

    @Insert
    fun insertAttachments(messageAttachments: List<MessageAttachmentEntity>)

    @Query("SELECT * FROM message_draft_attachment")
    fun getAttachments(): Single<List<MessageAttachmentEntity>>

    @Query("DELETE FROM message_draft_attachment")
    fun deleteAttachments()

    @Query("DELETE FROM message_draft")
    fun deleteDraft()

    @Query("DELETE FROM message_to_answer")
    fun deleteMessageToAnswer()

    @Query("DELETE FROM message_draft_category")
    fun deleteDraftCategory()
}
