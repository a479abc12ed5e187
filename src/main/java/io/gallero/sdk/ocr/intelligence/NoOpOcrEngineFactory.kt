package io.gallero.sdk.ocr.intelligence

import android.graphics.Bitmap
import android.net.Uri
import common.model.OcrLanguage
import io.gallero.sap.SapManager
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import ocr2.OcrService
import ocr2.OcrServiceFactory

/**
 * Factory for creating instances of NoOpOcrEngine.
 */
class NoOpOcrEngineFactory(
    val sapManager: SapManager? = null
) : OcrServiceFactory {

    /**
     * Every method here ignores its arguments and wraps a NoOpOcrEngine that
     * shares the optional sapManager, so OCR calls succeed with empty results.
     */
    override fun createPageEngine(pages: List<Page>, languages: Set<OcrLanguage>): OcrService =
        OcrService(NoOpOcrEngine(sapManager))

    override fun createDocumentPageEngine(
        document: Document,
        pages: List<Page>,
        languages: Set<OcrLanguage>
    ): OcrService = OcrService(NoOpOcrEngine(sapManager))

    override fun createDocumentUriEngine(
        document: Document,
        uris: List<Uri>,
        sourceFilesEncrypted: Boolean,
        languages: Set<OcrLanguage>
    ): OcrService = OcrService(NoOpOcrEngine(sapManager))

    override fun createUriEngine(
        uris: List<Uri>,
        sourceFilesEncrypted: Boolean,
        languages: Set<OcrLanguage>
    ): OcrService = OcrService(NoOpOcrEngine(sapManager))

    override fun createBitmapEngine(bitmap: Bitmap, languages: Set<OcrLanguage>): OcrService =
        OcrService(NoOpOcrEngine(sapManager))
}
