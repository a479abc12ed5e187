/*
 * Collects snapped pages in a mutable ordered list, with an optional document name, a combined
 * flag and a page size, and parcels them together. Index-based get, delete and replace check
 * bounds first and throw the nested PageOutOfBoundsException. Add-at-index and delete-by-page go
 * straight to the list. The parcel layout is page count, pages, name, flag as 1 or 0, then the
 * page size name. As a plain class, it compares by reference.
 */
package io.gallero.sdk.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.imaging.PageSize
import io.gallero.sdk.persistence.Page

class SnappingDraft(
    val pages: MutableList<Page> = mutableListOf(),
    @JvmField
    var documentName: String? = null,
    @JvmField
    var isCombined: Boolean = true,
    @JvmField
    var pageSize: PageSize = PageSize.FROM_IMAGE) : Parcelable {

    fun addPage(page: Page) {
        pages.add(page)
    }

    fun deletePage(index: Int) {
        // Accepts only indexes from 0 to size minus 1. With 3 pages, indexes 0, 1 and 2 pass,
        // while -1 or 3 throw.
        if (pages.size == 0 || index < 0 || index >= pages.size) {
            throw PageOutOfBoundsException()
        }
        pages.removeAt(index)
    }

    fun addPage(index: Int, page: Page) {
        // There is no bounds check here. index == size appends, and a larger index fails with the
        // list's own IndexOutOfBoundsException.
        pages.add(index, page)
    }

    fun deletePage(page: Page) {
        // Removes the first page that is equal by Page's equals. A page that is not in the list
        // leaves it unchanged.
        pages.remove(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPage(position: Int): Page {
        if (pages.size == 0 || position < 0 || position >= pages.size) {
            throw PageOutOfBoundsException()
        }
        return pages[position]
    }

    /**
     * Returns -1 when no equal page is present.
     */
    fun getPosition(page: Page): Int = pages.indexOf(page)

    fun isEmpty(): Boolean = pages.isEmpty()

    fun replacePage(index: Int, page: Page) {
        if (pages.size == 0 || index < 0 || index >= pages.size) {
            throw PageOutOfBoundsException()
        }
        pages.removeAt(index)
        // After removal the list is one shorter, so replacing the last page leaves index equal to
        // size and the page is appended. With 3 pages, index 2 appends, while index 0 inserts at
        // the front.
        if (index == pages.size) {
            this.pages.add(page)
        } else {
            this.pages.add(index, page)
        }
    }

    fun size(): Int = pages.size

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(pages.size)
        pages.forEach { page ->
            page.writeToParcel(parcel, flags)
        }
        writeString(documentName)
        // The reader treats any non-zero value as true.
        writeInt(if (isCombined) 1 else 0)
        writeString(pageSize.name)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<SnappingDraft> {

        override fun createFromParcel(parcel: Parcel): SnappingDraft = with(parcel) {
            val pagesSize = readInt()
            val pages = mutableListOf<Page>()
            for (i in 0 until pagesSize) {
                pages.add(parcelableCreator<Page>().createFromParcel(parcel))
            }
            val docName = readString()
            val combined = readInt() != 0
            val pageSize = PageSize.valueOf(readString()!!)
            SnappingDraft(pages, docName, combined, pageSize)
        }

        override fun newArray(size: Int): Array<SnappingDraft?> {
            return Array(size) { null }
        }

    }

    /**
     * Subclassing IndexOutOfBoundsException lets callers that catch the standard exception also
     * catch this one.
     */
    class PageOutOfBoundsException : IndexOutOfBoundsException()
}
