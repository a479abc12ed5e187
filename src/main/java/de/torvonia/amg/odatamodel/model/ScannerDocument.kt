/*
 * Parcelable scanned document whose equals and hashCode are overridden so the byte array is
 * compared by content, keeping the two methods consistent.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerDocument(
    val fileBinary: ByteArray?,
    val timestamp: ZonedDateTime?,
    val documentId: String,
    val category: String?,
    val fileName: String?,
    val status: String = "",
    val fileType: String = "PDF",
    val familyWelreniaId: String
): Parcelable {

    // Compares the file content, not the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScannerDocument) return false
        // The two arrays match only when both are null or when their bytes are equal element by
        // element.
        if (fileBinary != null) {
            if (other.fileBinary == null) return false
            if (!fileBinary.contentEquals(other.fileBinary)) return false
        } else if (other.fileBinary != null) return false
        if (timestamp != other.timestamp) return false
        if (documentId != other.documentId) return false
        if (category != other.category) return false
        if (fileName != other.fileName) return false
        if (status != other.status) return false
        if (fileType != other.fileType) return false
        if (familyWelreniaId != other.familyWelreniaId) return false
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode gives arrays with equal bytes equal hashes, which matches equals, and a
        // null array contributes 0.
        var result = fileBinary?.contentHashCode() ?: 0
        // Each field is folded in with the 31 multiplier; for example, a result of 1 and a
        // timestamp hash of 5 give 36.
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + documentId.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + familyWelreniaId.hashCode()
        return result
    }
}
