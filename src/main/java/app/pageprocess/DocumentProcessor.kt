package app.pageprocess

import io.gallero.sdk.entity.DocumentDraft

/**
 * The document processor contract to create a pdf file from a list of pages.
 */
interface DocumentProcessor {

    /**
     * Processes the pages of a [DocumentDraft] together with its page size (one file for all pages)
     * and writes them to a pdf file that is returned (or an exception is thrown)
     * Steps: Creates a directory to store the file
     * @param documentDraft the [DocumentDraft] that shall be processed
     * @return the [DocumentProcessingResult] (the document, its pages and the newly created pdf file)
     * @throws IOException
     */
    fun process(documentDraft: DocumentDraft): DocumentProcessingResult
}
