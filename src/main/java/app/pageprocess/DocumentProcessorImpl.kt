/*
 * Turns a document draft into a written document file and returns it with the draft's pages. The
 * storage first creates the document's directory, then a composer chosen for the document renders
 * the pages at the draft's page size. Only after composition returns without throwing does the
 * monitor consumer receive the document. The returned file is then looked up in the same storage
 * by document id and name.
 */
package app.pageprocess

import app.imaging.PageSize
import composer.ComposerFactory
import composer.PdfRendererPagesInput
import composer.PdfComposerConfig
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.Page
import logging.LoggerFactory

/**
 * @see DocumentProcessor
 */
class DocumentProcessorImpl(
    private val documentStoreStrategy: DocumentFileStorage,
    private val composerFactory: ComposerFactory,
    private val documentProcessorMonitor: ThrowingConsumer<Document>
) : DocumentProcessor {
    private val logger = LoggerFactory.getLogger()

    override fun process(documentDraft: DocumentDraft): DocumentProcessingResult {
        val document = documentDraft.document
        composeDocument(document, documentDraft.pages, documentDraft.pageSize)
        // Runs only after composition succeeds; an exception from composing or from the monitor
        // ends the call without a result.
        documentProcessorMonitor.accept(document)
        return DocumentProcessingResult(
            document,
            documentDraft.pages,
            documentStoreStrategy.getDocumentFile(document.id, document.name)
        )
    }

    private fun composeDocument(document: Document, pages: List<Page>, pageSize: PageSize) {
        // The directory is created before any composer runs, so the composer has a place to write
        // the document.
        documentStoreStrategy.createDocumentDir(document.id)
        // Inside the factory's scope, composerFor is resolved with composerFactory as its
        // receiver.
        val composer = with(composerFactory) { composerFor(document) }
        logger.logInformation(
            "Processing",
            "(${document.name}) Using composer: ${composer.javaClass.simpleName}"
        )
        composer.composeDocument(document, PdfRendererPagesInput(pages), PdfComposerConfig(pageSize))
    }
}
