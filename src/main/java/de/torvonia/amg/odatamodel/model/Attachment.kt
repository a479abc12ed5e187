/*
 * Holds one attachment's metadata and optional binary content as a Parcelable data class, so it
 * can be passed between Android components. Equality and hashing are overridden so the byte array
 * counts by content; two instances are equal only when every field matches.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only attachmentId is required; every other field defaults to null or false, and isBin is
 * nullable though it starts as false.
 */
@Parcelize
data class Attachment(val binContent: ByteArray? = null,
                      val attachmentId: String,
                      val fileSize: Int? = null,
                      val isBin: Boolean? = false,
                      val mimeType: String? = null,
                      val fileName: String? = null,
                      val owner: String? = null,
                      val fileType: String? = null,
                      val resourcePath: String? = null,
                      val editResourcePath: String? = null,
                      val isHtml: Boolean = false,
                      val messageId: String? =null) : Parcelable {

    // The byte array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Demands the exact same runtime class, so the is-check below only serves as a smart cast
        // for reading other's fields.
        if (javaClass != other?.javaClass) return false
        if (other !is Attachment) return false
        // contentEquals treats two null arrays as equal but a null and a non-null array as
        // different.
        if (!binContent.contentEquals(other.binContent)) return false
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
        return true
    }

    // isHtml and messageId are left out of the hash
    override fun hashCode(): Int {
        // A null array starts the hash at 0, and each later field multiplies by 31 before adding.
        // Equal objects agree on every hashed field, so the hash stays consistent with equals.
        var result = binContent?.contentHashCode() ?: 0
        result = 31 * result + attachmentId.hashCode()
        // A null fileSize adds 0, the same as a size of 0.
        result = 31 * result + (fileSize ?: 0)
        result = 31 * result + (isBin?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (fileType?.hashCode() ?: 0)
        result = 31 * result + (resourcePath?.hashCode() ?: 0)
        result = 31 * result + (editResourcePath?.hashCode() ?: 0)
        return result
    }
}
