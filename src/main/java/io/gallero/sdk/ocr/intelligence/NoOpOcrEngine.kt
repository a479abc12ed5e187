/*
 * Acts as an OCR performer that recognizes nothing: perform runs the optional feature check,
 * ignores its answer and returns an empty result holding a new Document.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.entity.Document
import ocr2.OcrPerformer
import ocr2.OcrResult
import java.io.IOException

/**
 * Empty (no op) implementation of OCR engine.
 */
class NoOpOcrEngine(
    val sapManager: SapManager? = null
) : OcrPerformer {

    @Throws(IOException::class)
    override fun perform(): OcrResult {
        sapManager?.checkFeature(SdkFeature.OCR)
        return OcrResult(Document(), null, ArrayList<OcrResult.OCRPage>())
    }
}
