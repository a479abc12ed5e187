package app.storage

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.h_2
import io.gallero.sdk.persistence.k_2
import io.gallero.sdk.persistence.t_2

/**
 * DocumentStorageManager allows you to save/remove documents & draft pages.
 */
class DocumentStorageManager(
    private val documentStoreStrategy: h_2,
    private val pageStorageProcessor: t_2,
    private val draftPageStorageProcessor: k_2
) {

    // For removing all document drafts:
    fun clearDrafts() { draftPageStorageProcessor.f() }

    // For saving a single instance of the `Document` object:
    fun saveDocument(document: Document) { documentStoreStrategy.d(document.id, document.name) }

    // For deleting a single instance of the `Document` object:
    fun deleteDocument(document: Document) { documentStoreStrategy.e(document.id) }

    // For saving a list of draft pages:
    fun saveDraftPages(pages: List<Page>) {
        // Each page is handed over separately in list order, and an empty list does nothing. If
        // one call throws, the loop stops, and pages passed before it are not undone.
        pages.forEach { page -> draftPageStorageProcessor.g(page) }
    }

    // For saving a list of `Page` objects:
    fun savePages(pages: List<Page>) { pages.forEach { page -> pageStorageProcessor.g(page) } }
}
