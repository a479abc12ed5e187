/*
 * Contract for running OCR and returning its result; it may throw IOException.
 */
package ocr2

import java.io.IOException

interface OcrPerformer {
    @Throws(IOException::class)
    fun perform(): OcrResult
}
