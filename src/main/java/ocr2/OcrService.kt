/*
 * Runs OCR by delegating to the given OcrPerformer, letting IOException pass through.
 */
package ocr2

import java.io.IOException

class OcrService (private val ocrPerformer: OcrPerformer) {

    @Throws(IOException::class)
    fun perform(): OcrResult = ocrPerformer.perform()
}
