/*
 * Keeps the ordered list of Gallero pages for the current scan and turns them into ScannerDocument
 * view models. New captures go through addBitmap and addPageById: the bitmap is stored via
 * PageManager, auto-cropped, and given a filtered preview when a document outline is found. List
 * order is page order, and reorderPages rebuilds it from the UI's list. When a page is mapped, its
 * image URI is the original file if the polygon is empty, otherwise the filtered preview.
 */
package de.torvonia.common.features.scannercore.domain

import android.graphics.Bitmap
import android.net.Uri
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import java.io.File

class PageStore(
    private val pageFileStorage: PageManager,
    private val pageProcessor: app.pageprocess.PageProcessor,
) {
    private val _pages = mutableListOf<Page>()
    /**
     * A read-only view of the same mutable list, not a copy, so callers see later changes.
     */
    val pages: List<Page> get() = _pages

    // Regenerates the filtered preview when its file is missing.
    private fun resolveImageUri(page: Page): Uri {
        val uri: Uri =
            if (page.polygon.isEmpty()) {
                pageFileStorage.getPageImageUri(
                    page.pageId,
                    PageManager.PageImageType.ORIGINAL
                )
            } else {
                pageFileStorage.getFilteredPreviewUri(page.pageId, page.filter)
            }

        // The same URI is returned whether or not the file existed. Regeneration is attempted for
        // both the original and the filtered branch.
        val path = uri.path
        if (path != null && File(path).exists()) {
            return uri
        }

        pageProcessor.generateFilteredPreview(
            page,
            page.filter,
            page.tunes,
            page.filterOrder
        )

        return uri
    }

    /**
     * The URI is resolved on every call, so mapping pages can trigger preview generation.
     */
    private fun toViewModel(page: Page) =
        ScannerDocument(
            pageId = page.pageId,
            polygon = page.polygon,
            imageUri = resolveImageUri(page),
        )

    fun addBitmap(image: Bitmap) {
        val pageId = pageFileStorage.addPageFromBitmap(image)
        addPageById(pageId)
    }

    fun addPage(page: Page) {
        _pages.add(page)
    }

    fun addPageById(pageId: String, performAutoCrop: Boolean = true) {
        var page =
            Page(
                pageId,
                emptyList(),
                DetectionStatus.OK,
                app.imaging.FilterType.NONE,
            )

        // Without auto-crop, or where it finds no document, the polygon stays empty, so previews
        // use the original file and no filtered preview is made.
        if (performAutoCrop) {
            page = pageProcessor.autoCrop(page)
            if (page.polygon.isNotEmpty()) pageProcessor.generateFilteredPreview(
                page,
                page.filter,
                page.tunes,
                page.filterOrder
            )
        }
        addPage(page)
    }

    fun addAllPages(newPages: List<Page>) {
        _pages.addAll(newPages)
    }

    fun reorderPages(sortedList: List<ScannerDocument>) {
        // The map is built before clearing because pages views _pages. Pages missing from
        // sortedList are dropped; for example, [a,b,c] sorted as [c,a] becomes [c,a].
        val pageMap = pages.associateBy { it.pageId }
        val reorderedPages = sortedList.mapNotNull { pageMap[it.pageId] }

        _pages.clear()
        _pages.addAll(reorderedPages)
    }

    fun clear() {
        pageFileStorage.hasPagesDirectory()
        _pages.clear()
    }

    /**
     * Returns the first match, or null when no page matches.
     */
    fun findPage(pageId: String?): Page? = _pages.find { it.pageId == pageId }

    fun getPageViewModel(pageId: String?) =
        findPage(pageId)?.let { page ->
            toViewModel(page)
        }

    fun getPageViewModels() =
        pages.map { toViewModel(it) }

    fun removePage(pageToRemove: Page) {
        pageFileStorage.pageExists(pageToRemove.pageId)
        _pages.remove(pageToRemove)
    }

    fun removePageById(pageId: String) {
        // An unknown id is a no-op.
        val page = findPage(pageId) ?: return
        removePage(page)
    }

    fun upsertPage(page: Page) {
        val existingIndex = _pages.indexOfFirst { it.pageId == page.pageId }

        // A new id is appended without generating a preview.
        if (existingIndex == -1) {
            addPage(page)
            return
        }

        if (page.polygon.isNotEmpty()) {
            pageProcessor.generateFilteredPreview(
                page,
                page.filter,
                page.tunes,
                page.filterOrder
            )
        }

        // This removes every entry with that id, then inserts at the first one's index. For
        // example, [a,b,c] upserting b' gives [a,b',c].
        _pages.removeAll { it.pageId == page.pageId }
        _pages.add(existingIndex, page)
    }
}
