/*
 * Room entity for a saved draft. Leaving id at 0 lets Room assign the key on insert, and toString
 * prints all four fields.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_draft")
data class MessageDraftEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "isReply") var isReply: Boolean = false,
    @ColumnInfo(name = "subject") var subject: String? = null,
    @ColumnInfo(name = "message") var message: String? = null
) {

    override fun toString(): String {
        return "MessageDraftEntity(id=$id, isReply=$isReply, subject=$subject, message=$message)"
    }
}
