package ocr

import android.content.Context
import blobs.BlobManager
import common.model.OcrLanguage
import io.gallero.sdk.persistence.Page
import ocr2.OcrResult
import ocr2.OcrServiceFactory
import java.io.IOException

/**
 * Runs the page OCR service that [ocrServiceFactory] creates for the pages and languages.
 */
class TextRecognizerImpl(
    private val context: Context,
    private val ocrServiceFactory: OcrServiceFactory,
    private val blobManager: BlobManager,
) : TextRecognizer {

    @Throws(IOException::class)
    override fun recognizePages(pages: List<Page>, languages: Set<OcrLanguage>): OcrResult? =
        ocrServiceFactory.createPageEngine(pages, languages).perform()
}
