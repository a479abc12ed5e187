/*
 * Holds one document's metadata and passes it across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. Enum fields
 * travel as their names and are restored with valueOf. The nullable language is preceded by an int
 * presence flag. Identity is the id alone, so two copies with different names or OCR state still
 * compare equal.
 */
package io.gallero.sdk.entity

import android.os.Parcel
import android.os.Parcelable
import common.model.DocumentType
import common.model.JobStatus
import common.model.OcrLanguage

data class Document(
    @JvmField
    var id: String = "",

    @JvmField
    var name: String = "",

    @JvmField
    var date: Long = 0,

    @JvmField
    var pagesCount: Int = 0,

    @JvmField
    var size: Long = -1,

    @JvmField
    var thumbnailUri: String? = null,

    @JvmField
    var ocrStatus: JobStatus = JobStatus.NOT_SCHEDULED,

    @JvmField
    var language: OcrLanguage? = null,

    @JvmField
    var ocrText: String? = null,

    @JvmField
    var documentType: DocumentType = DocumentType.UNKNOWN
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This replaces the data class equality so that only id counts. For example, Documents with id
     * "a" and names "x" and "y" are equal, and they collide as set members or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Must match equals, which compares the id only
        return id.hashCode()
    }

    override fun toString(): String {
        return "Document(id=$id, name=$name, date=$date, pagesCount=$pagesCount, size=$size, " +
                "thumbnailUri=$thumbnailUri, ocrStatus=$ocrStatus, language=$language, " +
                "ocrText=$ocrText, documentType=$documentType)"
    }

    /**
     * The order of these writes is the parcel format. createFromParcel reads the same sequence, so
     * adding, removing or reordering a write needs the same change there, or every later field is
     * read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeLong(date)
        writeInt(pagesCount)
        writeLong(size)
        writeString(thumbnailUri)
        writeString(ocrStatus.name)

        // Presence flag for the optional language
        if (this@Document.language == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(this@Document.language!!.name)
        }

        writeString(this@Document.ocrText)
        writeString(this@Document.documentType.name)
        // with returns its block's last value, so Unit makes the expression match the override's
        // Unit return type.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<Document> {

        /**
         * id, name and the three enum names are read with !!, so a null in those slots throws
         * NullPointerException. A name that is not in the current enum makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): Document = with(parcel) {
            Document(
                readString()!!,
                readString()!!,
                readLong(),
                readInt(),
                readLong(),
                readString(),
                JobStatus.valueOf(readString()!!),
                if (readInt() == 0) null else OcrLanguage.valueOf(readString()!!),
                readString(),
                DocumentType.valueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<Document?> {
            return Array(size) { null }
        }
    }
}
