package app.ocr2

import common.model.OcrLanguage
import io.gallero.sdk.persistence.Page
import ocr2.OcrResult
import java.io.IOException

/**
 * Encapsulates page processing and OCR text recognition logic.
 */
interface OcrProcessor {
    /**
     * Pairs each page with its recognition output. ocrResult is nullable so a page can be returned
     * without recognition, for example when performOCR is false.
     */
    data class BusinessCardProcessingResult(
        val page: Page,
        val ocrResult: OcrResult?
    )

    /**
     * Perform OCR on the given list of Page objects and return a list of BusinessCardProcessingResults
     * that correspond to the given pages by index.
     * @param pages a list of pages to perform the OCR on.
     * @param ocrLanguages the languages to use for the OCR.
     * @param performOCR a boolean flag defining if the OCR must really be performed.
     * @param performAutoRotation a boolean flag defining if the auto-rotation must be performed before the OCR.
     * @return a list of BusinessCardProcessingResults corresponding to the given pages by index.
     */
    @Throws(IOException::class)
    fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<OcrLanguage> = emptySet(),
        performOCR: Boolean = true,
        performAutoRotation: Boolean = true
    ): List<BusinessCardProcessingResult>
}
