/*
 * Room entity for message_draft_attachment. It has the same attachment fields as the mailbox table
 * except message_id, and its mime type column is named mimetype rather than mime_type. equals and
 * hashCode are hand-written over all twelve fields, so two entities holding equal bytes in
 * different arrays compare equal and hash alike.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id 0, Room generates the key on insert. attachmentId is not unique in this table.
 */
@Entity(tableName = "message_draft_attachment")
data class MessageAttachmentEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,

        @ColumnInfo(name = "content")
        val binContent: ByteArray? = null,

        @ColumnInfo(name = "attachment_id")
        val attachmentId: String,

        @ColumnInfo(name = "file_size")
        val fileSize: Int? = null,

        @ColumnInfo(name = "is_bin")
        val isBin: Boolean? = false,

        @ColumnInfo(name = "mimetype")
        val mimeType: String? = null,

        @ColumnInfo(name = "file_name")
        val fileName: String? = null,

        @ColumnInfo(name ="owner")
        val owner: String? = null,

        @ColumnInfo(name = "file_type")
        val fileType: String? = null,

        @ColumnInfo(name = "resource_path")
        val resourcePath: String? = null,

        @ColumnInfo(name = "edit_resource_path")
        val editResourcePath: String? = null,

        @ColumnInfo(name = "is_html")
        val isHtml: Boolean = false
) {
    // binContent is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageAttachmentEntity) return false

        if (id != other.id) return false
        // If both are null they count as equal, and if only one is null they are unequal.
        // Otherwise the arrays must match byte for byte.
        if (binContent != null) {
            if (other.binContent == null) return false
            if (!binContent.contentEquals(other.binContent)) return false
        } else if (other.binContent != null) return false
        if (attachmentId != other.attachmentId) return false
        if (fileSize != other.fileSize) return false
        if (isBin != other.isBin) return false
        if (mimeType != other.mimeType) return false
        if (fileName != other.fileName) return false
        if (owner != other.owner) return false
        if (fileType != other.fileType) return false
        if (resourcePath != other.resourcePath) return false
        if (editResourcePath != other.editResourcePath) return false
        // All earlier fields have already matched, so the isHtml comparison alone decides the
        // result.
        return isHtml == other.isHtml
    }

    override fun hashCode(): Int {
        var result = id
        // binContent is hashed second, in the same order that equals checks it. Each nullable
        // field adds 0 when it is null.
        result = 31 * result + (binContent?.contentHashCode() ?: 0)
        result = 31 * result + attachmentId.hashCode()
        result = 31 * result + (fileSize ?: 0)
        result = 31 * result + (isBin?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (fileType?.hashCode() ?: 0)
        result = 31 * result + (resourcePath?.hashCode() ?: 0)
        result = 31 * result + (editResourcePath?.hashCode() ?: 0)
        result = 31 * result + isHtml.hashCode()
        return result
    }
}
