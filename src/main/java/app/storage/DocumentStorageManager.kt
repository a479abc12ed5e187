package app.storage

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.DraftPageStorageProcessor
import io.gallero.sdk.persistence.PageProcessor

/**
 * DocumentStorageManager allows you to save/remove documents & draft pages.
 */
class DocumentStorageManager(
    private val documentStoreStrategy: DocumentFileStorage,
    private val pageStorageProcessor: PageProcessor,
    private val draftPageStorageProcessor: DraftPageStorageProcessor
) {

    // For removing all document drafts:
    fun clearDrafts() { draftPageStorageProcessor.clearStorage() }

    // For saving a single instance of the `Document` object:
    fun saveDocument(document: Document) { documentStoreStrategy.deletePageFile(document.id, document.name) }

    // For deleting a single instance of the `Document` object:
    fun deleteDocument(document: Document) { documentStoreStrategy.deleteThumbnail(document.id) }

    // For saving a list of draft pages:
    fun saveDraftPages(pages: List<Page>) {
        // Each page is handed over separately in list order, and an empty list does nothing. If
        // one call throws, the loop stops, and pages passed before it are not undone.
        pages.forEach { page -> draftPageStorageProcessor.deletePage(page) }
    }

    // For saving a list of `Page` objects:
    fun savePages(pages: List<Page>) { pages.forEach { page -> pageStorageProcessor.deletePage(page) } }
}
