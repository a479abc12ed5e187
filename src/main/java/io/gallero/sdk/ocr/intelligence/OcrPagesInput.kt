/*
 * Uses stored document pages as OCR input, one page per list entry.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sdk.persistence.Page

data class OcrPagesInput(val pages: List<Page>) : OcrInput() {

    override val inputCount: Int
        get() = pages.size
}
