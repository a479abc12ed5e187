/*
 * Implements OcrProcessor with no work: processPages ignores every argument and returns an empty
 * list for any input.
 */
package app.ocr2

import common.model.OcrLanguage
import io.gallero.sdk.persistence.Page

class EmptyOcrProcessor : OcrProcessor {
    override fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<OcrLanguage>,
        performOCR: Boolean,
        performAutoRotation: Boolean
    ) = emptyList<OcrProcessor.BusinessCardProcessingResult>()
}
