/*
 * Defines the Room table mailbox_message, with one row per stored mail message holding its
 * content, status flags, inbox or outbox placement, sender details and an optional category id.
 * Each property maps to the column name given in its annotation, so changing a name changes the
 * table schema.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * The id defaults to 0 so that Room, with autoGenerate, assigns a fresh key on insert. messageId,
 * owner and origin have no defaults and must be passed to the constructor, though origin may still
 * be null. The two ZonedDateTime columns can only be stored if a Room type converter for that type
 * is registered on the database.
 */
@Entity(tableName = "mailbox_message")
data class MessageEntity(

    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    // Data
    @ColumnInfo(name = "subject") var subject: String? = null,
    @ColumnInfo(name = "cc") var cc: String? = null,
    @ColumnInfo(name = "reciever_name") var recieverName: String? = null,
    @ColumnInfo(name = "reciever_mail") var recieverMail: String? = null,
    @ColumnInfo(name = "recieved_date") var recievedDate: ZonedDateTime? = null,
    @ColumnInfo(name = "sent_date") var sentDate: ZonedDateTime? = null,
    @ColumnInfo(name = "has_attachment") var hasAttachment: Boolean = false,
    @ColumnInfo(name = "body") var body: String? = null,
    @ColumnInfo(name = "body_type") var bodyType: String? = null,

    // Flags
    @ColumnInfo(name = "answered") var answered: Boolean = false,
    @ColumnInfo(name = "archived") var archived: Boolean = false,
    @ColumnInfo(name = "confirmed") var confirmed: Boolean = false,
    @ColumnInfo(name = "confirmation_required") var confirmationRequired: Boolean = false,
    @ColumnInfo(name = "document") var document: Boolean = false,
    @ColumnInfo(name = "read") var read: Boolean = false,

    // Locations
    @ColumnInfo(name = "inbox") var inbox: Boolean = false,
    @ColumnInfo(name = "outbox") var outbox: Boolean = false,

    @ColumnInfo(name = "message_id") var messageId: String,
    @ColumnInfo(name = "owner") var owner: String,
    @ColumnInfo(name = "sender") var sender: String? = null,
    @ColumnInfo(name = "sender_mail") var senderMail: String? = null,
    @ColumnInfo(name = "status") var status: Short? = null,
    @ColumnInfo(name = "status_text") var statusText: String? = null,
    @ColumnInfo(name = "importance") var importance: String? = null,
    @ColumnInfo(name = "restore") var restore: Boolean = false,
    @ColumnInfo(name = "resource_path") var resourcePath: String? = null,
    @ColumnInfo(name = "edit_resource_path") var editResourcePath: String? = null,
    @ColumnInfo(name = "origin") var origin: String?,
    @ColumnInfo(name = "is_html") var isHtml: Boolean = false,
    @ColumnInfo(name = "is_temporary") var isTemporary: Boolean = false,

    // Category
    @ColumnInfo(name = "categoryId") val categoryId: Int? = null

)
