/*
 * Builds PDF files for the PdfDocumentRenderer contract and returns null when the PDFCreation
 * feature check fails. The image path copies content-scheme URIs into temporary cache files and
 * combines them with file-scheme URIs. It resolves every URI to a file path, composes the document
 * and deletes the temporary copies whether or not composing succeeds. The result is then looked up
 * by the generated document id. The page path wraps the pages in a draft, extracts a document and
 * runs the document processor. It passes the processed document to the storage manager's
 * deleteDocument and returns the produced file.
 */
package app.imaging

import android.content.Context
import android.net.Uri
import draft.DocumentDraftExtractor
import app.encryptedfiles.FileStore
import app.pageprocess.DocumentProcessor
import app.storage.DocumentStorageManager
import composer.PdfComposer
import composer.PdfComposerConfig
import composer.PdfRendererUriInput
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.SnappingDraft
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.util.StorageUtils
import io.gallero.sdk.util.UriPathResolver
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.UUID

internal class PdfRendererImpl(
    private val context: Context,
    private val fileIOProcessor: FileStore,
    private val documentDraftExtractor: DocumentDraftExtractor,
    private val documentStoreStrategy: DocumentFileStorage,
    private val documentProcessor: DocumentProcessor,
    private val simpleComposer: PdfComposer,
    private val cleaner: DocumentStorageManager,
    private val sapManager: SapManager
) : PdfDocumentRenderer {

    /**
     * Each temp file is recorded before it is created or written, so any failure deletes every
     * copy made so far, including a partial one, and then rethrows.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    private fun copyContentUrisToTempFiles(imageFileUris: List<Uri>): List<File> {
        val tempFiles = mutableListOf<File>()
        try {
            imageFileUris
                .filter { it.scheme.startsWith("content") }
                .forEach {
                    // openInputStream returns null when the provider cannot open the URI; that
                    // case becomes an IOException and triggers the cleanup below.
                    val inputStream = context.contentResolver.openInputStream(it) ?: throw IOException("Can't get input stream from content uri ${it.path}")
                    inputStream.use { input ->
                        File(StorageUtils.getCacheSubdirectory(context, TEMP_DIR_NAME), "${UUID.randomUUID()}.jpg").also { tmpFile ->
                            tempFiles.add(tmpFile)
                            tmpFile.createNewFile()
                            // The stream comes from FileStore rather than a plain
                            // FileOutputStream; copyStream closes it after writing.
                            val fos = fileIOProcessor.openOutputStream(tmpFile) ?: throw IOException("Can't create output stream for temporary image file ${tmpFile.path}")
                            input.copyStream(fos)
                        }
                    }
                }
        } catch (e: Exception) {
            tempFiles.forEach { it.delete() }
            throw e
        }
        return tempFiles
    }

    @Throws(IOException::class)
    private fun InputStream.copyStream(fileOutputStream: OutputStream) {
        // readBytes loads the whole image into memory before the single write.
        fileOutputStream.use { it.write(this.readBytes()) }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun renderDocumentFromImages(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean, pageSize: PageSize): File? {
        if (!sapManager.checkFeature(SdkFeature.PDFCreation)) {
            return null
        }
        val contentUriTempFiles = copyContentUrisToTempFiles(imageFileUris)
        // Copied content images come first, then file-scheme URIs in input order; URIs with other
        // schemes are not included, and pagesCount counts only what remains.
        val newUris = contentUriTempFiles.map { Uri.fromFile(it) } + imageFileUris
            .filter { it.scheme.startsWith("file") }

        val document = Document().apply {
            // The id, reused as the name, ends in .pdf and is the key getDocumentFile uses to find
            // the composed file.
            id = "${UUID.randomUUID()}.pdf"
            name = id
            pagesCount = newUris.size
        }
        val unifiedUris = newUris.map {
            val path = UriPathResolver.resolvePath(context, it)
            Uri.fromFile(File(path))
        }
        val imageInput = PdfRendererUriInput(unifiedUris, sourceFilesEncrypted)
        try {
            simpleComposer.composeDocument(document, imageInput, PdfComposerConfig(pdfPageSize = pageSize))
        } finally {
            // Temporary copies are removed once compose returns or throws.
            contentUriTempFiles.forEach { it.delete() }
        }

        return documentStoreStrategy.getDocumentFile(document.id, document.name)
    }

    override fun renderDocumentFromPages(pages: List<Page>, pageSize: PageSize): File? {
        if (!sapManager.checkFeature(SdkFeature.PDFCreation)) {
            return null
        }
        // A random name keeps each render's draft distinct.
        val snappingDraft = SnappingDraft(pages.toMutableList()).apply {
            documentName = UUID.randomUUID().toString()
        }
        // Only the first extracted document is used, and the requested page size is set on it.
        val document = documentDraftExtractor.extract(snappingDraft)[0].apply { this.pageSize = pageSize }
        val newDocument = documentProcessor.process(document)
        // When processing yields null, nothing is deleted and the method returns null.
        newDocument?.let {
            cleaner.deleteDocument(it.document)
        }
        return newDocument?.documentFile
    }

    companion object {
        private const val TEMP_DIR_NAME = "galleroPdfRenderer"
    }
}
