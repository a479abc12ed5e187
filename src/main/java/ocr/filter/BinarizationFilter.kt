/*
 * Makes a bitmap two-level for the PDF OCR engine by running one BINARIZED filter operation on the
 * injected processor.
 */
package ocr.filter

import android.graphics.Bitmap
import javax.inject.Inject
import app.imaging.BitmapProcessor
import app.imaging.FilterType
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine
import io.gallero.sdk.process.FilterOperation

class BinarizationFilter @Inject constructor(private val imageProcessor: BitmapProcessor) :
    PdfOcrEngine.BitmapBinarizer {
    override fun binarize(bitmap: Bitmap, recycle: Boolean): Bitmap {
        val result = imageProcessor.processBitmapWithOperations(
            bitmap,
            listOf(FilterOperation(FilterType.BINARIZED))
        )
        // This runs only after processing, so the input is still valid while it is read; callers
        // passing true must not use bitmap afterward.
        if (recycle) bitmap.recycle()
        return result!!
    }
}
