/*
 * Builds one PDF from the pages in the page store, keeps it while the hash code of that page
 * collection stays the same, and returns its bytes on request. It also imports pages from a PDF
 * picked through an Intent. renderDocument records the last file and the page hash in two volatile
 * fields. getDocumentByteArray goes through renderDocument, and clearFiles deletes the file and
 * resets both fields so the next call renders again. An import copies the first Uri into filesDir
 * under its display name, hands the copy to the extractor and deletes it afterwards.
 */
package de.torvonia.common.features.scannercore.util

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.ext.TAG
import de.torvonia.common.features.scannercore.domain.PageStore
import app.encryptedfiles.FileStore
import app.imaging.PageSize
import app.imaging.PdfDocumentRenderer
import intents.getUris
import app.pageprocess.PdfPageExtractor
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DocumentHelper(
    private val contentResolver: ContentResolver,
    private val filesDir: File,
    private val dispatchers: DispatcherProvider,
    private val pageRepository: PageStore,
    private val pdfRenderer: PdfDocumentRenderer,
    private val fileIOProcessor: FileStore,
    private val pdfPagesExtractor: PdfPageExtractor
) {

    /**
     * The last rendered PDF, which renderDocument sets and clearFiles deletes and clears.
     */
    @Volatile
    private var renderedFile: File? = null

    /**
     * The hashCode of the pages that renderedFile was built from; null means there is no usable
     * render, so renderDocument builds a new one.
     */
    @Volatile
    private var renderedPagesHash: Int? = null

    /**
     * Returns null when the provider gives no stream, because the use block then never runs, or
     * when any step throws.
     */
    private fun copyUriToLocalFile(uri: Uri): File? = runBlocking(dispatchers.io) {
        try {
            val displayName = getDisplayFileName(uri)
            // Keep only the last path segment so the copy cannot leave filesDir
            val file = File(filesDir, File(displayName).name)
            contentResolver.openInputStream(uri)?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
                file
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to create local file for $uri", e)
            null
        }
    }

    /**
     * Only content Uris are asked for DISPLAY_NAME; other schemes, an empty cursor or a missing
     * column all fall back to the fixed name.
     */
    private fun getDisplayFileName(uri: Uri): String {
        return when (uri.scheme) {
            "content" -> {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0) return cursor.getString(nameIndex)
                    }
                }
                "temp_file.pdf"
            }
            else -> "temp_file.pdf"
        }
    }

    suspend fun clearFiles(): Boolean = withContext(dispatchers.mainImmediate) {
        try {
            // delete yields false when the file is already gone or no file was rendered, and both
            // fields are reset in either case.
            val deleted = renderedFile?.delete() ?: false
            renderedFile = null
            renderedPagesHash = null
            deleted
        } catch (e: Exception) {
            Log.w(TAG, e)
            false
        }
    }

    suspend fun getDocumentByteArray(): ByteArray? = withContext(dispatchers.mainImmediate) {
        try {
            // Renders again only if the pages changed, so repeated calls reuse the same file.
            val file = renderDocument()
            file?.let { fileIOProcessor.readBytes(it) }
        } catch (e: IOException) {
            Log.w(TAG, e)
            null
        }
    }

    suspend fun getPagesFromDocument(data: Intent): List<String> = withContext(dispatchers.io) {
        val uri = getUris(data).firstOrNull() ?: return@withContext emptyList()
        // A failed copy gives an empty list instead of an exception.
        val pdfFile = copyUriToLocalFile(uri) ?: return@withContext emptyList()
        try {
            pdfPagesExtractor.pagesFromPdf(pdfFile)
        } finally {
            pdfFile.delete()
        }
    }

    suspend fun renderDocument(): File? = withContext(dispatchers.mainImmediate) {
        val pages = pageRepository.pages
        // For example, after a render of pages with hash 42, a second call with unchanged pages
        // sees 42 again and an existing file, so it returns that file without rendering.
        val currentHash = pages.hashCode()
        // If we already rendered the file with the same pages, return it
        if (renderedPagesHash == currentHash && renderedFile?.exists() == true) {
            return@withContext renderedFile
        }
        renderedFile = withContext(dispatchers.io) {
            pdfRenderer.renderDocumentFromPages(pages, PageSize.FIXED_A4)
        }
        // The hash is stored even when rendering returns null, and the next call still renders
        // again because the null file fails the exists check.
        renderedPagesHash = currentHash
        renderedFile
    }

}
