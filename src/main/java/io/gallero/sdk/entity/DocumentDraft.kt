/*
 * Bundles a Document with its ordered pages and an output page size so the whole set can be
 * parceled together. writeToParcel nests the Document's own format, then a page count with each
 * page, then the page size name. createFromParcel reads them back in that order, delegating to
 * Document.createFromParcel and to Page's Parcelize creator. Equality covers all three fields, but
 * the document part compares by id only.
 */
package io.gallero.sdk.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.imaging.PageSize
import io.gallero.sdk.persistence.Page

data class DocumentDraft(
    @JvmField
    val document: Document,
    @JvmField
    val pages: List<Page>,
    @JvmField
    var pageSize: PageSize = PageSize.FROM_IMAGE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentDraft) return false

        if (document != other.document) return false
        if (pages != other.pages) return false
        if (pageSize != other.pageSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the three field hashes with the factor 31. The document part hashes its id only,
        // which stays consistent with equals.
        var result = document.hashCode()
        result = 31 * result + pages.hashCode()
        result = 31 * result + pageSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentDraft(document=$document, pages=$pages, pageSize=$pageSize)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The Document is written inline, not as a tagged parcelable, so the reader must call
        // Document.createFromParcel directly at this same point.
        document.writeToParcel(parcel, flags)
        // This count tells the reader how many Page records follow. With 0 pages the reader's loop
        // reads none and goes straight to the page size.
        writeInt(pages.size)
        pages.forEach { page -> page.writeToParcel(parcel, flags) }
        writeString(pageSize.name)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<DocumentDraft> {

        override fun createFromParcel(parcel: Parcel): DocumentDraft = with(parcel) {
            val document = Document.createFromParcel(parcel)

            val pagesSize = readInt()
            val pages = mutableListOf<Page>()
            for (i in 0 until pagesSize) {
                // Each call reads exactly one page written by page.writeToParcel, in list order.
                pages.add(parcelableCreator<Page>().createFromParcel(parcel))
            }
            val size = PageSize.valueOf(readString()!!)
            DocumentDraft(document, pages, size)
        }

        override fun newArray(size: Int): Array<DocumentDraft?> {
            return Array(size) { null }
        }
    }
}
