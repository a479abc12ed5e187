/*
 * Renders the pages of a PDF file with Android's PdfRenderer into bitmaps that have a white
 * background and are scaled by a factor. One path stores each bitmap through the page manager and
 * collects page ids; the other writes each bitmap as an image file into a directory and collects
 * file URIs. Both paths open the file read-only, let use close the renderer and each page, report
 * progress after each page and check the cancellation callback before each page. An IOException
 * becomes a PdfImportException, and a cancellation seen after the loop discards the results and
 * throws OperationCancelledException.
 */
package app.pageprocess

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.encryptedfiles.FileStore
import io.gallero.sdk.exceptions.OperationCancelledException
import io.gallero.sdk.exceptions.docprocessing.PdfImportException
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.persistence.PageImageSource
import io.gallero.sdk.util.CancellationCallback
import io.gallero.sdk.util.ProgressCallback
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The page manager is used only by pagesFromPdf, and the file store only by imageUrlsFromPdf.
 */
class PdfImporter(
    val pageFileStorage: PageManager,
    val fileIOProcessor: FileStore,
) : PdfPageExtractor {

    override fun pagesFromPdf(
        pdfFile: File,
        scaling: Float,
        bitmapConfig: Bitmap.Config,
        cancelCallback: CancellationCallback?,
        progressCallback: ProgressCallback?
    ): MutableList<String> {
        val pagesList = mutableListOf<String>()
        try {
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                PdfRenderer(fileDescriptor).use { pdfRenderer ->
                    for (pageIndex in 0 until pdfRenderer.pageCount) {
                        // Cancellation is checked before a page is opened, so a page already being
                        // rendered is finished first; the break leads to the cancellation check
                        // after the try block, which throws.
                        if (cancelCallback != null && cancelCallback.isCancelled()) break
                        pdfRenderer.openPage(pageIndex).use { rendererPage ->
                            val (width, height) = rendererPage.getPageSize(scaling)
                            val pageBitmap = rendererPage.renderPage(width, height, bitmapConfig)
                            // The bitmap is recycled on the next line, so addPageFromBitmap must
                            // be finished with it by the time it returns.
                            pagesList += pageFileStorage.addPageFromBitmap(pageBitmap, PageImageSource.IMPORT)
                            pageBitmap.recycle()
                        }
                        // pageIndex is zero-based, so for a three-page file the last report is (2,
                        // 3).
                        progressCallback?.onProgress(pageIndex, pdfRenderer.pageCount)
                    }
                }
            }
        } catch (e: IOException) {
            // When the IOException has no message, a fixed text is used so the new exception
            // always has one.
            throw PdfImportException(e.message ?: "Error while converting pdf to pages")
        }
        // rollback in case operation was cancelled
        if (cancelCallback != null && cancelCallback.isCancelled()) {
            pagesList.forEach { pageId -> pageFileStorage.pageExists(pageId) }
            // No partial list is returned, and the caller sees only the exception.
            pagesList.clear()
            throw OperationCancelledException()
        }
        // Page ids are in the order of the PDF's pages.
        return pagesList
    }

    override fun imageUrlsFromPdf(
        pdfFile: File,
        outputDir: File,
        prefix: String,
        compression: Bitmap.CompressFormat,
        quality: Int,
        scaling: Float,
        bitmapConfig: Bitmap.Config,
        cancelCallback: CancellationCallback?,
        progressCallback: ProgressCallback?
    ): MutableList<Uri> {
        val pagesList = mutableListOf<Uri>()
        try {
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                PdfRenderer(fileDescriptor).use { pdfRenderer ->
                    for (pageIndex in 0 until pdfRenderer.pageCount) {
                        // This check works as in pagesFromPdf: the loop stops here, and the check
                        // after it throws.
                        if (cancelCallback != null && cancelCallback.isCancelled()) break
                        pdfRenderer.openPage(pageIndex).use { rendererPage ->
                            val pageSize = rendererPage.getPageSize(scaling)
                            val pageBitmap = rendererPage.renderPage(pageSize.first, pageSize.second, bitmapConfig)
                            val file = pageBitmap.saveImage(
                                fileIOProcessor,
                                prefix,
                                pageIndex,
                                compression,
                                outputDir,
                                quality
                            )
                            // The bitmap is freed once the file store has written it; only the
                            // file's URI is kept.
                            pageBitmap.recycle()
                            pagesList += Uri.fromFile(file)
                        }
                        progressCallback?.onProgress(pageIndex, pdfRenderer.pageCount)
                    }
                }
            }
        } catch (e: IOException) {
            throw PdfImportException(e.message ?: "Error while converting pdf to images")
        }
        // clean directory in case operation was cancelled
        if (cancelCallback != null && cancelCallback.isCancelled()) {
            // Each file written so far is deleted through its file URI's path before the list is
            // cleared.
            pagesList.forEach { uri -> File(uri.path.toString()).delete() }
            pagesList.clear()
            throw OperationCancelledException()
        }
        return pagesList
    }

    private fun PdfRenderer.Page.renderPage(
        width: Int,
        height: Int,
        bitmapConfig: Bitmap.Config
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, bitmapConfig).also {
            it.eraseColor(Color.WHITE) // get rid of the transparent pixels
        }
        // With a null clip and transform, PdfRenderer scales the whole page to fill the bitmap.
        render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return bitmap
    }

    private fun Bitmap.saveImage(
        fileIOProcessor: FileStore,
        prefix: String,
        pageNumber: Int,
        compression: Bitmap.CompressFormat,
        outputDir: File,
        quality: Int
    ): File {
        // The number in the name is one-based: pageIndex 0 with prefix "scan" and PNG gives
        // "scan_1.png".
        val fileName = buildFileName(prefix, pageNumber+1, compression)
        val file = outputDir.resolve(fileName)
        fileIOProcessor.writeBitmap(
            this,
            compression,
            quality,
            file
        )
        return file
    }

    private fun buildFileName(
        prefix: String,
        pageNumber: Int,
        format: Bitmap.CompressFormat
    ) = "${prefix}_$pageNumber.${format.name.lowercase(Locale.getDefault())}"

    /**
     * toInt truncates, so scaling 0.5 on a 595 by 842 point page gives a 297 by 421 pixel bitmap.
     */
    private fun PdfRenderer.Page.getPageSize(scaling: Float) =
        (width * scaling).toInt() to (height * scaling).toInt()
}
