/*
 * Builds a PDF from page images or image files and writes it as the document file. composeDocument
 * refuses a document whose size is nonzero and takes the page size from PdfComposerConfig, or
 * FROM_IMAGE otherwise. It adds one PDF page per image, writes through FileStore, and clears the
 * composer cache only after the PDF is written. Encrypted inputs are read through FileStore and
 * plain ones straight from disk.
 */
package composer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import app.encryptedfiles.FileStore
import app.imaging.PageSize
import app.pagesize.PageSizes.computePageRect
import crl.android.pdfwriter.PDFWriter
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.ImageFormat
import io.gallero.sdk.persistence.DocumentFileStorage
import java.io.File
import java.io.IOException
import java.io.InputStream

class PdfComposer(
    private val documentStoreStrategy: DocumentFileStorage,
    private val pageFileStorage: io.gallero.sdk.persistence.PageManager,
    private val composerCache: ComposerCache,
    private val fileIOProcessor: FileStore
) : DocumentComposer {

    @Throws(IOException::class)
    override fun composeDocument(
        document: Document,
        input: ComposerInput,
        composerConfig: ComposerConfig
    ) {
        // Any nonzero size counts as an existing document, so composing never replaces one; a size
        // of 0 is required.
        if (document.size > 0) {
            throw IOException("Document already exists")
        }

        val pdf = PDFWriter()
        val pageSize = when (composerConfig) {
            is PdfComposerConfig -> composerConfig.pdfPageSize
            else -> PageSize.FROM_IMAGE
        }

        addInput(pdf, input, pageSize)
        writeDocument(document, pdf)
        // Skipped if adding or writing throws, because the exception leaves the method first.
        composerCache.clear()
    }

    /**
     * True opens the file through FileStore and turns a null stream into an IOException naming the
     * path; false opens the file directly.
     */
    private fun openStream(fileIOProcessor: Boolean, file: File): InputStream {
        return when {
            fileIOProcessor -> this.fileIOProcessor.openInputStream(file) ?: throw IOException("Can't open input stream for ${file.path}")
            else -> file.inputStream()
        }
    }

    private fun getImageBounds(fileIOProcessor: Boolean, image: File): Rect {
        val rect = Rect()
        val options = BitmapFactory.Options()
        // Decodes only the image header, so no pixel memory is allocated; the size is read back
        // from outWidth and outHeight.
        options.inJustDecodeBounds = true

        when {
            // this@PdfComposer reaches the FileStore field past the Boolean parameter that shares
            // its name.
            fileIOProcessor -> this@PdfComposer.fileIOProcessor.readBitmap(image, options)
            else -> BitmapFactory.decodeFile(image.path, options)
        }

        rect.set(0, 0, options.outWidth, options.outHeight)
        return rect
    }

    private fun getPageFile(page: Page): File {
        val documentPageFile = File(pageFileStorage.getPageImageUri(page.pageId, io.gallero.sdk.persistence.PageManager.PageImageType.DOCUMENT).path)
        val pageFile = File(pageFileStorage.getPageImageUri(page.pageId, io.gallero.sdk.persistence.PageManager.PageImageType.ORIGINAL).path)

        return when {
            // Prefers the DOCUMENT image and falls back to ORIGINAL when it is absent, the same
            // rule DocumentStoreComposer applies.
            !documentPageFile.exists() -> pageFile
            else -> documentPageFile
        }
    }

    private fun addPage(rect: RectF, pdf: PDFWriter, useFile: File, useFileIOProcessor: Boolean) {
        // Fractions are cut off, e.g. a 595.9 x 842.4 rect gives a 595 x 842 page, and the image
        // is passed at that same width and height.
        val width = rect.width().toInt()
        val height = rect.height().toInt()

        pdf.newPage(width.toInt(), height.toInt())
        pdf.addImage(width, height, 0, useFile.path) {
            // Opens the image bytes on demand, honouring the encrypted flag for this file.
            openStream(useFileIOProcessor, it)
        }
    }

    private fun addInput(pdf: PDFWriter, input: ComposerInput, pageSize: PageSize = PageSize.FROM_IMAGE) {
        when (input) {
            is PdfRendererPagesInput -> {
                input.pages.forEach {
                    val useFile = getPageFile(it)
                    // Stored page images are always passed with the encrypted flag true, so they
                    // are read through FileStore.
                    this.addImage(useFile, true, pageSize, pdf)
                }
            }
            is PdfRendererUriInput -> {
                input.uris.forEach {
                    val useFile = it.path
                    // URIs without a path are skipped, so the PDF can have fewer pages than count.
                    if (useFile != null) {
                        this.addImage(File(useFile), input.inputEncrypted, pageSize, pdf)
                    }
                }
            }
        }
    }

    private fun writeDocument(document: Document, writer: PDFWriter) {
        val pdfFile = documentStoreStrategy.getDocumentFile(document.id, document.name)
        // If FileStore returns no stream, nothing is written and no error is raised; use closes
        // the stream even when write throws.
        fileIOProcessor.openOutputStream(pdfFile)?.use { stream ->
            writer.write(stream)
            stream.flush()
        }
    }

    // PNG images are re-encoded as JPEG in the composer cache before they are added to the PDF
    private fun addImage(
        image: File,
        inputEncrypted: Boolean,
        pageSize: PageSize,
        pdf: PDFWriter
    ) {
        // Bounds are read from the source image, before any JPEG copy exists, and feed the page
        // rect.
        val imageBounds = getImageBounds(inputEncrypted, image)
        val rect = computePageRect(pageSize, imageBounds, 0)
        val imageFile = when (image.extension) {
            // Dots are removed from formatExtension because File.extension returns the part after
            // the last dot without it; the comparison is case-sensitive.
            ImageFormat.PNG.formatExtension.replace(".", "") -> {
                val composerDirectory = composerCache.getComposerDirectory()
                if (!composerDirectory.exists()) {
                    composerDirectory.mkdirs()
                }
                // The cache copy keeps the image's base name with the JPG extension.
                File(composerDirectory, image.nameWithoutExtension + ImageFormat.JPG.formatExtension)
            }
            else -> image
        }

        when (image.extension) {
            ImageFormat.PNG.formatExtension.replace(".", "") -> {
                val png = when {
                    // Encrypted PNGs are decoded through FileStore, plain ones from their path.
                    inputEncrypted -> fileIOProcessor.readBitmap(image)
                    else -> BitmapFactory.decodeFile(image.path)
                }

                // A PNG that fails to decode gives null and is dropped without adding a page.
                png?.also {
                    // The JPEG copy is written through FileStore at quality 100, so the page then
                    // reads it back with the FileStore flag set to true.
                    fileIOProcessor.writeBitmap(it, Bitmap.CompressFormat.JPEG, 100, imageFile)
                    addPage(rect, pdf, imageFile, true)
                }
            }
            else -> {
                // Non-PNG files are added as they are, read according to inputEncrypted.
                addPage(rect, pdf, imageFile, inputEncrypted)
            }
        }
    }
}
