/*
 * Holds OCR output: an optional sandwiched PDF as document and file, plus per-page text with
 * paragraph, line and word blocks.
 */
package ocr2

import io.gallero.sdk.entity.Document
import java.io.File

data class OcrResult(
    @JvmField val sandwichedPdfDocument: Document? = null,
    @JvmField val sandwichedPdfDocumentFile: File? = null,
    @JvmField val ocrPages: List<OCRPage> = emptyList()
) {

    data class OCRPage(
        @JvmField val text: String,
        @JvmField val paragraphs: List<OcrResultBlock>,
        @JvmField val lines: List<OcrResultBlock>,
        @JvmField val words: List<OcrResultBlock>
    )

    /**
     * Joins page texts in list order with no separator; empty when there are no pages.
     */
    val text: String
        get () = StringBuilder().apply {
            ocrPages.forEach { append(it.text) }
        }.toString()
}
