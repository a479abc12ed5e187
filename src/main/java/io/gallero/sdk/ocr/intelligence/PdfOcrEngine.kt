/*
 * Runs Tesseract OCR over a document's page images and writes a searchable PDF through
 * TessPdfRenderer. createSession builds a PdfRecognizer, which sets up the Tesseract engine and
 * PDF renderer for the document's file. Each recognizeNextPage call loads one page image, adds it
 * to the PDF, and collects that page's text plus paragraph, line and word blocks. The PDF is begun
 * on the first call and finished on the call for the last input; when the file store is enabled,
 * the finished bytes come from the renderer's buffer and are written through the file store. Call
 * release afterwards to free the native engine and renderer.
 */
package io.gallero.sdk.ocr.intelligence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import app.encryptedfiles.FileStore
import common.model.OcrLanguage
import composer.ComposerCache
import com.googlecode.leptonica.android.Pix
import com.googlecode.leptonica.android.ReadFile
import com.googlecode.tesseract.android.ResultIterator
import com.googlecode.tesseract.android.TessBaseAPI
import com.googlecode.tesseract.android.TessPdfRenderer
import io.gallero.sdk.entity.Document
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.persistence.BinariesStorage
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.util.getExtension
import ocr2.OcrResultBlock
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Recognizes text on document images and renders it into a searchable PDF file of the document.
 */
class PdfOcrEngine(private val documentStoreStrategy: DocumentFileStorage,
                            private val pageFileStorage: PageManager,
                            private val blobStoreStrategy: BinariesStorage,
                            private val bitmapBinarizer: PdfOcrEngine.BitmapBinarizer,
                            private val fileIOProcessor: FileStore,
                            private val composerCache: ComposerCache
) {

    interface BitmapBinarizer {
        /**
         * Transforms specified [Bitmap] to the black&white (binary) variant and returns new [Bitmap].
         */
        fun binarize(bitmap: Bitmap, recycle: Boolean): Bitmap
    }

    /**
     * Callers loop on recognizeNextPage until it returns false; after each true result, getText
     * and the block lists describe that page only, because every call resets them first.
     */
    interface OcrSession {
        fun release()
        /**
         * Returns -1 before any page is recognized, else the index of the most recent input
         * handled.
         */
        fun getLastPageIndex(): Int
        fun recognizeNextPage(): Boolean
        fun getText(): String
        val paragraphs: MutableList<OcrResultBlock>
        val lines: MutableList<OcrResultBlock>
        val words: MutableList<OcrResultBlock>
    }

    fun createSession(document: Document,
                       ocrInput: OcrInput,
                       languages: Collection<OcrLanguage>,
                       ocrSettings: OcrSettings): OcrSession {

        return PdfRecognizer(document, ocrInput, languages, ocrSettings)
    }

    inner class PdfRecognizer(document: Document,
                              private val ocrInput: OcrInput,
                              languages: Collection<OcrLanguage>,
                              private val ocrSettings: OcrSettings) : OcrSession {

        /**
         * Index of the next input to handle; it advances once per handled input, including inputs
         * whose image file is missing.
         */
        private var pageIndex = 0
        /**
         * reset assigns fresh lists rather than clearing these, so a reference a caller took
         * earlier keeps the previous page's blocks.
         */
        override var paragraphs = mutableListOf<OcrResultBlock>()
            private set
        override var lines = mutableListOf<OcrResultBlock>()
            private set
        override var words = mutableListOf<OcrResultBlock>()
            private set
        var detectedText = StringBuilder()

        val pdfFile: File
        private val tessBaseAPI: TessBaseAPI
        private val tessPdfRenderer: TessPdfRenderer

        private fun createTessBaseApi(languageCodes: List<String>): TessBaseAPI {
            val tessBaseAPI = TessBaseAPI()
            // Languages are joined with "+", e.g. eng and deu become "eng+deu", so Tesseract loads
            // all of them from the tessdata directory.
            tessBaseAPI.init(blobStoreStrategy.tessdataDirectory.toString(),
                    TextUtils.join("+", languageCodes))
            // automatic page segmentation with orientation and script detection
            tessBaseAPI.setPageSegMode(1)
            return tessBaseAPI
        }

        override fun release() {
            composerCache.clear()
            this.tessBaseAPI.end()
            this.tessPdfRenderer.recycle()
        }

        init {
            // Creates the document directory so the PDF file's parent exists before anything is
            // written there.
            val documentDir = documentStoreStrategy.getDocumentDir(document.id)
            documentDir.mkdirs()
            pdfFile = documentStoreStrategy.getDocumentFile(document.id, document.name)
            tessBaseAPI = createTessBaseApi(OcrLanguage.toOcrLanguageTags(languages))
            // With the file store enabled, the renderer gets no output path and keeps the PDF in
            // memory for writing at the end; otherwise it is given a value derived from pdfFile as
            // its output.
            tessPdfRenderer = if (fileIOProcessor.enabled) {
                TessPdfRenderer(tessBaseAPI)
            } else {
                TessPdfRenderer(tessBaseAPI, pdfFile.getExtension())
            }
        }

        override fun getLastPageIndex(): Int {
            return this.pageIndex - 1
        }

        override fun recognizeNextPage(): Boolean {
            // Clears the previous page's results first, so even a false return leaves empty text
            // and lists.
            reset()

            // Only the first call opens the PDF; later pages are appended to the same document.
            if (this.pageIndex == 0) {
                this.tessBaseAPI.beginDocument(this.tessPdfRenderer)
            }

            // With zero inputs, the first call opens the document and returns false at once.
            if (this.pageIndex >= this.ocrInput.inputCount) {
                return false
            }

            when (val input = ocrInput) {
                is OcrPagesInput -> {
                    addPage(input.pages[this.pageIndex])
                }
                is OcrUrisInput -> {
                    addPageFromUri(input.uris[this.pageIndex], input.encryptedInput)
                }
                is OcrBitmapInput -> {
                    // Bitmap input is rejected; on a first call this happens after the document
                    // was already begun.
                    throw IOException("OcrPdfRecognizer doesn't support Bitmap as an input source!")
                }
            }

            // The last input closes the PDF, e.g. with three inputs endDocument runs on the call
            // where pageIndex is 2.
            if (this.pageIndex == this.ocrInput.inputCount - 1) {
                this.tessBaseAPI.endDocument(this.tessPdfRenderer)

                // In-memory mode: the finished PDF bytes are taken from the renderer and written
                // to pdfFile through the file store.
                if (fileIOProcessor.enabled) {
                    val pdfFinalBuffer = tessBaseAPI.getOutputBuffer(this.tessPdfRenderer)
                    fileIOProcessor.writeBytes(pdfFinalBuffer, pdfFile)
                }
            }

            pageIndex++

            return true
        }

        override fun getText(): String {
            return this.detectedText.toString()
        }

        private fun addPageFromUri(uri: Uri, isEncrypted: Boolean) {
            // Only the URI's path is used; a random UUID name keeps temp image names distinct
            // across pages.
            val imageFile = File(uri.path)
            val name = UUID.randomUUID().toString()
            addPageFromFile(imageFile, isEncrypted, name)
        }

        private fun addPage(page: Page) {
            val pageImageFile = File(pageFileStorage.getPageImageUri(
                    pageId = page.pageId,
                    type = PageManager.PageImageType.DOCUMENT)
                    .path)
            val originalImageFile = File(pageFileStorage.getPageImageUri(
                    pageId = page.pageId,
                    type = PageManager.PageImageType.ORIGINAL)
                    .path)
            // Prefers the processed DOCUMENT image and falls back to ORIGINAL; page images are
            // always read as encrypted, and the pageId names the temp file.
            val imageFile = if (pageImageFile.exists()) pageImageFile else originalImageFile
            addPageFromFile(imageFile, true, page.pageId)
        }

        private fun addPageFromFile(imageFile: File, isEncrypted: Boolean, name: String) {
            // A missing image file skips the page silently, leaving its text and block lists
            // empty.
            if (!imageFile.exists()) return

            val bitmap =
                    if (isEncrypted) {
                        fileIOProcessor.readBitmap(imageFile)
                                ?: throw BitmapAccessException("Cannot decode an image for PDF page.")
                    } else {
                        BitmapFactory.decodeFile(imageFile.path)
                    }

            val pix: Pix

            if (ocrSettings.binarizeImage) {
                // Passing false keeps the source bitmap alive, since the encrypted branch still
                // reads it and it is recycled below.
                val binarized = bitmapBinarizer.binarize(bitmap, false)
                pix = ReadFile.readBitmap(binarized)
                binarized.recycle()
                // Encrypted input with the file store enabled hands the colour image over as a
                // Pix, so no temp copy of the file is made.
                if (isEncrypted && fileIOProcessor.enabled) {
                    val pixColor = ReadFile.readBitmap(bitmap)
                    tessBaseAPI.addPageToDocument(pix, pixColor, tessPdfRenderer)
                    pixColor.recycle()
                } else {
                    // Otherwise the source file is copied into the composer cache and that copy's
                    // path serves as the PDF page image; the copy is deleted only after a
                    // successful add, since a failure throws first.
                    val tempImageFile = createTempImageFile(name, imageFile)
                    val isSuccess = tessBaseAPI.addPageToDocument(pix, tempImageFile.path, tessPdfRenderer)
                    if (!isSuccess) {
                        throw java.lang.Error("Failed to render document.")
                    }
                    tempImageFile.delete()
                }
                bitmap.recycle()
            } else {
                // Without binarization only the Pix is needed afterwards, so the bitmap is
                // recycled right away.
                pix = ReadFile.readBitmap(bitmap)
                bitmap.recycle()

                if (isEncrypted && fileIOProcessor.enabled) {
                    tessBaseAPI.addPageToDocument(pix, "", tessPdfRenderer)
                } else {
                    // Unencrypted images give their own file path as the PDF page image, with no
                    // temp copy.
                    tessBaseAPI.addPageToDocument(pix, imageFile.path, tessPdfRenderer)
                }
            }

            // Reads the results for the page just added; the engine is queried separately for each
            // block level.
            this.detectedText.append(tessBaseAPI.getUTF8Text())
            this.paragraphs.addAll(collectBlocks(tessBaseAPI, TessBaseAPI.PageIteratorLevel.RIL_PARA, OcrResultBlock.BlockType.PARAGRAPH))
            this.lines.addAll(collectBlocks(tessBaseAPI, TessBaseAPI.PageIteratorLevel.RIL_TEXTLINE, OcrResultBlock.BlockType.LINE))
            this.words.addAll(collectBlocks(tessBaseAPI, TessBaseAPI.PageIteratorLevel.RIL_WORD, OcrResultBlock.BlockType.WORD))

            // The Pix is freed last, after all results for the page have been read.
            pix.recycle()
        }

        private fun createTempImageFile(fileName: String, imageFile: File): File {
            val cacheDir = composerCache.getComposerDirectory()
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // For name "abc" the temp file starts with "gallero_" and ends with "abc_pdf_image",
            // with random characters inserted between them by createTempFile.
            val tempFile = File.createTempFile("gallero_", fileName + PDF_IMAGE_SUFFIX, cacheDir)
            imageFile.copyTo(tempFile, true)
            return tempFile
        }

        private fun collectBlocks(tessBaseAPI: TessBaseAPI, @TessBaseAPI.PageIteratorLevel pageIteratorLevel: Int, type: OcrResultBlock.BlockType): MutableList<OcrResultBlock> {
            val blockList = mutableListOf<OcrResultBlock>()

            // The thresholded image supplies the dimensions used to normalize boxes; it may be
            // null, and each call fetches its own copy and recycles it at the end.
            val binarizedImage = tessBaseAPI.getThresholdedImage()
            val ri = tessBaseAPI.resultIterator
            // The first position is added before next is called, so every call returns at least
            // one block.
            ri.begin()
            blockList.add(createBlock(ri, pageIteratorLevel, binarizedImage, type))
            while (ri.next(pageIteratorLevel)) {
                blockList.add(createBlock(ri, pageIteratorLevel, binarizedImage, type))
            }
            ri.delete()
            binarizedImage?.recycle()
            return blockList
        }

        private fun createBlock(ri: ResultIterator,
                                @TessBaseAPI.PageIteratorLevel pageIteratorLevel: Int,
                                thresholdedImage: Pix?,
                                type: OcrResultBlock.BlockType): OcrResultBlock {
            // A null text at this position becomes an empty string.
            val text = ri.getUTF8Text(pageIteratorLevel) ?: ""
            val boundingBoxArray = ri.getBoundingBox(pageIteratorLevel)
            var relativeRect = RectF()
            var absoluteRect = Rect()
            // Boxes are used only when exactly four values come back; otherwise both rectangles
            // stay empty.
            if (boundingBoxArray.size == 4) {
                absoluteRect = Rect(boundingBoxArray[0], boundingBoxArray[1], boundingBoxArray[2], boundingBoxArray[3])
                if (thresholdedImage != null) {
                    // Coordinates are divided by the thresholded image size, e.g. left 200 on a
                    // 1000 px wide image gives 0.2.
                    relativeRect = RectF(
                        boundingBoxArray[0].toFloat() / thresholdedImage.width.toFloat(),
                        boundingBoxArray[1].toFloat() / thresholdedImage.height.toFloat(),
                        boundingBoxArray[2].toFloat() / thresholdedImage.width.toFloat(),
                        boundingBoxArray[3].toFloat() / thresholdedImage.height.toFloat())
                }
            }
            return OcrResultBlock(text,
                    relativeRect,
                    absoluteRect,
                    ri.confidence(pageIteratorLevel),
                    type)
        }

        private fun reset(){
            this.detectedText = StringBuilder()
            this.paragraphs = ArrayList()
            this.lines = ArrayList()
            this.words = ArrayList()
        }
    }

    companion object {
        /**
         * Appended to temp image file names in createTempImageFile.
         */
        @Deprecated("")
        const val PDF_IMAGE_SUFFIX = "_pdf_image"
    }
}
