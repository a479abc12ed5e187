/*
 * Declares how page ids map to the files that hold each page's images, previews and per-filter
 * previews, and how stored page ids are listed; every lookup may throw IOException.
 */
package io.gallero.sdk.persistence

import app.imaging.FilterType
import java.io.File
import java.io.IOException

interface PageStorage {

    /**
     * Base file names; FILTERED_PREVIEW ends in an underscore because AbstractPageStorage appends
     * the filter's name to it.
     */
    enum class PageFileType(val fileName: String) {
        ORIGINAL_IMAGE("original_image"),
        ORIGINAL_IMAGE_PREVIEW("original_image_preview"),
        DOCUMENT_IMAGE("document_image"),
        DOCUMENT_IMAGE_PREVIEW("document_image_preview"),
        UNFILTERED_DOCUMENT_IMAGE("unfiltered_document_image"),
        UNFILTERED_DOCUMENT_IMAGE_PREVIEW("unfiltered_document_image_preview"),
        FILTERED_PREVIEW("filtered_preview_")
    }

    /**
     * Root whose direct entries are the pages: PageManager deletes pages by matching entry names
     * against page ids.
     */
    @get:Throws(IOException::class)
    val pagesDirectory: File

    @Throws(IOException::class)
    fun getPageDirectory(pageId: String): File

    @Throws(IOException::class)
    fun getFilteredImagePreview(pageId: String, filterType: FilterType): File

    @Throws(IOException::class)
    fun getOriginalImage(pageId: String): File
    @Throws(IOException::class)
    fun getOriginalImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun getDocumentImage(pageId: String): File
    @Throws(IOException::class)
    fun getDocumentImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun getUnfilteredDocumentImage(pageId: String): File
    @Throws(IOException::class)
    fun getUnfilteredDocumentImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun listPageIds(): List<String>

}
