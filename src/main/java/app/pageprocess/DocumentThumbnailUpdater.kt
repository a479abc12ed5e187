package app.pageprocess

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentFileStorage

/**
 * Updates the document with:
 *  - the document size (read from actual document file)
 *  - its thumbnail URI
 */
class DocumentThumbnailUpdater(
    private val documentStoreStrategy: DocumentFileStorage
) : ThrowingConsumer<Document> {

    /**
     * Mutates the passed document in place; size is 0 if the file does not exist, per File.length.
     */
    override fun accept(objectToProcess: Document) {
        val id = objectToProcess.id
        val documentFile = documentStoreStrategy.getDocumentFile(id, objectToProcess.name)
        val thumbnailFile = documentStoreStrategy.getThumbnailFile(id)
        objectToProcess.size = documentFile.length()
        objectToProcess.thumbnailUri = thumbnailFile.path
    }
}
