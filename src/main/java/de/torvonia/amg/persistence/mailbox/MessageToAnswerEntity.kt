/*
 * Room entity for the message_to_answer table, one row per message, storing its owner, sender and
 * receiver names and addresses, archived and outbox flags, and an optional origin.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * messageId is the primary key, so the table holds at most one row per message id; owner, archived
 * and outbox must be set, while all other columns accept null.
 */
@Entity(tableName = "message_to_answer")
data class MessageToAnswerEntity (
    @PrimaryKey
    @ColumnInfo(name = "messageId")
    val messageId: String,
    @ColumnInfo(name = "receiverName")
    val receiverName: String?,
    @ColumnInfo(name = "receiverMail")
    val receiverMail: String?,
    @ColumnInfo(name = "owner")
    val owner: String,
    @ColumnInfo(name = "sender")
    val sender: String?,
    @ColumnInfo(name = "senderMail")
    val senderMail: String?,
    @ColumnInfo(name = "archived")
    val archived: Boolean,
    @ColumnInfo(name = "outbox")
    val outbox: Boolean,
    @ColumnInfo(name = "origin")
    val origin: String?
)
