/*
 * Wraps one in-memory Bitmap as OCR input, so inputCount is 1.
 */
package io.gallero.sdk.ocr.intelligence

import android.graphics.Bitmap

data class OcrBitmapInput(val bitmap: Bitmap) : OcrInput() {

    override val inputCount: Int = 1
}
