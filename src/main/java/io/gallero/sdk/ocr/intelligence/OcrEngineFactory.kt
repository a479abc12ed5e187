/*
 * Builds OcrService wrappers around an engine chosen by the kind of call. Page, URI and bitmap
 * inputs that have no document go to ImageOcrEngine, which returns recognized text and block
 * layout. Pages or URIs tied to a document go to PdfDocumentOcrEngine, which writes the OCR text
 * into that document and returns its PDF file. Every engine gets the collaborators held by this
 * factory; only the input wrapper, languages and document change per call.
 */
package io.gallero.sdk.ocr.intelligence

import android.graphics.Bitmap
import android.net.Uri
import app.encryptedfiles.FileStore
import common.model.OcrLanguage
import composer.PdfComposer
import io.gallero.sap.SapManager
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.BinariesStorage
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import ocr2.OcrService
import ocr2.OcrServiceFactory

/**
 * Factory for creating OCR engines.
 */
class OcrEngineFactory(
    val sapManager: SapManager,
    val pdfRenderer: PdfOcrEngine,
    val documentStoreStrategy: DocumentFileStorage,
    val simpleComposer: PdfComposer,
    val blobStoreStrategy: BinariesStorage,
    val pageFileStorage: PageManager,
    val fileIOProcessor: FileStore,
    val ocrSettings: OcrSettings,
    val bitmapBinarizer: PdfOcrEngine.BitmapBinarizer
) : OcrServiceFactory {

    /**
     * Stored pages without a document become an OcrPagesInput for ImageOcrEngine, so the result
     * holds pages but a freshly built Document and no PDF file.
     */
    override fun createPageEngine(
        pages: List<Page>,
        languages: Set<OcrLanguage>
    ): OcrService =
        OcrService(
            ImageOcrEngine(
                sapManager,
                languages,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer,
                OcrPagesInput(pages)
            )
        )

    /**
     * Pages tied to a document use the renderer, document storage and fallback composer instead of
     * the binarizer and tessdata storage.
     */
    override fun createDocumentPageEngine(
        document: Document,
        pages: List<Page>,
        languages: Set<OcrLanguage>
    ): OcrService =
        OcrService(
            PdfDocumentOcrEngine(
                sapManager,
                pdfRenderer,
                languages,
                documentStoreStrategy,
                simpleComposer,
                ocrSettings,
                document,
                OcrPagesInput(pages)
            )
        )

    override fun createDocumentUriEngine(
        document: Document,
        uris: List<Uri>,
        encryptedInput: Boolean,
        languages: Set<OcrLanguage>
    ): OcrService =
        OcrService(
            PdfDocumentOcrEngine(
                sapManager,
                pdfRenderer,
                languages,
                documentStoreStrategy,
                simpleComposer,
                ocrSettings,
                document,
                OcrUrisInput(uris, encryptedInput)
            )
        )

    /**
     * The encryption flag travels inside OcrUrisInput; ImageOcrEngine uses it to choose between
     * fileIOProcessor and BitmapFactory for each URI.
     */
    override fun createUriEngine(
        uris: List<Uri>,
        encryptedInput: Boolean,
        languages: Set<OcrLanguage>
    ): OcrService =
        OcrService(
            ImageOcrEngine(
                sapManager,
                languages,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer,
                OcrUrisInput(uris, encryptedInput)
            )
        )

    /**
     * Bitmaps only get an ImageOcrEngine, since PdfDocumentOcrEngine's fallback composer rejects
     * bitmap input.
     */
    override fun createBitmapEngine(bitmap: Bitmap, languages: Set<OcrLanguage>): OcrService =
        OcrService(
            ImageOcrEngine(
                sapManager,
                languages,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer,
                OcrBitmapInput(bitmap)
            )
        )
}
