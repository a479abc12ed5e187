/*
 * Stores a single page or file as the document file by copying it, with no conversion. For page
 * input it copies the page's DOCUMENT image, or the ORIGINAL image when that is missing; for URI
 * input it copies the file at the URI's path. An existing document file is overwritten.
 */
package composer

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import java.io.File
import java.io.IOException

class DocumentStoreComposer(
    private val documentStoreStrategy: DocumentFileStorage,
    private val pageFileStorage: PageManager
) : DocumentComposer {

    private val logger: Logger = LoggerFactory.getLogger()

    @Throws(IOException::class)
    override fun composeDocument(document: Document, input: ComposerInput, composerConfig: ComposerConfig) {
        // Rejects any input that does not hold exactly one item, e.g. an empty list or two pages,
        // with IllegalArgumentException rather than IOException.
        if (input.count != 1) {
            throw IllegalArgumentException("Composer can only take 1 page".toString())
        }

        when (input) {
            is PdfRendererPagesInput -> {
                copyPage(document, input.pages[0])
            }
            is PdfRendererUriInput -> {
                val documentFile = documentStoreStrategy.getDocumentFile(document.id, document.name)
                val inputFile = input.uris[0].path
                // A URI with no path is skipped without error, and no document file is written.
                if (inputFile != null) {
                    File(inputFile).copyTo(documentFile, true)
                }
            }
        }
    }

    private fun copyPage(document: Document, page: Page) {
        val documentPageFile = File(pageFileStorage.getPageImageUri(page.pageId, PageManager.PageImageType.DOCUMENT).path)
        val pageFile = File(pageFileStorage.getPageImageUri(page.pageId, PageManager.PageImageType.ORIGINAL).path)

        // Falls back to the ORIGINAL image when the processed one is absent; copyTo throws if
        // neither file exists.
        val useFile = when {
            documentPageFile.exists() -> documentPageFile
            else -> pageFile
        }

        useFile.copyTo(documentStoreStrategy.getDocumentFile(document.id, document.name), true)
    }
}
