/*
 * Room entity for one row of mailbox_attachment, holding an attachment's metadata, optional raw
 * bytes in a BLOB column and the message_id that links it to a message. A null message_id marks
 * the row as an orphan for the DAO queries. equals and hashCode are written by hand because a data
 * class compares a ByteArray by reference, and both methods cover the same thirteen fields.
 */
package de.torvonia.amg.persistence.mailbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate and id 0, SQLite assigns the key on insert. attachment_id is a separate string
 * with no unique index here, so lookups by attachment_id may match more than one row.
 */
@Entity(tableName = "mailbox_attachment")
data class AttachmentEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,

        @ColumnInfo(name = "attachment_id")
        val attachmentId: String,

        @ColumnInfo(name = "file_size")
        val fileSize: Int? = null,

        @ColumnInfo(name = "is_bin")
        val isBin: Boolean? = false,

        @ColumnInfo(name = "mime_type")
        val mimeType: String? = null,

        @ColumnInfo(name = "file_name")
        val fileName: String? = null,

        @ColumnInfo(name ="owner")
        val owner: String? = null,

        @ColumnInfo(name ="file_type")
        val fileType: String? = null,

        @ColumnInfo(name = "resource_path")
        val resourcePath: String? = null,

        @ColumnInfo(name = "edit_resource_path")
        val editResourcePath: String? = null,

        @ColumnInfo(name = "is_html")
        val isHtml: Boolean = false,

        @ColumnInfo(name = "message_id")
        val messageId: String? = null,

        @ColumnInfo(name = "content", typeAffinity = ColumnInfo.BLOB)
        val binContent: ByteArray? = null
) {
    // binContent is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentEntity) return false

        if (id != other.id) return false
        if (attachmentId != other.attachmentId) return false
        if (fileSize != other.fileSize) return false
        if (isBin != other.isBin) return false
        if (mimeType != other.mimeType) return false
        if (fileName != other.fileName) return false
        if (owner != other.owner) return false
        if (fileType != other.fileType) return false
        if (resourcePath != other.resourcePath) return false
        if (editResourcePath != other.editResourcePath) return false
        if (isHtml != other.isHtml) return false
        if (messageId != other.messageId) return false
        // If both arrays are null they count as equal, and if only one is null they are unequal.
        // Otherwise they are equal only when the lengths and every byte match.
        if (binContent != null) {
            if (other.binContent == null) return false
            if (!binContent.contentEquals(other.binContent)) return false
        } else if (other.binContent != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, id 1 and an attachmentId hash of h give 31 + h after the second step, and any
        // Int overflow wraps silently.
        var result = id
        result = 31 * result + attachmentId.hashCode()
        // fileSize is already an Int, so it is added directly, with 0 standing for null.
        result = 31 * result + (fileSize ?: 0)
        result = 31 * result + (isBin?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (fileType?.hashCode() ?: 0)
        result = 31 * result + (resourcePath?.hashCode() ?: 0)
        result = 31 * result + (editResourcePath?.hashCode() ?: 0)
        result = 31 * result + isHtml.hashCode()
        result = 31 * result + (messageId?.hashCode() ?: 0)
        // contentHashCode gives equal hashes for arrays with equal bytes, which keeps hashCode
        // consistent with the content-based equals.
        result = 31 * result + (binContent?.contentHashCode() ?: 0)
        return result
    }
}
