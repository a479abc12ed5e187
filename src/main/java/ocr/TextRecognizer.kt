package ocr

import common.model.OcrLanguage
import io.gallero.sdk.persistence.Page
import ocr2.OcrResult
import java.io.IOException

/**
 * Recognizes the text on stored pages.
 */
interface TextRecognizer {
    @Throws(IOException::class)
    fun recognizePages(pages: List<Page>, languages: Set<OcrLanguage>): OcrResult?
}
