package app.pageprocess

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.h_2

/**
 * Updates the document with:
 *  - the document size (read from actual document file)
 *  - its thumbnail URI
 */
class DocumentThumbnailUpdater(
    private val documentStoreStrategy: h_2
) : ThrowingConsumer<Document> {

    /**
     * Mutates the passed document in place; size is 0 if the file does not exist, per File.length.
     */
    override fun accept(objectToProcess: Document) {
        val id = objectToProcess.id
        val documentFile = documentStoreStrategy.g(id, objectToProcess.name)
        val thumbnailFile = documentStoreStrategy.k(id)
        objectToProcess.size = documentFile.length()
        objectToProcess.thumbnailUri = thumbnailFile.path
    }
}
