/*
 * Holds one document file's bytes together with its mime type and display flag, and overrides
 * equality so that two instances whose byte contents match compare as equal.
 */
package app.selbetro

import app.common.guid.Guid

data class SelbeTroFile(
    val docId: Guid,
    val content: ByteArray?,
    val mimeType: String?,
    val noDisplay: Boolean?
) {
    // compares the content by value instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelbeTroFile) return false

        if (docId != other.docId) return false
        // Two null contents count as equal, but null against non-null does not.
        if (content != null) {
            if (other.content == null) return false
            if (!content.contentEquals(other.content)) return false
        } else if (other.content != null) return false
        if (mimeType != other.mimeType) return false
        if (noDisplay != other.noDisplay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = docId.hashCode()
        // The element-based array hash keeps this consistent with equals, so equal arrays give
        // equal hashes; each null field adds 0.
        result = 31 * result + (content?.contentHashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (noDisplay?.hashCode() ?: 0)
        return result
    }
}
