/*
 * Reads, writes and deletes the image files of stored pages. PageStorage turns a page id and an
 * image kind into a path, PageProcessor creates pages and writes images and previews, and
 * FileStore reads bitmaps back. Pages enter through add, addPageFromBitmap or addPageFromBytes,
 * and the returned page id then keys every later save, read, URI and delete call. pageExists and
 * hasPagesDirectory delete directories and return the result of that deletion.
 */
package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.encryptedfiles.FileStore
import app.imaging.FilterType
import java.io.File
import java.io.IOException

/**
 * pageStorage only maps ids to paths; pageStorageProcessor does all writing and page creation, and
 * fileIOProcessor does all reading.
 */
open class PageManager(private val pageStorageProcessor: PageProcessor, private val pageStorage: PageStorage, private val fileIOProcessor: FileStore) {

    /**
     * Only the filtered previews are removed, one per FilterType value; the original, document and
     * unfiltered images, their previews and the page directory stay. Missing files are skipped and
     * a failed delete is not reported.
     */
    fun deletePageFiles(pageId: String) {
        FilterType.values().forEach { filter ->
            val previewFile = pageStorage.getFilteredImagePreview(pageId, filter)
            if (previewFile.exists()) {
                previewFile.delete()
            }
        }
    }

    /**
     * Writes through saveBitmap into the filtered-preview path, not through writePreview as
     * saveFilteredImage does.
     */
    @Throws(IOException::class)
    fun updateFilteredPreview(filteredPreview: Bitmap, existingPageId: String, filter: FilterType) {
        val previewFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        pageStorageProcessor.saveBitmap(previewFile, filteredPreview)
    }

    @Throws(IOException::class)
    fun updateFilteredPreview(filteredPreview: ByteArray, existingPageId: String, filter: FilterType) {
        val previewFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        pageStorageProcessor.saveImageBytes(previewFile, filteredPreview)
    }

    /**
     * Saves both main image and preview into a file which belongs the given `existingPageId`
     */
    fun saveImageAndPreview(image: Bitmap, existingPageId: String, type: PageImageType) {
        // Both when blocks switch on the same type, so the full image and its preview always share
        // one kind, e.g. DOCUMENT gives document_image and document_image_preview. The full image
        // is written first, so if saveBitmap throws, no preview is written.
        val file =
            when (type) {
                PageImageType.ORIGINAL -> pageStorage.getOriginalImage(existingPageId)
                PageImageType.DOCUMENT -> pageStorage.getDocumentImage(existingPageId)
                PageImageType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImage(existingPageId)
            }

        val previewFile =
            when (type) {
                PageImageType.ORIGINAL -> pageStorage.getOriginalImagePreview(existingPageId)
                PageImageType.DOCUMENT -> pageStorage.getDocumentImagePreview(existingPageId)
                PageImageType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImagePreview(existingPageId)
            }

        pageStorageProcessor.saveBitmap(file, image)
        pageStorageProcessor.writePreview(previewFile, image)
    }

    /**
     * Same path choice as the Bitmap version; the raw bytes go to saveImageBytes and the preview
     * is made from those same bytes.
     */
    @Throws(IOException::class)
    fun saveImageAndPreview(image: ByteArray, existingPageId: String, type: PageImageType) {
        val file =
            when (type) {
                PageImageType.ORIGINAL -> pageStorage.getOriginalImage(existingPageId)
                PageImageType.DOCUMENT -> pageStorage.getDocumentImage(existingPageId)
                PageImageType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImage(existingPageId)
            }

        val previewFile =
            when (type) {
                PageImageType.ORIGINAL -> pageStorage.getOriginalImagePreview(existingPageId)
                PageImageType.DOCUMENT -> pageStorage.getDocumentImagePreview(existingPageId)
                PageImageType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImagePreview(existingPageId)
            }

        pageStorageProcessor.saveImageBytes(file, image)
        pageStorageProcessor.writePreviewFromBytes(previewFile, image)
    }

    /**
     * Creates and adds a new page
     */
    fun add(image: Bitmap, configuration: PageProcessor.Configuration = PageProcessor.Configuration()): Page {
        // No path is chosen here: PageProcessor creates the page and its id from the image and the
        // configuration.
        return pageStorageProcessor.processBitmap(image, configuration)
    }

    /**
     * Creates and adds a new page
     */
    fun add(image: ByteArray, configuration: PageProcessor.Configuration = PageProcessor.Configuration()): Page {
        return pageStorageProcessor.processImageBytes(image, configuration)
    }

    /**
     * Creates and adds a new page returning the id of the page
     */
    fun addPageFromBitmap(image: Bitmap): String {
        return add(image, PageProcessor.Configuration()).pageId
    }
    /**
     * The given source is the only setting changed from a default PageProcessor.Configuration.
     */
    fun addPageFromBitmap(image: Bitmap, pageImageSource: PageImageSource): String {
        return add(image, PageProcessor.Configuration(pageImageSource = pageImageSource)).pageId
    }

    /**
     * Creates and adds a new page returning the id of the page
     */
    fun addPageFromBytes(image: ByteArray): String {
        return add(image, PageProcessor.Configuration()).pageId
    }
    fun addPageFromBytes(image: ByteArray, pageImageSource: PageImageSource): String {
        return add(image, PageProcessor.Configuration(pageImageSource = pageImageSource)).pageId
    }

    /**
     * Stores the filtered preview of the given `existingPageId`
     */
    fun saveFilteredImage(filteredImage: Bitmap, existingPageId: String, filter: FilterType): Bitmap {
        // Returns the Bitmap that writePreview gives back, unlike updateFilteredPreview, which
        // returns nothing.
        val previewFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        return pageStorageProcessor.writePreview(previewFile, filteredImage)
    }
    @Throws(IOException::class)
    fun saveFilteredImage(filteredImage: ByteArray, existingPageId: String, filter: FilterType): Bitmap {
        val previewFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        return pageStorageProcessor.writePreviewFromBytes(previewFile, filteredImage)
    }

    /**
     * The options are passed straight to FileStore.readBitmap, which decides what a missing or
     * unreadable file returns.
     */
    @Throws(IOException::class)
    fun getFilteredPreviewImage(pageId: String, filter: FilterType, options: BitmapFactory.Options? = null): Bitmap? {
        val file = pageStorage.getFilteredImagePreview(pageId, filter)
        return fileIOProcessor.readBitmap(file, options)
    }

    /**
     * Uri.fromFile only wraps the path, so a URI is returned even if no preview for this filter
     * was ever written.
     */
    fun getFilteredPreviewUri(pageId: String, filter: FilterType): Uri {
        val file = pageStorage.getFilteredImagePreview(pageId, filter)
        return Uri.fromFile(file)
    }

    @Throws(IOException::class)
    fun getImage(imageFile: File, options: BitmapFactory.Options? = null): Bitmap? {
        return fileIOProcessor.readBitmap(imageFile, options)
    }

    enum class PageImageType {
        ORIGINAL,
        DOCUMENT,
        UNFILTERED_DOCUMENT
    }

    /**
     * Each kind reads the full-size file; getPreviewImage below reads the matching preview file
     * instead.
     */
    fun getImage(pageId: String, type: PageImageType, options: BitmapFactory.Options? = null): Bitmap? {
        return when (type) {
            PageImageType.ORIGINAL -> fileIOProcessor.readBitmap(pageStorage.getOriginalImage(pageId), options)
            PageImageType.DOCUMENT -> fileIOProcessor.readBitmap(pageStorage.getDocumentImage(pageId), options)
            PageImageType.UNFILTERED_DOCUMENT -> fileIOProcessor.readBitmap(pageStorage.getUnfilteredDocumentImage(pageId), options)
        }
    }

    fun getPageImageUri(pageId: String, type: PageImageType): Uri {
        return when (type) {
            PageImageType.ORIGINAL -> Uri.fromFile(pageStorage.getOriginalImage(pageId))
            PageImageType.DOCUMENT -> Uri.fromFile(pageStorage.getDocumentImage(pageId))
            PageImageType.UNFILTERED_DOCUMENT -> Uri.fromFile(pageStorage.getUnfilteredDocumentImage(pageId))
        }
    }

    fun getPreviewImage(pageId: String, type: PageImageType, options: BitmapFactory.Options? = null): Bitmap? {
        return when (type) {
            PageImageType.ORIGINAL -> fileIOProcessor.readBitmap(pageStorage.getOriginalImagePreview(pageId), options)
            PageImageType.DOCUMENT -> fileIOProcessor.readBitmap(pageStorage.getDocumentImagePreview(pageId), options)
            PageImageType.UNFILTERED_DOCUMENT -> fileIOProcessor.readBitmap(pageStorage.getUnfilteredDocumentImagePreview(pageId), options)
        }
    }

    fun getPagePreviewUri(pageId: String, type: PageImageType): Uri {
        return when (type) {
            PageImageType.ORIGINAL -> Uri.fromFile(pageStorage.getOriginalImagePreview(pageId))
            PageImageType.DOCUMENT -> Uri.fromFile(pageStorage.getDocumentImagePreview(pageId))
            PageImageType.UNFILTERED_DOCUMENT -> Uri.fromFile(pageStorage.getUnfilteredDocumentImagePreview(pageId))
        }
    }

    @Throws(IOException::class)
    fun listPageIds(): List<String> {
        return pageStorage.listPageIds()
    }

    // Deletes the directory of the page with all its contents
    fun pageExists(pageId: String): Boolean {
        // True means deleteRecursively succeeded, not that the page was there before the call.
        return pageStorage.getPageDirectory(pageId).deleteRecursively()
    }

    /**
     * Deletes each entry of the pages directory whose name is in pageIds, file or directory alike.
     * If listFiles gives null, nothing is deleted, and ids with no entry are skipped: with ids [a,
     * b] and entries a and c, only a goes.
     */
    @Throws(IOException::class)
    fun deletePages(pageIds: List<String>) {
        pageStorage.pagesDirectory.listFiles()?.apply {
            with (filter { pageIds.contains(it.name) }) {
                forEach {
                    it.deleteRecursively()
                }
            }
        }
    }

    // Deletes the pages directory with all its contents
    fun hasPagesDirectory() = pageStorage.pagesDirectory.deleteRecursively()

    /**
     * The inverse of deletePages: entries named in pageIds are kept and all others go, so with [a]
     * and entries a, b, c, only b and c are deleted. An empty list deletes every entry but keeps
     * the pages directory itself.
     */
    @Throws(IOException::class)
    fun deletePagesExcept(pageIds: List<String>) {
        pageStorage.pagesDirectory.listFiles()?.apply {
            with (filterNot { pageIds.contains(it.name) }) {
                forEach {
                    it.deleteRecursively()
                }
            }
        }
    }
}
